/*
 * Defines the MVP contract for the wallet screen: the presenter fetches a user's wallet by id, and
 * the view supplies a Context and receives the result as BaseData.
 */
package com.fentenor.qingzhu.vip.presenter;

import android.content.Context;

import com.fentenor.qingzhu.base.module.BaseData;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IMyPocketActivityContract {
    interface Ipresenter extends IlifeCircle {
        void getUserWallet(String userId);
    }

    interface Iview extends IMvpView {
        Context getContext();

        void getUserWalletData(BaseData data);
    }
}
