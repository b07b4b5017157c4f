/*
 * Contract with two requests: a paged friends list for one user, answered by getFriendList, and a
 * user-info request taking both userid and targetUserId, answered by getUserInfo with a BaseData.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import com.fentenor.qingzhu.base.module.BaseData;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IUserGetUserInfoContract {
    interface Iview extends IMvpView {
        Context getContext();

        void getFriendList(List<BaseData> temp);

        void getUserInfo(BaseData info);
    }

    interface Ipresenter extends IlifeCircle {
        void getFrinedsList(String userId, int page, int pageSize);

        void getUserInfo(String userid, String targetUserId);
    }
}
