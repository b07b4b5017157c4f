/*
 * Describes one purchasable VIP option, with title, price, old price, unit and order id.
 * FillVipActivity also reuses it as a small payment request, setting only orderId and payType
 * before posting it on "apizhifuapikey".
 */
package com.fentenor.qingzhu.vip.module;

import java.io.Serializable;

public class VipOpts implements Serializable {

    /**
     * 0 selects WeChat and 1 selects Alipay, matching FillVipActivity's PAY_WECHAT and
     * PAY_ZHIFUBAO.
     */
    private int payType;
    private int id;
    /**
     * Prices stay as text and are copied as-is into MoneyAboutModule.monynum and oldmoney for
     * display.
     */
    private String oldPrice;
    private String orderId;
    private String price;
    private String title;
    private String unit;

    private int type;



    public int getPayType() {
        return payType;
    }

    public VipOpts setPayType(int payType) {
        this.payType = payType;
        return this;
    }

    public int getId() {
        return id;
    }

    public VipOpts setId(int id) {
        this.id = id;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public VipOpts setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public VipOpts setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public VipOpts setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public VipOpts setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public VipOpts setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public int getType() {
        return type;
    }

    public VipOpts setType(int type) {
        this.type = type;
        return this;
    }
}
