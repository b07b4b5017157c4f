/*
 * Backs profile editing with four operations: a locally built tag list, an upload-token request, a
 * basic profile update and a role-info update. updateUserInfo and updateQuxiang share one pattern.
 * HTTP 200 with body status 0 calls updataSuccess, a nonzero body status toasts the server
 * message, a non-200 response shows a fixed error toast, and transport failures toast the callback
 * message. A successful profile update also posts true on the LiveDataBus key getUserInfomineKey
 * to notify any observer of that key.
 */
package com.fentenor.qingzhu.user.presenter;

import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.fentenor.qingzhu.user.view.UserModifyNickNameActivity;
import com.jalvino.utils.view.Toasts;

import java.util.ArrayList;
import java.util.List;

public class UserModifyActivityPresenter extends BasePresenter<IUserModifyActivityContract.Iview> implements IUserModifyActivityContract.Ipresenter {
    public UserModifyActivityPresenter(IUserModifyActivityContract.Iview view) {
        super(view);
    }

    @Override
    public void getTagList() {
        // No request is made here: fifteen tags are generated with types alternating 0 and 1 by
        // index parity (i=0 gives 0, i=1 gives 1). Each label is a fixed prefix plus a 1-based
        // number, so i=14 ends in 15.
        List<TagMoudle> tagMoudles = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            TagMoudle tagMoudle = new TagMoudle();
            tagMoudle.type = i % 2;
            tagMoudle.text = "标签" + (i + 1);
            tagMoudles.add(tagMoudle);
        }
        getView().getTagList(tagMoudles);

    }

    @Override
    public void getOssStsToken() {
        ApiManager.getInstance().getOssStsToken(getView().getContext(), new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule value, int statusCode, String message) {
                super.onSuccess(value, statusCode, message);

                if (statusCode == 200) {
                    if (null != value) {
                        // The info object is forwarded as it is; a 200 response with a null body
                        // reaches neither the view nor a toast.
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

    @Override
    public void updateUserInfo(String nickNames, String imagePaths, String selseySigns) {

        ApiManager.getInstance().updateUserInfo(getView().getContext(), nickNames, imagePaths, selseySigns, new HttpCallback<DataModule>() {

            @Override
            public void onSuccess(DataModule value, int statusCode, String message) {
                super.onSuccess(value, statusCode, message);

                if (statusCode == 200) {
                    if (null != value) {
                        // The view is told first, then the bus event is posted. postValue delivers
                        // on the main thread later, so observers run after this callback returns.
                        if(value.getStatus()==0){
                            getView().updataSuccess(value.getStatus());
                            LiveDataBus.get().with("getUserInfomineKey",Boolean.class).postValue(true);
                        }else{
                            ((BaseActivityFullScreen)getView().getContext()).dismissLoading();
                            // Just before this toast, the loading indicator is dismissed through a
                            // cast that requires the view's context to be a
                            // BaseActivityFullScreen.
                            Toasts.show(value.getMessage());
                        }
                    }
                } else {
                    Toasts.show("网络出错，请稍后重试");
                }
            }

            @Override
            protected void onFailure(Throwable e, int statusCode, String message) {
                super.onFailure(e, statusCode, message);
                ((BaseActivityFullScreen)getView().getContext()).dismissLoading();
                // Transport failures also dismiss loading, through the same cast; the non-200
                // branch of onSuccess does not dismiss it.
                if (null != message) {
                    Toasts.show(message);
                }
            }
        });

    }

    @Override
    public void updateQuxiang(String type, String content) {
        // The user id comes from Constant.baseData, while type and content are forwarded
        // unchanged.
        ApiManager.getInstance().updateUserRoleInfo(getView().getContext(), Constant.baseData.getUserid(), type, content
                , new HttpCallback<DataModule>() {

                    @Override
                    public void onSuccess(DataModule value, int statusCode, String message) {
                        super.onSuccess(value, statusCode, message);

                        if (statusCode == 200) {
                            if (null != value) {
                                if(value.getStatus()==0){
                                    getView(). updataSuccess(value.getStatus());
                                            }else{
                                    Toasts.show(value.getMessage());
                                }
                            }
                        } else {
                            Toasts.show("网络出错，请稍后重试");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int statusCode, String message) {
                        super.onFailure(e, statusCode, message);
                        ((UserModifyNickNameActivity)getView().getContext()).dismissLoading();
                        // Just before this toast, loading is dismissed through a cast that
                        // requires the view's context to be a UserModifyNickNameActivity. That is
                        // a narrower type than the BaseActivityFullScreen used by updateUserInfo.
                        if (null != message) {
                            Toasts.show(message);
                        }
                    }
                });

    }
}
