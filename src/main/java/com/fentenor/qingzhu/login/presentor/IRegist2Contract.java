/*
 * Contract for fetching an upload token: the presenter's getOssStsToken requests it, and the view
 * receives the returned BaseData through getUploadToken.
 */
package com.fentenor.qingzhu.login.presentor;

import android.content.Context;

import com.fentenor.qingzhu.base.module.BaseData;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

/**
 * @class 登录注册模块的接口
 */

public interface IRegist2Contract {
    interface Iview extends IMvpView {
        public Context getContext();


        public void getUploadToken(BaseData info);

    }
    interface Ipresenter extends IlifeCircle {

        public void getOssStsToken();
    }
}
