/*
 * Contract for a screen listing MessgeModule items: the presenter takes a start index and row
 * count, and the view supplies a Context and receives the resulting list.
 */
package com.fentenor.qingzhu.main.presenter;

import android.content.Context;

import com.fentenor.qingzhu.message.module.MessgeModule;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IFragment2Contract {

    interface Iview extends IMvpView {
        Context getContext();

        void getDataList(List<MessgeModule> list);
    }

    interface Ipresenter extends IlifeCircle {
        void getDataList(int first, int rowNum);
    }

}
