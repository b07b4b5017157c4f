/*
 * Contract implemented by TestFragmentPresenter, whose getDataList ignores both integers and hands
 * the view a fixed list of ten generated TestModule items.
 */
package com.fentenor.qingzhu.main.presenter;

import android.content.Context;

import com.fentenor.qingzhu.main.module.TestModule;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface ITestFragmentContract {

    interface Iview extends IMvpView {
        Context getContext();

        void getDataList(List<TestModule> list);
    }

    interface Ipresenter extends IlifeCircle {
        void getDataList(int first, int rowNum);
    }

}
