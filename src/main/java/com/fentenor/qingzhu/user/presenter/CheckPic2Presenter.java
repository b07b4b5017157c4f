/*
 * Runs identity checks for the view: one call submits front and back image URLs with a check type,
 * and the other loads the stored check for a type. Both go through ApiManager with an HttpCallback
 * and treat only code 200 as success. On success, submit forwards the response status and message
 * with the caller's identityType, and load passes the user identity to the view or toasts the
 * message when info is absent. Any other code shows a fixed network-error toast.
 */
package com.fentenor.qingzhu.user.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.jalvino.utils.view.Toasts;

/**
 * 身份认证
 */

public class CheckPic2Presenter extends BasePresenter<ICheckPick2Contract.Iview> implements ICheckPick2Contract.Ipresenter {
    public CheckPic2Presenter(ICheckPick2Contract.Iview vIew) {
        super(vIew);
    }

    @Override
    public void applyUserIdentityAuth(String userId, String frontImage, String backImage, int identityType) {
        ApiManager.getInstance().applyUserIdentityAuth(getView().getContext(), userId, frontImage, backImage, identityType, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule o, int code, String msg) {
                super.onSuccess(o, code, msg);
                if (code == 200) {
                    // A null body on code 200 does nothing, not even a toast.
                    if (o != null) {
                        // identityType is the method argument captured by the callback, not a
                        // response field, so the view is told which type it submitted.
                        getView().applyUserIdentityAuthSuccss(o.getStatus(), o.getMessage(),
                                identityType);
                    }
                } else {
                    Toasts.show("网络出错，请稍后重试");
                }
            }

            @Override
            protected void onFailure(Throwable e, int code, String msg) {
                super.onFailure(e, code, msg);
                // Failure toasts msg only when it is non-null and sends no callback to the view.
                if (msg != null) Toasts.show(msg);
            }
        });
    }

    @Override
    public void getUserIndentityInfo(String userId, int identityType) {
        ApiManager.getInstance().getUserIndentityInfo(getView().getContext(), userId, identityType, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule o, int code, String msg) {
                super.onSuccess(o, code, msg);
                // Code 200 has three outcomes: with info present the identity goes to the view,
                // with info missing the server message is toasted, and with a null body nothing
                // happens.
                if (code == 200) {
                    if (o != null && o.getInfo() != null)
                        getView().getUserIndentityInfo(o.getInfo().getUserIdentity());
                    else if (o != null) {
                        Toasts.show(o.getMessage());
                    }
                } else {
                    Toasts.show("网络出错，请稍后重试");
                }
            }

            @Override
            protected void onFailure(Throwable e, int code, String msg) {
                super.onFailure(e, code, msg);
                if (msg != null) Toasts.show(msg);
            }
        });
    }


}
