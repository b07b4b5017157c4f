/*
 * Data record for one person card with public fields only and no methods; imagesList stays null
 * until assigned, and gender and viptype are ints.
 */
package com.fentenor.qingzhu.main.module;

import java.util.List;

public class PersonModule {
    public java.lang.String headUrl;
    public java.lang.String time;
    public java.lang.String name;
    public java.lang.String txtContent;
    public int gender;
    public int age;
    public  double fromlocation;
    public int special_inter;
    public int gender_access;
    public  int viptype;
    public java.lang.String address;
    public List<java.lang.String> imagesList;
    public int is_focus;
}
