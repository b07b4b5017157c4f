/*
 * Contract for a user's dynamic list and praise: getDynamicList takes a user id, a location and
 * paging and yields DynamicModule items through getList, while userPraise takes a user id, an int
 * type and a dynamic id and is answered by userPraiseSuccess with an int type.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import com.fentenor.qingzhu.main.module.DynamicModule;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IUserDynamicActivityContract {
    interface Iview extends IMvpView {
        Context getContext();

        void getList(List<DynamicModule> list);

        void userPraiseSuccess(int type);
    }

    interface Ipresenter extends IlifeCircle {
        void getDynamicList(String userId, double latitude, double longtude, int page, int pagesize);

        void userPraise(String userId, int type, String dynamicId);
    }
}
