/*
 * Pairs a presenter that answers three requests for tag lists with a view that has three
 * callbacks. Each presenter call is answered by the view method of the same name, which receives a
 * list of TagMoudle.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import com.fentenor.qingzhu.user.module.TagMoudle;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IUserModifyTagActivityContract {
    interface Ipresenter extends IlifeCircle {
        void getTageListSelected();
        void getTageXingquSelected();
        void getTageXingeSelected();
    }

    interface Iview extends IMvpView {
        void getTageListSelected(List<TagMoudle> tageListSelected);
        void getTageXingquSelected(List<TagMoudle> tageXingquSelected);
        void getTageXingeSelected(List<TagMoudle> tageXingeSelected);
        
        Context getContext();
    }
}
