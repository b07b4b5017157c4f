/*
 * Holds one feedback tag: its id and its display text.
 */
package com.fentenor.qingzhu.setting.moudle;

public class FadbackMoudle {
    public int id;//标签的id号
    public String text;//标签的描述
}
