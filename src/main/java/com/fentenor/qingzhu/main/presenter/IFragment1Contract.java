/*
 * Contract for a screen listing PersonModule items: the presenter takes a start index and row
 * count, and the view supplies a Context and receives the resulting list.
 */
package com.fentenor.qingzhu.main.presenter;

import android.content.Context;

import com.fentenor.qingzhu.main.module.PersonModule;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IFragment1Contract {

    interface Iview extends IMvpView {
        Context getContext();

        void getDataList(List<PersonModule> list);
    }

    interface Ipresenter extends IlifeCircle {
        void getDataList(int first, int rowNum);
    }

}
