/*
 * Contract whose requestList adds an int type to page and size, while the view's getList takes a
 * raw List, so the compiler does not check its element type.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IFragmentPaiHangBandListContract {
    interface Iview extends IMvpView {
        Context getContext();

        void getList(List o);
    }

    interface Ipresenter extends IlifeCircle {
        void requestList(int type, int page, int pageSize);
    }
}
