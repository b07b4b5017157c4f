/*
 * Loads one page of the fans list through ApiManager for the user id held in the shared
 * Constant.baseData, and passes the user list to the view.
 */
package com.fentenor.qingzhu.user.presenter;

import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;

public class FensiFragmentPresenter extends BasePresenter<IFensiFragmentContract.Iview> implements IFensiFragmentContract.Ipresenter {
    public FensiFragmentPresenter(IFensiFragmentContract.Iview vIew) {
        super(vIew);
    }

    @Override
    public void requestList(int page, int pageSize) {
        ApiManager.getInstance().getFansList(getView().getContext(), Constant.baseData.getUserid(), page, pageSize, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule o, int code, String msg) {
                super.onSuccess(o, code, msg);
                // Every response that reaches onSuccess is forwarded whatever its code, by reading
                // the info's user list directly.
                getView().getList(o.getInfo().getUserInfoList());
            }

            @Override
            protected void onFailure(Throwable e, int code, String msg) {
                // Failure only runs the base handler, so the view receives no list for that page.
                super.onFailure(e, code, msg);
            }
        });
    }
}
