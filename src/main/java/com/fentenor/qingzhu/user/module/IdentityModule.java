/*
 * Plain record of an identity check: id, user id, front and back image URLs, check type and state,
 * with setters that return this for chaining. Unlike CheckPicMoudle it is not Serializable and has
 * no url, type or position.
 */
package com.fentenor.qingzhu.user.module;

public class IdentityModule {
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

    public int getId() {
        return id;
    }

    /**
     * Returns this, so a whole record can be built in one chained expression.
     */
    public IdentityModule setId(int id) {
        this.id = id;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public IdentityModule setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public IdentityModule setFrontImage(String frontImage) {
        this.frontImage = frontImage;
        return this;
    }

    public String getBackImage() {
        return backImage;
    }

    public IdentityModule setBackImage(String backImage) {
        this.backImage = backImage;
        return this;
    }

    public int getIdentityType() {
        return identityType;
    }

    public IdentityModule setIdentityType(int identityType) {
        this.identityType = identityType;
        return this;
    }

    public int getState() {
        return state;
    }

    public IdentityModule setState(int state) {
        this.state = state;
        return this;
    }

}
