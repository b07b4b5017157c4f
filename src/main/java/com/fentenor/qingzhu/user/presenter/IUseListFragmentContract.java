/*
 * Paged-list contract: requestList takes a page number and a page size, and the view is handed the
 * matching BaseData entries through getList.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import com.fentenor.qingzhu.base.module.BaseData;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IUseListFragmentContract {
    interface Iview extends IMvpView {
        Context getContext();

        void getList(List<BaseData> info);
    }

    interface Ipresenter extends IlifeCircle {
        void requestList(int page, int pageSize);
    }
}
