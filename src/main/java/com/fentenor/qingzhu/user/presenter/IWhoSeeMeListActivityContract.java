/*
 * Contract for paging through a list of BaseData entries. The presenter takes a user id, a page
 * number and a page size, and the view receives one page as a list.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import com.fentenor.qingzhu.base.module.BaseData;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IWhoSeeMeListActivityContract {
    interface Ipresenter extends IlifeCircle {
        void getWhoSeeMeList(String userId, int page, int pageSize);
    }

    interface Iview extends IMvpView {
        void getWhoSeeMeList(List<BaseData> list);

        Context getContext();
    }
}
