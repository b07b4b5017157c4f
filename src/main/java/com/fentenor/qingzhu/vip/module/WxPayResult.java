/*
 * Carries the WeChat prepay parameters delivered on the "apizhifuapikeyweixin_success" bus key.
 * FillVipActivity passes appid, partnerid, prepayid, noncestr, timestamp and sign to
 * PayUtil.wechatPay, together with the fixed package value "Sign=WXPay". Because the sign value is
 * computed over those parameters, each one must be passed on exactly as received.
 */
package com.fentenor.qingzhu.vip.module;

import java.io.Serializable;

public class WxPayResult implements Serializable {
    private String appid;
    private String noncestr;
    private String notify_url;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Kept as a String so it reaches the pay call in exactly the form that was signed, with no
     * numeric conversion.
     */
    private String timestamp;
    private String tradetype;

    public String getAppid() {
        return appid;
    }

    public WxPayResult setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public WxPayResult setPartnerid(String partnerid) {
        this.partnerid = partnerid;
        return this;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public WxPayResult setNoncestr(String noncestr) {
        this.noncestr = noncestr;
        return this;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public WxPayResult setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public WxPayResult setPrepayid(String prepayid) {
        this.prepayid = prepayid;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public WxPayResult setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public WxPayResult setNotify_url(String notify_url) {
        this.notify_url = notify_url;
        return this;
    }

    public String getTradetype() {
        return tradetype;
    }

    public WxPayResult setTradetype(String tradetype) {
        this.tradetype = tradetype;
        return this;
    }


}
