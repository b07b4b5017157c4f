/*
 * Contract for posting: postDynamic sends a user id, content, an images string, a topic, and a
 * latitude and longitude, and the view gets postSuccess with a code and a message.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IPostDynamicActivityContract {
    interface Iview extends IMvpView {
        Context getContext();

        void postSuccess(int code, String message);
    }

    interface Ipresenter extends IlifeCircle {
        void postDynamic(String userId, String content, String images, String topic,
                         double latitude, double longitude);
    }
}
