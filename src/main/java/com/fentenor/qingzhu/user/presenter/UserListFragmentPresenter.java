/*
 * Requests the current user's visit footprint list one page at a time and passes each page
 * straight to the view. The success path does not inspect the status code, and failures are not
 * surfaced to the user.
 */
package com.fentenor.qingzhu.user.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;

import java.util.ArrayList;
import java.util.List;

public class UserListFragmentPresenter extends BasePresenter<IUseListFragmentContract.Iview> implements
        IUseListFragmentContract.Ipresenter {
    public UserListFragmentPresenter(IUseListFragmentContract.Iview view) {
        super(view);
    }

    @Override
    public void requestList(int pageindex,int pageeSize) {
        // The user id comes from Constant.baseData, so it must be set before requestList runs; the
        // page arguments pass through unchanged.
        ApiManager.getInstance().getVisitFootPrint(getView().getContext(), Constant.baseData.getUserid(),
                pageindex,pageeSize, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule value, int statusCode, String message) {
                super.onSuccess(value, statusCode, message);
                getView().getList(value.getInfo().getUserFootPrintList());
            }

            @Override
            protected void onFailure(Throwable e, int statusCode, String message) {
                super.onFailure(e, statusCode, message);
            }
        });
    }


    /**
     * Builds ten entries that all reference the same Constant.baseData object, so a change through
     * one entry shows in all ten.
     */
    List<BaseData> genData() {
        List<BaseData> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(Constant.baseData);
        }
        return data;
    }
}
