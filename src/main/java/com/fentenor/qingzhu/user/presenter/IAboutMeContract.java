/*
 * View and presenter contract for the praise-and-reply list: getAboutMeList is answered by
 * getAboutMeListSuccess with one page of AboutMeModule items and the total count.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import com.fentenor.qingzhu.message.hyphenate.db.entity.AboutMeModule;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IAboutMeContract {
    interface Iview extends IMvpView {
        Context getContext();

        void getAboutMeListSuccess(List<AboutMeModule> o, int totalCount);
    }

    interface Ipresenter extends IlifeCircle {
        void getAboutMeList(String userId, int page, int pageSize);
    }
}
