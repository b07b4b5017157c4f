/*
 * Fetches the current user's visitor footprint list for one page and passes it to the view.
 * getDataList sends the stored user id and the two paging arguments through ApiManager. On a
 * NET_OK status, the footprint list from the response info goes to the view. Any other status is
 * dropped silently, and a transport failure raises a toast only when a message exists.
 */
package com.fentenor.qingzhu.main.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;

/**
 * 描述： 访客列表
 */
public class FragmentVisitListPresenter extends BasePresenter<IFragmentVisitListContract.Iview> implements IFragmentVisitListContract.Ipresenter {
    public static final String TAG = "MainHuanxinActivityPresenter";

    public FragmentVisitListPresenter(IFragmentVisitListContract.Iview view) {
        super(view);
    }

    @Override
    public void getDataList(int rowNum, int num) {
        ApiManager.getInstance().getUserFootPrint(getView().getContext(), Constant.baseData.getUserid(), rowNum,
                num,
                new HttpCallback<DataModule>() {
                    @Override
                    public void onSuccess(DataModule module, int status, String message) {
                        super.onSuccess(module, status, message);
                        // Unlike a failure, a non-OK status produces neither a toast nor a view
                        // call, so the view is never told the load ended.
                        if (status == Constant.NET_OK) {
                            getView().getDataList(module.getInfo().getUserFootPrintList());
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
