/*
 * Plain holder for a contact-list header row: a drawable id and a string id, both 0 until set. The
 * annotations mark which kind of resource each one expects.
 */
package com.fentenor.qingzhu.message.hyphenate.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * 联系人列表头部的一行：图标和名字（都是资源 id）
 */
public class ContactHeaderBean {
    private int image;
    private int name;

    @DrawableRes
    public int getImage() {
        return image;
    }

    public void setImage(@DrawableRes int image) {
        this.image = image;
    }

    @StringRes
    public int getName() {
        return name;
    }

    public void setName(@StringRes int name) {
        this.name = name;
    }
}
