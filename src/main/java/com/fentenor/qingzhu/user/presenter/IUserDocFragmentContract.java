/*
 * Contract with two parameterless presenter requests, each answered by the view callback of the
 * same name with a list of strings.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import java.util.List;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IUserDocFragmentContract {
    interface Iview extends IMvpView {
        Context getContext();

        void getHuizhangList(List<String> list);

        void getHuiVisiterList(List<String> huiVisiterList);
    }

    interface Ipresenter extends IlifeCircle {
        void getHuizhangList();

        void getHuiVisiterList();
    }
}
