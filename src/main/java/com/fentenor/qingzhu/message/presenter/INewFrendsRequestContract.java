/*
 * Pairs a view and a presenter for accepting or rejecting friend requests: the presenter calls the
 * server, then reports success back through the view's callbacks, using the view's Context for
 * each request.
 */
package com.fentenor.qingzhu.message.presenter;

import android.content.Context;

import com.fentenor.qingzhu.message.hyphenate.db.entity.SystemModule;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface INewFrendsRequestContract {
    interface Iview extends IMvpView {
        /**
         * Receives the id of the friend just accepted, not the current user's id.
         */
        void addFriendSuccss(String userId);

        void rejectFriendSuccess();
        void getSystemNotice(List<SystemModule> list, int status);

        Context getContext();

    }

    interface Ipresenter extends IlifeCircle {

        void addFriend(String userId, String friend_id);
        void rejectFriend(String userId, String userId2);
    }
}
