/*
 * Contract for the person-list screen, implemented by FragmentPersonListPresenter. The presenter
 * takes the list type, location, paging and filter values, and the view gets back the users
 * together with that same type, so one view can serve both list kinds.
 */
package com.fentenor.qingzhu.main.presenter;

import android.content.Context;

import com.fentenor.qingzhu.base.module.BaseData;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

/**
 * 描述： 用户列表页面
 */

public interface IFragmentPersonList {

    interface Iview extends IMvpView {

        void getDataList(List<BaseData> list, int type);

        Context getContext();
    }

    interface Ipresenter extends IlifeCircle {
        void getDataList(int type, double distance, double latitude, double longitude, int pageNum, int pageSize,
                         String sex, String ageRange, int minAge, int maxAge, String educationalLon);
    }
}
