/*
 * Model of a phone-verification result: a string code and message, an integer request code, a
 * request id, a token and carrier failure data, with setters that return this for chaining.
 */
package com.fentenor.qingzhu.login.module;

/**
 * Fields are package-private and start as null, with requestCode at 0, so a missing requestCode
 * reads the same as 0.
 */
public class VerifyPhone {

    /**
     * carrierFailedResultData :
     * code : 200000
     * msg : 获取成功
     * requestCode : 200000
     */

    String carrierFailedResultData;
    /**
     * Kept as a String while requestCode is an int, even though the sample above gives both the
     * same value; comparisons must use equals here and == there.
     */
    String code;
    String msg;
    int requestCode;
    String requestId;
    String token;

    public String getCarrierFailedResultData() {
        return carrierFailedResultData;
    }

    public VerifyPhone setCarrierFailedResultData(String carrierFailedResultData) {
        this.carrierFailedResultData = carrierFailedResultData;
        return this;
    }

    public String getCode() {
        return code;
    }

    public VerifyPhone setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public VerifyPhone setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public VerifyPhone setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public String getRequestId() {
        return requestId;
    }

    public VerifyPhone setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public String getToken() {
        return token;
    }

    public VerifyPhone setToken(String token) {
        this.token = token;
        return this;
    }
}
