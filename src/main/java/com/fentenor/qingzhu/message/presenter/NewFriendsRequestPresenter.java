/*
 * Sends accept and reject calls for a friend request through ApiManager and tells the view only
 * when the server answers with code 200 and a non-null body. Both methods read the Context from
 * the view before the call, so a view must be attached when they run. Other answers show a toast
 * and leave the view untouched.
 */
package com.fentenor.qingzhu.message.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.jalvino.utils.view.Toasts;

public class NewFriendsRequestPresenter extends BasePresenter<INewFrendsRequestContract.Iview> implements INewFrendsRequestContract.Ipresenter {
    public static final String TAG = "MainHuanxinActivityPresenter";

    public NewFriendsRequestPresenter(INewFrendsRequestContract.Iview iView) {
        super(iView);
    }


    @Override
    public void addFriend(String userId, String friend_id) {
        ApiManager.getInstance().applyThrough(getView().getContext(), userId, friend_id, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule result, int code, String msg) {
                super.onSuccess(result, code, msg);
                // A 200 answer with a null body ends here silently, with no callback and no toast.
                if (code == 200) {
                    if (result != null) {
                        // Passes friend_id, not userId, so the view learns which request was
                        // accepted.
                        getView().addFriendSuccss(friend_id);
                    }
                } else {
                    Toasts.show("网络出错，请稍后重试");
                }
            }

            @Override
            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Transport failures show their own message; a null message shows nothing.
                if (strMsg != null)
                    Toasts.show(strMsg);
            }
        });
    }

    @Override
    public void rejectFriend(String userId, String friendId) {
        ApiManager.getInstance().applyReject(getView().getContext(), userId, friendId, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule result, int code, String msg) {
                super.onSuccess(result, code, msg);
                // Same rule as addFriend: rejectFriendSuccess fires only for code 200 with a body.
                if (code == 200) {
                    if (result != null) {
                        getView().rejectFriendSuccess();
                    }
                } else {
                    Toasts.show("网络出错，请稍后重试");
                }
            }

            @Override
            protected void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                if (strMsg != null)
                    Toasts.show(strMsg);
            }
        });
    }
}
