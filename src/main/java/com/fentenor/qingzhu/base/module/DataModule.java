/*
 * Holds one server response turned into an object: status and message, plus a token, openid, user
 * id, a BaiduQueryResult and a BaseData info object. Each setter returns this, so a response can
 * be built up in one chained expression.
 */
package com.fentenor.qingzhu.base.module;

import com.fentenor.qingzhu.message.hyphenate.model.BaiduQueryResult;

/**
 * 数据模型，用于返回参数转换,数据层
 */
public class DataModule {

    /**
     * Null until setToken is called; a response may leave it unset.
     */
    private String token;//服务器凭证

    private String openid;

    private BaiduQueryResult result;

    private String userid;//用户id

    /**
     * An int with no default besides 0, so an unset status reads as 0.
     */
    private int status;

    private String message;

    /**
     * Holds the nested payload object; getInfo returns null when no payload was set.
     */
    private BaseData info;//底层基本类


    public String getToken() {
        return token;
    }

    public DataModule setToken(String token) {
        this.token = token;

        return this;
    }

    public String getOpenid() {
        return openid;
    }

    public DataModule setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public BaiduQueryResult getResult() {
        return result;
    }

    public DataModule setResult(BaiduQueryResult result) {

        this.result = result;

        return this;
    }

    public String getUserid() {
        return userid;
    }

    public DataModule setUserid(String userid) {
        this.userid = userid;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public DataModule setStatus(int status) {
        this.status = status;
        return this;
    }


    public String getMessage() {
        return message;
    }

    public DataModule setMessage(String message) {
        this.message = message;

        return this;
    }

    public BaseData getInfo() {
        return info;
    }

    public DataModule setInfo(BaseData info) {
        this.info = info;
        return this;
    }
}
