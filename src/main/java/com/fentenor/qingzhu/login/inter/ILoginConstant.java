/*
 * Purpose labels for a verification code: login, registration and password recovery.
 */
package com.fentenor.qingzhu.login.inter;

public interface ILoginConstant {

    String LOGIN_STATUS_SENDCODE="登录验证";
    String RIGEST_STATUS_SENDCODE="注册验证";
    String FINDPASSWORD_STATUS_SENDCODE="密码找回";

}
