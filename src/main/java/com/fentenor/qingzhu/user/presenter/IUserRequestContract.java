/*
 * Declares the friend, follow, report and relationship requests a presenter sends about a target
 * user. It also declares the view callbacks that receive each response's status code or server
 * message.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IUserRequestContract {
    interface Iview extends IMvpView {

        Context getContext();

        /**
         * Receives the response status and message, plus a content string that the presenter hands
         * back unchanged from the original call.
         */
        void requestsuccess(int status, String message, String content);

        void queryFollowSuccess(int status);

        void applyFollowSuccess(String message);

        void cancelFollowSuccss(String message);

        void reportUserSuccss(String message);

        void queryUserRelationSuccss(int status);
    }

    interface Ipresenter extends IlifeCircle {
        void applyFriend(String targetUserId, String content);

        void queryFollow(String targetUserId);

        void applyFollow(String targetUserId);

        void cancelFollow(String targetUserId);

        void reportUser(String targetUserId, String reason, String type, String description);

        void queryUserRelation(String targetUserId);

    }

}
