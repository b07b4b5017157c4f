/*
 * Contract for a paged list: requestList takes a page and a page size, and the view receives the
 * resulting BaseData list through getList.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import com.fentenor.qingzhu.base.module.BaseData;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IFensiFragmentContract {
    interface Iview extends IMvpView {
        Context getContext();

        void getList(List<BaseData> info);
    }

    interface Ipresenter extends IlifeCircle {
        void requestList(int page, int pageSize);
    }
}
