/*
 * Plain holder of user account fields: ids, names, avatar, phone, token, school, credentials, type
 * and a message count. Most setters return this for chaining, but setPhone, setToken,
 * setSchool_id, setId and setMessageCount return void, so a chain must end before any of them.
 */
package com.fentenor.qingzhu.login.module;

/**
 * @class 登录返回数据
 */

public class LoginBean {

    /**
     * Kept separate from the numeric id; nothing here links the two values.
     */
    private String userid;
    private String nameShow;
    /**
     * The int fields default to 0, so 0 cannot be told apart from a value that was never set.
     */
    private int teacher_id;
    private String name;
    private String avatar;
    private String phone;
    private String token;
    private int school_id;
    private int id;
    /**
     * Stays 0 until setMessageCount is called.
     */
    private int messageCount;
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public LoginBean setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    private int type;

    public int getType() {
        return type;
    }

    public LoginBean setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Held exactly as set; nothing in this class masks or clears it.
     */
    private String password;

    public String getPassword() {
        return password;
    }

    public LoginBean setPassword(String password) {
        this.password = password;
        return this;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public LoginBean setCode(String code) {
        this.code = code;
        return this;
    }

    public String getUserid() {
        return userid;
    }

    public LoginBean setUserid(String userid) {
        this.userid = userid;
        return this;
    }

    public String getNameShow() {
        return nameShow;
    }

    public LoginBean setNameShow(String nameShow) {
        this.nameShow = nameShow;
        return this;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public LoginBean setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
        return this;
    }

    public String getName() {
        return name;
    }

    public LoginBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getAvatar() {
        return avatar;
    }

    public LoginBean setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }
}
