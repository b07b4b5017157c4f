/*
 * Pairs the system-notice list screen with its presenter: the view asks for one page of notices by
 * number and size, and the answer comes back through getSystemNotice with a status flag.
 */
package com.fentenor.qingzhu.message.presenter;

import android.content.Context;

import com.fentenor.qingzhu.message.hyphenate.db.entity.SystemModule;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface ISysMessageListActivityContract {
    interface Iview extends IMvpView {
        /**
         * Status 1 carries the fetched list; status 0 comes with a null list.
         */
        void getSystemNotice(List<SystemModule> list, int status);

        Context getContext();

    }

    interface Ipresenter extends IlifeCircle {

        void getSystemNotice(int page, int pageSize);
    }
}
