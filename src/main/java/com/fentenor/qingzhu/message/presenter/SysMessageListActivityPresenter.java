/*
 * Fetches one page of system notices and turns the answer into a call of the view's
 * getSystemNotice. Success needs code 200, a non-null body and a body status of 0, and only then
 * does the view receive the notice list.
 */
package com.fentenor.qingzhu.message.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.jalvino.utils.view.Toasts;

public class SysMessageListActivityPresenter extends BasePresenter<ISysMessageListActivityContract.Iview> implements ISysMessageListActivityContract.Ipresenter {
    public static final String TAG = "MainHuanxinActivityPresenter";

    public SysMessageListActivityPresenter(ISysMessageListActivityContract.Iview iView) {
        super(iView);
    }

    @Override
    public void getSystemNotice(int page, int pageSize) {
        ApiManager.getInstance().getSystemNotice(getView().getContext(), page, pageSize, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule result, int code, String msg) {
                super.onSuccess(result, code, msg);
                if (code == 200) {
                    // With code 200 and a null body the view is not called at all.
                    if (result != null) {
                        // Code 200 alone is not enough: the body's own status must also be 0, or
                        // the server's message is shown.
                        if (result.getStatus() == 0) {
                            // The list goes to the view unchanged with status 1; every failure
                            // below passes status 0 and no list.
                            getView().getSystemNotice(result.getInfo().getUserNoticeList(), 1);

                        } else {
                            ToastUtils.showLong(result.getMessage());
                            getView().getSystemNotice(null, 0);
                        }
                    }
                } else {
                    Toasts.show("网络出错，请稍后重试");
                    getView().getSystemNotice(null, 0);
                }
            }

            @Override
            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                // Transport failures land here; the optional message is shown before the view is
                // told.
                super.onFailure(t, errorNo, strMsg);
                if (strMsg != null)
                    Toasts.show(strMsg);
                getView().getSystemNotice(null, 0);
            }
        });
    }
}
