/*
 * Loads a user's profile and the friend list through ApiManager. getUserInfo hands the info object
 * to the view and, as a side effect, sets the Hyphenate read-receipt option from the VIP flag.
 * getFrinedsList replaces the shared Constant.friends list with the server's list, then passes
 * that same reference to the view, so other code reading Constant.friends sees the new page.
 * Non-200 responses show a fixed error toast, and failures toast the callback message when there
 * is one.
 */
package com.fentenor.qingzhu.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.utils.view.Toasts;

public class UserGetUserInfoPresenter extends BasePresenter<IUserGetUserInfoContract.Iview>
        implements IUserGetUserInfoContract.Ipresenter {

    public UserGetUserInfoPresenter(IUserGetUserInfoContract.Iview view) {
        super(view);
    }

    @Override
    public void getUserInfo(String token, String userId) {

        ApiManager.getInstance().getUserInfo(getView().getContext(),token,userId, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule value, int statusCode, String message) {
                super.onSuccess(value, statusCode, message);
                // A 200 response with a null body does nothing; a body with a null info shows the
                // body's message instead of calling the view.
                if(statusCode== 200){
                    if(null!=value){
                        if(null!=value.getInfo()){
                            // read receipts are required only for VIP users
                            HyphenateHelper.getInstance().getOptions().setRequireAck(value.getInfo().getVip()==1);
                            getView().getUserInfo(value.getInfo());
                        }else{
                            ToastUtils.showLong(value.getMessage());
                        }
                    }
                }else{
                    Toasts.show("网络出错，请稍后重试");
                }
            }

            @Override
            protected void onFailure(Throwable e, int statusCode, String message) {
                super.onFailure(e, statusCode, message);
                if(null!=message){
                    Toasts.show(message);
                }
            }
        });
    }

    @Override
    public void getFrinedsList(String token, int pageIndex, int pageSize) {
        ApiManager.getInstance().getFriendList(getView().getContext(), token, pageIndex, pageSize, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule value, int statusCode, String message) {
                super.onSuccess(value, statusCode, message);
                if(statusCode== 200){
                    if(null!=value){
                        // clear() empties the old list object before the field is rebound, so any
                        // holder of the previous reference sees that list become empty.
                        if(null!=Constant.friends)
                        {
                            Constant.friends.clear();
                        }
                        // Each call replaces the whole list with the page just fetched, so
                        // Constant.friends holds one page and not an accumulation across pages.
                        Constant.friends=value.getInfo ().getUserInfoList ();
                       getView().getFriendList(Constant.friends);
                    }
                }else{
                    Toasts.show("网络出错，请稍后重试");
                }
            }

            @Override
            protected void onFailure(Throwable e, int statusCode, String message) {
                super.onFailure(e, statusCode, message);
                if(null!=message){
                    Toasts.show(message);
                }
            }
        });
    }
}
