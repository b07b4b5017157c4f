/*
 * Serializable record of one identity-check picture: the user id, front and back image URLs, check
 * type and state, plus a url, type and position. Every setter returns this, so values can be set
 * in one chain, such as new CheckPicMoudle().setUserId(id).setState(s). CheckPic2Presenter passes
 * an instance taken from the identity-info response to its view, and because the class is
 * Serializable it can be written with Java serialization.
 */
package com.fentenor.qingzhu.user.module;

import java.io.Serializable;

/**
 * Carries the same six fields as IdentityModule and adds url, type and position.
 */
public class CheckPicMoudle implements Serializable {
    private int id;
    private String userId;
    // 正面照url
    private String frontImage;
    // 背面照url
    private String backImage;
    // 认证类型
    private int identityType;
    //认证状态
    private int state;
    private String url;

    private int type;
    // 0 未提交，的位置
    private int position;

    public int getId() {
        return id;
    }

    /**
     * Returns this instead of void, so several setters can be chained in one expression, and every
     * setter below follows the same pattern.
     */
    public CheckPicMoudle setId(int id) {
        this.id = id;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public CheckPicMoudle setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public CheckPicMoudle setFrontImage(String frontImage) {
        this.frontImage = frontImage;
        return this;
    }

    public String getBackImage() {
        return backImage;
    }

    public CheckPicMoudle setBackImage(String backImage) {
        this.backImage = backImage;
        return this;
    }

    public int getIdentityType() {
        return identityType;
    }

    public CheckPicMoudle setIdentityType(int identityType) {
        this.identityType = identityType;
        return this;
    }

    public int getState() {
        return state;
    }

    public CheckPicMoudle setState(int state) {
        this.state = state;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public CheckPicMoudle setUrl(String url) {
        this.url = url;
        return this;
    }

    public int getType() {
        return type;
    }

    public CheckPicMoudle setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Holds 0 until setPosition is called, because an int field defaults to zero.
     */
    public int getPosition() {
        return position;
    }

    public CheckPicMoudle setPosition(int position) {
        this.position = position;
        return this;
    }
}
