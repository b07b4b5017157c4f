/*
 * Pairs the login screen's view with its presenter: the presenter opens the agreement, requests
 * codes and runs the password, code and openid logins. The view receives results through getCode,
 * getBindphoneCode, LoginSuccess and LoginFail.
 */
package com.fentenor.qingzhu.login.presentor;

import android.content.Context;

import com.fentenor.qingzhu.login.module.CodeBean;

import xianglin.hotel.mvp.mvp.IMvpView;
import xianglin.hotel.mvp.mvp.IlifeCircle;

/**
 * @class 登录注册模块的接口
 */

public interface ILoginAboutContract {
    interface Iview extends IMvpView {
        public Context getContext();

        public void getCode(CodeBean codeBean);
        public void getBindphoneCode(CodeBean codeBean);

        /**
         * LoginPresenter calls this only after the returned token has been saved.
         */
        public void LoginSuccess(CodeBean codeBean);
        public void LoginFail(String msg);

    }
    interface Ipresenter extends IlifeCircle {
        public void goToXieYi();
        public void getVerificationCode(Context context, String phone);
        public void getVerificationCode4BindPhone(Context context, String phone);
        public void loginByCount(String account,String password);
        public void loginByCode(String phone,String code);
        public void umLogin(String openid);
    }
}
