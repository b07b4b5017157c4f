/*
 * Requests the user's wallet through ApiManager, using the view's Context, and forwards
 * bean.getInfo() to the view when the server answers with code 200. Any other code shows a fixed
 * network-error toast. A transport failure shows the failure message instead.
 */
package com.fentenor.qingzhu.vip.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.jalvino.utils.view.Toasts;

public class MypocketActivityPresent extends BasePresenter<IMyPocketActivityContract.Iview> implements IMyPocketActivityContract.Ipresenter {
    public MypocketActivityPresent(IMyPocketActivityContract.Iview iView) {
        super(iView);
    }

    @Override
    public void getUserWallet(String userId) {
        ApiManager.getInstance().getUserWallet(getView().getContext(), userId, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule bean, int code, String msg) {
                super.onSuccess(bean, code, msg);
                // Only 200 counts as success. For example, a 500 with a body still ends in the
                // generic toast, and the view is never called.
                if (code == 200) {
                    // A 200 with a null bean does nothing, so the view gets neither data nor a
                    // message.
                    if (bean != null)
                        getView().getUserWalletData(bean.getInfo());
                } else {
                    Toasts.show("网络出错，请稍后重试");
                }
            }

            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                // When the failure carries no message, the user sees nothing.
                if (strMsg != null)
                    Toasts.show(strMsg);
            }
        });
    }
}
