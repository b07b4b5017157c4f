/*
 * Contract for fetching an upload token: getOssStsToken asks for it, and the view receives it as
 * BaseData through getUploadToken.
 */
package com.fentenor.qingzhu.user.presenter;

import android.content.Context;

import com.fentenor.qingzhu.base.module.BaseData;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

public interface IUploadContract {
    interface Iview extends IMvpView {
        Context getContext();

        void getUploadToken(BaseData data);
    }

    interface Ipresenter extends IlifeCircle {

        void getOssStsToken();

    }
}
