package com.fentenor.qingzhu.user.module;

/*标签*/
public class TagMoudle {
    /**
     * getInitTagModuleList sets only text and isselect; id and type stay 0.
     */
    public String text;
    public int id;
    public boolean isselect;
    public int type; //0 标签
}
