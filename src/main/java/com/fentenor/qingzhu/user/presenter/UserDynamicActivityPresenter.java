/*
 * Loads pages of dynamic posts and sends like actions, both through ApiManager, with the signed-in
 * user's details read from the shared Constant.baseData. Each callback forwards to the view only
 * when the HTTP status equals Constant.NET_OK and the body status is 0. A nonzero body status
 * toasts the callback message, and a transport failure toasts its message if it is not null.
 * Constant.baseData must be populated before either method runs.
 */
package com.fentenor.qingzhu.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;

public class UserDynamicActivityPresenter extends BasePresenter<IUserDynamicActivityContract.Iview>
        implements IUserDynamicActivityContract.Ipresenter {

    public UserDynamicActivityPresenter(IUserDynamicActivityContract.Iview view) {
        super(view);
    }

    @Override
    public void getDynamicList(String keyword,double latitude,double longitude,int pageIndex,int pageSize) {
        // The current user's id comes from Constant.baseData rather than a parameter; keyword,
        // coordinates, pageIndex and pageSize pass through unchanged.
        ApiManager.getInstance().getDynamicList(getView().getContext(),keyword,Constant.
                baseData.getUserid(),latitude,longitude, pageIndex,   pageSize, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule value, int statusCode, String message) {
                super.onSuccess(value, statusCode, message);
                // A non-OK HTTP status falls through silently, with no view call and no toast.
                if(statusCode== Constant.NET_OK){
                    if(value.getStatus()==0){
                    getView().getList(value.getInfo().getUserDynamicList());}else{
                        ToastUtils.showLong(message);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, int statusCode, String message) {
                super.onFailure(e, statusCode, message);
                if(null!=message){
                    ToastUtils.showLong(message);
                }
            }
        });
    }

    /**
     * praise is final so the anonymous callback can hand the requested value back to
     * userPraiseSuccess, instead of reading it from the response.
     */
    @Override
    public void userPraise(String dynamicId,final int praise , String targetUserId) {
        // Sends the current user's id, nickname and logo alongside the dynamic id, the praise
        // value and the target user id.
        ApiManager.getInstance().userPraise(getView().getContext(),dynamicId,praise,
                targetUserId,Constant.baseData.getUserid(),Constant.baseData.
                        getNickname(),Constant.baseData.getUserlogo(), new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule value, int statusCode, String message) {
                super.onSuccess(value, statusCode, message);
                if(statusCode== Constant.NET_OK){
                    if(value.getStatus()==0){
                        getView().  userPraiseSuccess(praise);
                    }else{
                        ToastUtils.showLong(message);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, int statusCode, String message) {
                super.onFailure(e, statusCode, message);
                if(null!=message){
                    ToastUtils.showLong(message);
                }
            }
        });
    }
}
