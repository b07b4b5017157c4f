/*
 * Plain holder of public fields: a title, two money strings and a boolean flag.
 */
package com.fentenor.qingzhu.user.module;

public class BuyModule {
    public String title;
    public String money;
    public String oldMoney;
    public boolean isTuijian;
}
