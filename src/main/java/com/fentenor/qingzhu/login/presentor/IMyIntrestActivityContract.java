/*
 * MVP contract for the interest-settings screen: the presenter submits the user's profile fields,
 * and the view is told of success with a token string.
 */
package com.fentenor.qingzhu.login.presentor;

import android.content.Context;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

/**
 * @class 兴趣设置页面的接口
 */

public interface IMyIntrestActivityContract {
    interface Iview extends IMvpView {
        public Context getContext();

        public void success(String token);
    }

    interface Ipresenter extends IlifeCircle {

        public void userDetails(String password, String name, String teacher_id, String sex, String address, String signature,
                                String birthday, String tag, String typeFields, String academic);
    }
}
