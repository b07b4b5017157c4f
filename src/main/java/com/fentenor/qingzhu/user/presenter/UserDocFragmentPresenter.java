/*
 * Feeds the profile page's two rows to its view. The badge row always gets an empty list at once.
 * The visitor row gets avatar strings taken from the current user's visit footprint request,
 * delivered later from the request callback. Both results go back through the view methods of the
 * same name.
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

/**
 * 资料页：徽章一行和最近来访者头像一行。
 */
public class UserDocFragmentPresenter extends BasePresenter<IUserDocFragmentContract.Iview> implements IUserDocFragmentContract.Ipresenter {
    public UserDocFragmentPresenter(IUserDocFragmentContract.Iview view) {
        super(view);
    }

    /**
     * 服务器没有徽章接口，徽章一行为空。
     */
    @Override
    public void getHuizhangList() {
        getView().getHuizhangList(new ArrayList<>());
    }

    /**
     * 来访者头像：取当前用户的访客足迹第一页。
     */
    @Override
    public void getHuiVisiterList() {
        // The user id is read from the shared Constant.baseData, so it must be filled before this
        // runs.
        ApiManager.getInstance().getVisitFootPrint(getView().getContext(), Constant.baseData.getUserid(), 1, 10,
                new HttpCallback<DataModule>() {
                    @Override
                    public void onSuccess(DataModule value, int statusCode, String message) {
                        super.onSuccess(value, statusCode, message);
                        List<String> logos = new ArrayList<>();
                        // A null response, info or list still yields an empty list, so the view is
                        // always called. Logos keep the server's order, and null avatars stay in
                        // the list as entries.
                        if (value != null && value.getInfo() != null && value.getInfo().getUserFootPrintList() != null) {
                            for (BaseData data : value.getInfo().getUserFootPrintList()) {
                                logos.add(data.getUserlogo());
                            }
                        }
                        getView().getHuiVisiterList(logos);
                    }
                });
    }
}
