/*
 * Contract implemented by MainHuanxinActivityPresenter for liking, following and unfollowing
 * users. userPraiseSuccess receives the state sent with the like request, and both follow
 * callbacks receive the server's message text.
 */
package com.fentenor.qingzhu.main.presenter;

import android.content.Context;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IMainHuanxinActivityContract {

    interface Iview extends IMvpView {

        void getListData(Object data);

        void userPraiseSuccess(int logs);

        void applyFollowSuccess(String message);

        void cancelFollowSuccss(String message);

        Context getContext();
    }

    interface Ipresenter extends IlifeCircle {

        void userPraise(String captainId, int state, String foamsId);

        void applyFollow(String followId);

        void cancelFollow(String followId);
    }

}
