/*
 * Response model for code and login requests, holding a status, a message, a BaseData payload and
 * a token; its setters return this, so calls can be chained.
 */
package com.fentenor.qingzhu.login.module;

import com.fentenor.qingzhu.base.module.BaseData;

/**
 * @class 验证码bean
 */

public class CodeBean {

    /**
     * status : 0
     * message : 请求成功
     */

    int  status;
    BaseData info;
    String message;
    /**
     * LoginPresenter stores this token only when status is 0, then passes the whole bean to the
     * view.
     */
    private String token;
    public String getToken() {
        return this.token;
    }

    public CodeBean setToken(String token) {
        this.token = token;
        return this;
    }
    public int getStatus() {
        return status;
    }

    public BaseData getInfo() {
        return info;
    }

    public CodeBean setInfo(BaseData info) {
        this.info = info;
        return this;
    }

    public CodeBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public CodeBean setMessage(String message) {
        this.message = message;
        return this;
    }
}
