/*
 * Pairs each presenter request with a view callback: applyUserIdentityAuth is answered by
 * applyUserIdentityAuthSuccss with the status, the message and the submitted type, and
 * getUserIndentityInfo is answered with the stored CheckPicMoudle.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import com.fentenor.qingzhu.user.module.CheckPicMoudle;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface ICheckPick2Contract {
    interface Iview extends IMvpView {
        Context getContext();

        void applyUserIdentityAuthSuccss(int state, String message, int identityType);

        void getUserIndentityInfo(CheckPicMoudle checkPicMoudle);
    }

    interface Ipresenter extends IlifeCircle {
        void applyUserIdentityAuth(String userId, String frontImage, String backImage, int identityType);

        void getUserIndentityInfo(String userId, int identityType);
    }
}
