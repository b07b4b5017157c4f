/*
 * Presenter for a list of dynamics that chooses one of three feed requests by type and passes the
 * resulting list to the view. getDataList maps type 0 to getRecommendDynamic, 1 to
 * getUserNearByDynamic and 2 to getUserFollowDynamic; any other type sends no request. Each
 * success callback hands getUserDynamicShowList() to the view together with the same type, so the
 * view can tell which feed a list belongs to. gengerData builds ten DynamicModule entries from a
 * loop index without any request.
 */
package com.fentenor.qingzhu.main.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.utils.view.captcha.Utils;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentPresenter extends BasePresenter<IDynamicFragmentContract.Iview> implements IDynamicFragmentContract.Ipresenter {
    public DynamicFragmentPresenter(IDynamicFragmentContract.Iview iview) {
        super(iview);
    }

    @Override
    public void getDataList(int type, int page, int pageSize) {
        // The branches are tested in the order 1, 0, 2, but each value matches exactly one branch,
        // so the order does not change the result.
        if(type ==1){
            // The nearby request sends the user id, 200.0, and the lng and lat stored in
            // Constant.baseData, followed by page and pageSize.
            ApiManager.getInstance().getUserNearByDynamic(getView().getContext(), Constant.baseData.getUserid(),200.0, Constant.baseData.getLng(), Constant.baseData.getLat(), page, pageSize, new HttpCallback<DataModule>() {
                @Override
                public void onSuccess(DataModule data, int code, String msg) {
                    super.onSuccess(data, code, msg);
                    getView().getDataList(data.getInfo().getUserDynamicShowList(),type);
                }

                // Failures only call the base handler; the view gets no callback, so no list
                // arrives for that request.
                @Override
                protected void onFailure(Throwable e, int code, String msg) {
                    super.onFailure(e, code, msg);
                }
            });
        }else if(type == 0){
            ApiManager.getInstance().getRecommendDynamic(getView().getContext(), Constant.baseData.getUserid(), page, pageSize, new HttpCallback<DataModule>() {
                @Override
                public void onSuccess(DataModule data, int code, String msg) {
                    super.onSuccess(data, code, msg);
                    getView().getDataList(data.getInfo().getUserDynamicShowList(),type);
                }

                @Override
                protected void onFailure(Throwable e, int code, String msg) {
                    super.onFailure(e, code, msg);
                }
            });
        }else if(type ==2){
            ApiManager.getInstance().getUserFollowDynamic(getView().getContext(), Constant.baseData.getUserid(), page, pageSize, new HttpCallback<DataModule>() {
                @Override
                public void onSuccess(DataModule data, int code, String msg) {
                    super.onSuccess(data, code, msg);
                    getView().getDataList(data.getInfo().getUserDynamicShowList(),type);
                }

                @Override
                protected void onFailure(Throwable e, int code, String msg) {
                    super.onFailure(e, code, msg);
                }
            });
        }
    }

    List<DynamicModule> gengerData(){
        List<DynamicModule> list = new ArrayList<>();
        for(int i=0;i<10;i++){
            DynamicModule module = new DynamicModule();
            // Builds a date text from i: i=0 gives year 2000, month 1, day 13, and i=9 gives month
            // 10, day 22.
            module.time =  (2000)+"年"+(i+1)+"月"+(i+13)+"日";
            module.txtContent = "测试数据";
            module.headUrl = Utils.getUrlRandom();
            List<String> imageUrl = new ArrayList<>();
            // For i=0 the image list is never assigned, so imagesList stays null; for i=3 it gets
            // three random URLs.
            if(i>0){
                for(int j =0;j<i;j++){
                    imageUrl.add(Utils.getUrlRandom());
                }
                module.imagesList = imageUrl;
            }
            // String concatenation, not addition: i=2 gives 20001.
            module.dynamicId = i+"0001";
            // i%2 alternates 0 and 1, and i%3==0 sets isfoucs true for indices 0, 3, 6 and 9.
            module.ispraised = i%2;
            module.isfoucs= i%3==0;
            module.praiseNum = 12;
            module.commentNum = 289;
            list.add(module);
        }
        return list;
    }
}
