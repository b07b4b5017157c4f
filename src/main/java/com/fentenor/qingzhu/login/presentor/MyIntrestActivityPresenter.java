/*
 * Saves the user's profile and then calls registToHunxin for the user, as two chained requests.
 * userDetails sends the ten fields; status 0 leads to registTohuan, whose success calls the view's
 * success with the user id. Every error path casts the view's context to BaseActivityFullScreen to
 * dismiss its loading indicator, then shows a toast. The view's context must therefore be that
 * activity type.
 */
package com.fentenor.qingzhu.login.presentor;

import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.utils.view.Toasts;

/**
 * @class 设置基础信息页面背景
 */

public class MyIntrestActivityPresenter extends BasePresenter<IMyIntrestActivityContract.Iview> implements IMyIntrestActivityContract.Ipresenter {
    public MyIntrestActivityPresenter(IMyIntrestActivityContract.Iview view) {
        super(view);
    }

    @Override
    public void userDetails(String
                                    password, String name, String teacher_id, String sex, String address, String signature,
                            String birthday, String tag, String typeFields, String academic) {
        // The ten values go to the server unchanged; the id used in the next step comes from
        // Constant.baseData, not from any parameter, so it must be set before this call.
        ApiManager.getInstance().userDetails(getView().getContext(), password, name, teacher_id, sex, address, signature, birthday, tag, typeFields, academic, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule module, int code, String msg) {
                super.onSuccess(module, code, msg);
                if (code == 200) {
                    // A 200 response with a null module neither proceeds nor dismisses the loading
                    // indicator.
                    if (module != null) {
                        if (module.getStatus() == 0) {
                            registTohuan(Constant.baseData.getUserid());
                        }else {
                            ((BaseActivityFullScreen)getView().getContext()).dismissLoading();
                            Toasts.show(module.getMessage());
                        }
                    }
                }else {
                    ((BaseActivityFullScreen)getView().getContext()).dismissLoading();
                    Toasts.show("网络出错，请稍后重试");
                }
            }
            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                ((BaseActivityFullScreen)getView().getContext()).dismissLoading();
                if (strMsg != null) {
                    Toasts.show(strMsg);
                }
            }
        });
    }
    /**
     * Second step, reached only after the profile save returns status 0; userid is captured for
     * the success callback.
     */
    private void registTohuan(String userid){
        // Only the error branches here dismiss the loading indicator.
        ApiManager.getInstance().registToHunxin(getView().getContext(), userid, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule module, int code, String msg) {
                super.onSuccess(module, code, msg);
                if (code == 200) {
                    if (module != null) {
                        // Either status 0 or 1 proceeds to the view's success with the same
                        // userid; any other status shows the server message.
                        if (module.getStatus() ==0 || module.getStatus() == 1) {
                            getView().success(userid);
                        }else {
                            ((BaseActivityFullScreen)getView().getContext()).dismissLoading();
                            Toasts.show(module.getMessage());
                        }
                    }
                }else {
                    ((BaseActivityFullScreen)getView().getContext()).dismissLoading();
                    Toasts.show("网络出错，请稍后重试");
                }
            }
            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                ((BaseActivityFullScreen)getView().getContext()).dismissLoading();
                if (strMsg != null) {
                    Toasts.show(strMsg);
                }
            }
        });
    }
}
