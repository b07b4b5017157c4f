/*
 * Sends like, follow and unfollow requests for the signed-in user and reports the outcome to the
 * view. Each method fills in the current user's details from Constant.baseData and calls the
 * matching ApiManager endpoint. In its callback, it notifies the view only when the status equals
 * NET_OK. A transport failure shows a toast when a message is present, and a non-OK status
 * produces neither a view call nor a toast.
 */
package com.fentenor.qingzhu.main.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;

public class MainHuanxinActivityPresenter extends BasePresenter<IMainHuanxinActivityContract.Iview> implements IMainHuanxinActivityContract.Ipresenter  {
    public static final String TAG="MainHuanxinActivityPresenter";
    public MainHuanxinActivityPresenter(IMainHuanxinActivityContract.Iview view) {
        super(view);
    }

    /**
     * 点赞
     */
    @Override
    public void userPraise(String praise, final int state, final String targetUserId) {
        // Besides the target and state, the request carries the current user's id, nickname and
        // logo from Constant.baseData, so that data must be filled in before this is called.
        ApiManager.getInstance().userPraise(getView().getContext(), praise, state, targetUserId, Constant.baseData
                .getUserid(), Constant.baseData.getNickname(), Constant.baseData.getUserlogo(), new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule module, int status, String message) {
                super.onSuccess(module, status, message);
                if (status == Constant.NET_OK){
                    // Within a NET_OK reply, the module's own status must also be 0 to count as
                    // success. The view then gets back the state that was passed in, so it can
                    // update from the value it asked for; any other module status shows the
                    // message as a toast.
                    if (module.getStatus()==0){
                        getView().userPraiseSuccess(state);
                    }else {
                     ToastUtils.showLong(message);
                    }

                }
            }

            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                if (strMsg != null) {
                    ToastUtils.showLong(strMsg);
                }
            }
        });
    }

    @Override
    public void applyFollow(String followId) {
        ApiManager.getInstance().applyFollow(getView().getContext(),Constant.baseData.getUserid(),followId,
                new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule module, int status, String message) {
                super.onSuccess(module, status, message);
                if (status == Constant.NET_OK){
                    // The view receives the message from the response body, not the callback's
                    // message argument.
                    getView().applyFollowSuccess(module.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                if (strMsg != null) {
                    ToastUtils.showLong(strMsg);
                }
            }
        });
    }

    @Override
    public void cancelFollow(String followId) {

        ApiManager.getInstance().cancelFollow(getView().getContext(),Constant.baseData.getUserid(),followId,
                new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule module, int status, String message) {
                super.onSuccess(module, status, message);
                if (status == Constant.NET_OK){
                    // As with following, the view gets the body's message. Neither follow method
                    // makes the inner module-status check that userPraise does.
                    getView().cancelFollowSuccss(module.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, int errorNo, String strMsg) {
                super.onFailure(e, errorNo, strMsg);
                if (strMsg != null) {
                    ToastUtils.showLong(strMsg);
                }
            }
        });
    }
}
