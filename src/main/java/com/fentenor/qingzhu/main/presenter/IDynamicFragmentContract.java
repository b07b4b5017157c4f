/*
 * Contract for a post feed screen: the presenter requests a page by start index, row count and
 * type, and the view receives the list together with a type.
 */
package com.fentenor.qingzhu.main.presenter;

import android.content.Context;

import com.fentenor.qingzhu.main.module.DynamicModule;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IDynamicFragmentContract {

    interface Iview extends IMvpView {

        void getDataList(List<DynamicModule> list, int type);

        Context getContext();

    }

    interface Ipresenter extends IlifeCircle {
        void getDataList(int first, int rowNum, int type);


    }

}
