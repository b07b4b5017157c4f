/*
 * Contract with one presenter call, reportUser taking a user id, and one view callback that
 * receives an info string.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IJubaoContract {
    interface Iview extends IMvpView {
        Context getContext();

        void cancelFollowSuccss(String info);
    }

    interface Ipresenter extends IlifeCircle {
        void reportUser(String userId);
    }
}
