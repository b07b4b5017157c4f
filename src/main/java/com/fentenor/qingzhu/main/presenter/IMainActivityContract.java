/*
 * Contract for the main screen: the view exposes add, show and hide operations for fragments and
 * takes an unread message count, while the presenter offers fragment setup, logout, a version
 * request and an unread count request.
 */
package com.fentenor.qingzhu.main.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IMainActivityContract {

    interface Iview extends IMvpView {

        void showFragment(Fragment fragment);

        void addFragment(Fragment fragment);

        void hideFragment(Fragment fragment);

        void getUnReadMessageCount(int number);

        Context getContext();
    }

    interface Ipresenter extends IlifeCircle {
        void initFragment();

        void loginOut();

        void getVersion();

        void reqUnReadMessageCount();
    }

}
