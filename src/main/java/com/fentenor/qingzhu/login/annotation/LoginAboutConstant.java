/*
 * Holds the title and page address of the user agreement, which LoginPresenter passes to
 * WebActivity.
 */
package com.fentenor.qingzhu.login.annotation;

/**
 * @class 登录注册模块用到的静态储存
 */

public @interface LoginAboutConstant {
    static String JALVINO_XIEYI="用户协议";
    static String JALVINO_XIEYI_URL="https://www.app.example/agreement/index.html";
}
