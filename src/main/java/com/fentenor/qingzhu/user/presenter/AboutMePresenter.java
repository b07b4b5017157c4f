/*
 * Fetches one page of a user's praise-and-reply entries through ApiManager and hands them, with
 * the total count, to the view. Results arrive in an HttpCallback, and a non-OK code or a failure
 * shows the server message as a long toast when there is one.
 */
package com.fentenor.qingzhu.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.base.BasePresenter;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.net.ApiManager;
import com.fentenor.qingzhu.net.HttpCallback;
import com.fentenor.qingzhu.tool.Constant;

public class AboutMePresenter extends BasePresenter<IAboutMeContract.Iview> implements IAboutMeContract.Ipresenter {
    public AboutMePresenter(IAboutMeContract.Iview vIew) {
        super(vIew);
    }

    @Override
    public void getAboutMeList(String userId, int page, int pageSize) {
        ApiManager.getInstance().getPraiseAndReply(getView().getContext(), userId, page, pageSize, new HttpCallback<DataModule>() {
            @Override
            public void onSuccess(DataModule o, int code, String msg) {
                super.onSuccess(o, code, msg);
                // Only a code equal to Constant.NET_OK reaches the view, while any other code
                // shows msg if it is non-null and leaves the view untouched.
                if (code == Constant.NET_OK) {
                    getView().getAboutMeListSuccess(o.getInfo().getUserPraiseAndReplyList(), o.getInfo().getTotalCount());
                } else {
                    if (msg != null) ToastUtils.showLong(msg);
                }
            }

            @Override
            protected void onFailure(Throwable e, int code, String msg) {
                // Runs the base handler first, then shows msg only when it is non-null, so the
                // view gets no callback on failure.
                super.onFailure(e, code, msg);
                if (msg != null) ToastUtils.showLong(msg);
            }
        });

    }
}
