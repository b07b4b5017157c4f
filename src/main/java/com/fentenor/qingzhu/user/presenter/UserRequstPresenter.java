/*
 * Sends relationship actions about a target user through ApiManager: friend request, follow query,
 * follow, unfollow, report and relation query. Each one passes the signed-in user's id from
 * Constant.baseData as the first party. Every callback has the same shape: when the HTTP status
 * equals Constant.NET_OK, the body's status or message goes to the matching view method without
 * any check of the body status. Any other HTTP status is dropped silently, and a transport failure
 * toasts its message if present. The meaning of each forwarded status value is left to the view.
 */
package com.fentenor.qingzhu.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;

public class UserRequstPresenter extends BasePresenter<IUserRequestContract.Iview> implements IUserRequestContract.Ipresenter {

    public UserRequstPresenter(IUserRequestContract.Iview view) {
        super(view);
    }


    /**
     * content is not sent to the server; it is final so the callback can hand it back to
     * requestsuccess together with the response status and message.
     */
    @Override
    public void applyFriend(String userId, final String content) {
        // Only the current user's id and the target id go out with this request.
        ApiManager.getInstance().applyfriend(getView().getContext(), Constant.baseData.getUserid(), userId, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule value, int statusCode, String message) {
                super.onSuccess(value, statusCode, message);

                // A non-OK HTTP status falls through with neither a view call nor a toast.
                if (statusCode == Constant.NET_OK) {
                    getView().requestsuccess(value.getStatus(), value.getMessage(), content);
                }
            }

            @Override
            protected void onFailure(Throwable e, int statusCode, String message) {
                super.onFailure(e, statusCode, message);
                if (null != message) {
                    ToastUtils.showLong(message);
                }
            }
        });


    }

    @Override
    public void queryFollow(String userId) {
        // queryFollow and queryUserRelation send the same pair of ids and differ only in the
        // ApiManager call and the view callback.
        ApiManager.getInstance().queryFollow(getView().getContext(), Constant.baseData.getUserid(), userId,
                new HttpCallback<DataModule>() {
                    @Override
                    public void onSuccess(DataModule value, int statusCode, String message) {
                        super.onSuccess(value, statusCode, message);

                        if (statusCode == Constant.NET_OK) {
                            // The body status integer is passed on unchanged; what its values mean
                            // is left to queryFollowSuccess.
                            getView().queryFollowSuccess((value.getStatus()));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int statusCode, String message) {
                        super.onFailure(e, statusCode, message);
                        if (null != message) {
                            ToastUtils.showLong(message);
                        }
                    }
                });
    }

    @Override
    public void applyFollow(String userId) {
        ApiManager.getInstance().applyFollow(getView().getContext(), Constant.baseData.getUserid(), userId,
                new HttpCallback<DataModule>() {
                    @Override
                    public void onSuccess(DataModule value, int statusCode, String message) {
                        super.onSuccess(value, statusCode, message);

                        if (statusCode == Constant.NET_OK) {
                            // Only the body's message reaches the view, and the body status is not
                            // checked, so a rejected follow still arrives through
                            // applyFollowSuccess.
                            getView().applyFollowSuccess((value.getMessage()));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int statusCode, String message) {
                        super.onFailure(e, statusCode, message);
                        if (null != message) {
                            ToastUtils.showLong(message);
                        }
                    }
                });
    }

    @Override
    public void cancelFollow(String userId) {
        // Same id pair as applyFollow, with the current user first and the target id second.
        ApiManager.getInstance().cancelFollow(getView().getContext(),
                Constant.baseData.getUserid(),
                userId,
                new HttpCallback<DataModule>() {
                    @Override
                    public void onSuccess(DataModule value, int statusCode, String message) {
                        super.onSuccess(value, statusCode, message);

                        if (statusCode == Constant.NET_OK) {
                            // As with applyFollow, the server message is forwarded whether or not
                            // the body status signals success.
                            getView().cancelFollowSuccss((value.getMessage()));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int statusCode, String message) {
                        super.onFailure(e, statusCode, message);
                        if (null != message) {
                            ToastUtils.showLong(message);
                        }
                    }
                });

    }


    /**
     * Arguments go to ApiManager by position after the current user id. A caller following the
     * contract's names therefore sends reason, type and description in the userName, targetType
     * and content slots.
     */
    @Override
    public void reportUser(String userId, String userName, String targetType, String content) {
        ApiManager.getInstance().reportUser(getView().getContext(),
                Constant.baseData.getUserid(),
                userId,
                userName,
                targetType,
                content,
                new HttpCallback<DataModule>() {
                    @Override
                    public void onSuccess(DataModule value, int statusCode, String message) {
                        super.onSuccess(value, statusCode, message);
                        if (statusCode == Constant.NET_OK) {
                            // The body message goes to the view regardless of the body status.
                            getView().reportUserSuccss(value.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int statusCode, String message) {
                        super.onFailure(e, statusCode, message);
                        if (null != message) {
                            ToastUtils.showLong(message);
                        }
                    }
                });

    }

    @Override
    public void queryUserRelation(String userId) {
        // The user ids are sent in the same order as in every other method here: current user
        // first, target second.
        ApiManager.getInstance().queryUserRelation(getView().getContext(),
                Constant.baseData.getUserid(),
                userId,
                new HttpCallback<DataModule>() {
                    @Override
                    public void onSuccess(DataModule value, int statusCode, String message) {
                        super.onSuccess(value, statusCode, message);
                        if (statusCode == Constant.NET_OK) {
                            // The body status integer goes to queryUserRelationSuccss unchanged.
                            getView().queryUserRelationSuccss(value.getStatus());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int statusCode, String message) {
                        super.onFailure(e, statusCode, message);
                        if (null != message) {
                            ToastUtils.showLong(message);
                        }
                    }
                });
    }
}
