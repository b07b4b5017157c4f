/*
 * Public-field holder for one list row: a name, a head image, an int order and a double count.
 */
package com.fentenor.qingzhu.user.module;

public class PaiHangModule {
    public String userName;
    public String userHeadImage;
    public int myorder;
    public double giftnum;
}
