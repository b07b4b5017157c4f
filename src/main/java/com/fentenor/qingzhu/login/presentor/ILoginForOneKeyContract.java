/*
 * Contract for one-key login: the presenter takes a token and a bid, and the view only supplies a
 * Context.
 */
package com.fentenor.qingzhu.login.presentor;

import android.content.Context;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface ILoginForOneKeyContract {
    interface Iview extends IMvpView {
        public Context getContext();


    }
    interface Ipresenter extends IlifeCircle {

        public void loginByOneKey(String token, String bid);
    }
}
