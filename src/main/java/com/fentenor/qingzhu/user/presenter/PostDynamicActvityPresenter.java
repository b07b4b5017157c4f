/*
 * Publishes a new dynamic post through ApiManager and reports the outcome. The post carries text,
 * image and video strings, a place name and coordinates. When the HTTP status equals
 * Constant.NET_OK, the view gets the body's own status and message through postSuccess. Any other
 * status dismisses the activity's loading indicator and toasts the server message if one came
 * back.
 */
package com.fentenor.qingzhu.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;

public class PostDynamicActvityPresenter extends BasePresenter<IPostDynamicActivityContract.Iview>
        implements IPostDynamicActivityContract.Ipresenter {

    public PostDynamicActvityPresenter(IPostDynamicActivityContract.Iview view) {
        super(view);
    }


    @Override
    public void postDynamic(String content,String images,String videos,String location,double latitude,double longitude) {

        ApiManager.getInstance().releaseDynamic(getView().getContext(),content,  images,  videos,  location,  latitude,  longitude, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule value, int statusCode, String message) {
                super.onSuccess(value, statusCode, message);
                if(statusCode== Constant.NET_OK){
                    getView().postSuccess(value.getStatus(),value.getMessage());
                }else{
                    ((BaseActivityFullScreen)getView().getContext()).dismissLoading();
                    // Just before this toast, the loading indicator is dismissed through a cast of
                    // the view's context, so that context must be a BaseActivityFullScreen.
                    if(null!=message){
                        ToastUtils.showLong(message);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, int statusCode, String message) {
                // A transport failure only toasts; unlike the non-OK branch above, it does not
                // dismiss the loading indicator.
                super.onFailure(e, statusCode, message);
                if(null!=message){
                    ToastUtils.showLong(message);
                }
            }
        });
    }
}
