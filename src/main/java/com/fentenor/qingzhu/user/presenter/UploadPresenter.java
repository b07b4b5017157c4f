/*
 * Requests an upload token through ApiManager.getOssStsToken and hands the response's info object
 * to the view. A non-200 response shows a fixed error toast, and a transport failure shows the
 * callback's message when there is one.
 */
package com.fentenor.qingzhu.user.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.jalvino.utils.view.Toasts;

public class UploadPresenter extends BasePresenter<IUploadContract.Iview> implements IUploadContract.Ipresenter {

    public UploadPresenter(IUploadContract.Iview view) {
        super(view);
    }

    @Override
    public void getOssStsToken() {
        ApiManager.getInstance().getOssStsToken(getView().getContext(), new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule value, int statusCode, String message) {
                super.onSuccess(value, statusCode, message);
                // A 200 response with a null body reaches neither the view nor a toast, so the
                // view hears nothing in that case.
                if (statusCode == 200) {
                    if (null != value) {
                        getView().getUploadToken(value.getInfo());
                    }
                } else {
                    Toasts.show("网络出错，请稍后重试");
                }
            }

            @Override
            protected void onFailure(Throwable e, int statusCode, String message) {
                super.onFailure(e, statusCode, message);
                if (null != message) {
                    Toasts.show(message);
                }
            }
        });
    }
}
