/*
 * Contract for the visitor list, implemented by FragmentVisitListPresenter. That presenter passes
 * the two integers on as paging values and hands the returned footprint entries to the view as
 * BaseData.
 */
package com.fentenor.qingzhu.main.presenter;

import android.content.Context;

import com.fentenor.qingzhu.base.module.BaseData;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IFragmentVisitListContract {

    interface Iview extends IMvpView {
        Context getContext();

        void getDataList(List<BaseData> list);
    }

    interface Ipresenter extends IlifeCircle {
        void getDataList(int first, int rowNum);
    }

}
