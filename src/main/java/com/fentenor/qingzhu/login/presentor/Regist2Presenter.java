/*
 * Requests temporary upload credentials through ApiManager.getOssStsToken and hands
 * module.getInfo() to the view's getUploadToken. Other response codes and failures end in a toast
 * instead.
 */
package com.fentenor.qingzhu.login.presentor;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.jalvino.utils.view.Toasts;

/**
 * @class 登录注册模块presentor
 */

public class Regist2Presenter extends BasePresenter<IRegist2Contract.Iview> implements IRegist2Contract.Ipresenter {

    public Regist2Presenter(IRegist2Contract.Iview view) {
        super(view);
    }

    @Override
    public void getOssStsToken() {
        ApiManager.getInstance().getOssStsToken(getView().getContext(), new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule module, int code, String msg) {
                super.onSuccess(module, code, msg);
                // A 200 response with a null module is dropped silently, and a failure without a
                // message shows nothing.
                if (code == 200) {
                    if (module != null) {
                        getView().getUploadToken(module.getInfo());
                    }
                }else {
                    Toasts.show("网络出错，请稍后重试");
                }
            }
            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                if (strMsg != null) {
                    Toasts.show(strMsg);
                }
            }
        });
    }
}
