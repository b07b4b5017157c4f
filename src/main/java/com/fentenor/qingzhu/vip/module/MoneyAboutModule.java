/*
 * Holds data in three roles for the VIP screen, all as Serializable fields with setters that
 * return this. As the parsed user-VIP response, it carries the vip flag, the due date and the list
 * of purchasable VipOpts. As a recharge-tier row built by FillVipActivity.getContentsData, only
 * title, monynum, oldmoney and orderId are filled. As a payment-method row from getPayData, only
 * paytype is set, to 0 or 1. Fields a role does not use keep their Java defaults: 0, 0.0 or null.
 */
package com.fentenor.qingzhu.vip.module;

import java.io.Serializable;
import java.util.List;

public class MoneyAboutModule  implements Serializable {

    /**
     * The numbered coin and member fields are plain values with getters and setters, and no logic
     * in this file reads them.
     */
    private int coinType_1;
    private int coinType_2;
    private int coinType_3;
    private int coinType_4;
    private int coinType_5;
    private int coinType_6;
    private int coinType_7;
    private int coinType_8;
    private double coin;

    private int memberType_1;
    private int memberType_2;
    private int memberType_3;
    private int memberType_6;
    private int memberType_12;
    private int memberType_24;

    /**
     * Price text copied unchanged from VipOpts.getPrice, so it is kept as a String rather than
     * parsed into a number.
     */
    private String monynum;

    /**
     * Former price text copied from VipOpts.getOldPrice. It is null when the option has no old
     * price.
     */
    private String oldmoney;

    /**
     * Set only by getPayData to 0 or 1. FillVipActivity reads row position 0 as WeChat and
     * position 1 as Alipay, so each row's index equals its paytype.
     */
    private int paytype;

    private String title;

    /**
     * Copied from the option and later sent as the order id of a payment request. A null here
     * makes the payment click show a toast instead of paying.
     */
    private String orderId;

    /**
     * Read by getContentsData. A null or empty list produces no tier rows at all.
     */
    private List<VipOpts> userVipOptsList;


    private int type;


    /**
     * Shown after the "到期时间:" label when the response marks the user as VIP.
     */
    private String vipDuedate;

    /**
     * FillVipActivity treats exactly 1 as a member. Any other value, including the default 0,
     * shows the non-member header.
     */
    private int vip;

    public int getVip() {
        return vip;
    }

    /**
     * Every setter returns this, so fields can be set in one chain such as new
     * MoneyAboutModule().setTitle(t).setMonynum(p).
     */
    public MoneyAboutModule setVip(int vip) {
        this.vip = vip;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public String getVipDuedate() {
        return vipDuedate;
    }

    public MoneyAboutModule setVipDuedate(String vipDuedate) {
        this.vipDuedate = vipDuedate;
        return this;
    }

    public MoneyAboutModule setType(int type) {
        this.type = type;
        return this;
    }

    public MoneyAboutModule setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public List<VipOpts> getUserVipOptsList() {
        return userVipOptsList;
    }

    public MoneyAboutModule setUserVipOptsList(List<VipOpts> userVipOptsList) {
        this.userVipOptsList = userVipOptsList;
        return this;
    }

    public int getCoinType_1() {
        return coinType_1;
    }

    public MoneyAboutModule setCoinType_1(int coinType_1) {
        this.coinType_1 = coinType_1;
        return this;
    }

    public int getCoinType_2() {
        return coinType_2;
    }

    public MoneyAboutModule setCoinType_2(int coinType_2) {
        this.coinType_2 = coinType_2;
        return this;
    }

    public int getCoinType_3() {
        return coinType_3;
    }

    public MoneyAboutModule setCoinType_3(int coinType_3) {
        this.coinType_3 = coinType_3;
        return this;
    }

    public int getCoinType_4() {
        return coinType_4;
    }

    public MoneyAboutModule setCoinType_4(int coinType_4) {
        this.coinType_4 = coinType_4;
        return this;
    }

    public int getCoinType_5() {
        return coinType_5;
    }

    public MoneyAboutModule setCoinType_5(int coinType_5) {
        this.coinType_5 = coinType_5;
        return this;
    }

    public int getCoinType_6() {
        return coinType_6;
    }

    public MoneyAboutModule setCoinType_6(int coinType_6) {
        this.coinType_6 = coinType_6;
        return this;
    }

    public int getCoinType_7() {
        return coinType_7;
    }

    public MoneyAboutModule setCoinType_7(int coinType_7) {
        this.coinType_7 = coinType_7;
        return this;
    }

    public int getCoinType_8() {
        return coinType_8;
    }

    public MoneyAboutModule setCoinType_8(int coinType_8) {
        this.coinType_8 = coinType_8;
        return this;
    }

    public double getCoin() {
        return coin;
    }

    public MoneyAboutModule setCoin(double coin) {
        this.coin = coin;
        return this;
    }

    public int getMemberType_1() {
        return memberType_1;
    }

    public MoneyAboutModule setMemberType_1(int memberType_1) {
        this.memberType_1 = memberType_1;
        return this;
    }

    public int getMemberType_2() {
        return memberType_2;
    }

    public MoneyAboutModule setMemberType_2(int memberType_2) {
        this.memberType_2 = memberType_2;
        return this;
    }

    public int getMemberType_3() {
        return memberType_3;
    }

    public MoneyAboutModule setMemberType_3(int memberType_3) {
        this.memberType_3 = memberType_3;
        return this;
    }

    public int getMemberType_6() {
        return memberType_6;
    }

    public MoneyAboutModule setMemberType_6(int memberType_6) {
        this.memberType_6 = memberType_6;
        return this;
    }

    public int getMemberType_12() {
        return memberType_12;
    }

    public MoneyAboutModule setMemberType_12(int memberType_12) {
        this.memberType_12 = memberType_12;
        return this;
    }

    public int getMemberType_24() {
        return memberType_24;
    }

    public MoneyAboutModule setMemberType_24(int memberType_24) {
        this.memberType_24 = memberType_24;
        return this;
    }

    public String getMonynum() {
        return monynum;
    }

    public MoneyAboutModule setMonynum(String monynum) {
        this.monynum = monynum;
        return this;
    }

    public int getPaytype() {
        return paytype;
    }

    public MoneyAboutModule setPaytype(int paytype) {
        this.paytype = paytype;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MoneyAboutModule setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getOldmoney() {
        return oldmoney;
    }

    public MoneyAboutModule setOldmoney(String oldmoney) {
        this.oldmoney = oldmoney;
        return this;
    }
}
