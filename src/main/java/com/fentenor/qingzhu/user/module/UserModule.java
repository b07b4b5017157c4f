/*
 * Serializable holder for one user's id, a content string and counts of friends, follows, fans and
 * coins. Each setter returns this so values can be chained, and any count never set stays 0.
 */
package com.fentenor.qingzhu.user.module;

import java.io.Serializable;

/**
 * 用户数据
 */

public class UserModule implements Serializable {

    private String userid;//用户id

    private String content;//动态内容

    private int friendCount;//好友数量

    private int followCount;//关注数量

    private int fansCount;//粉丝数量

    private int userCoin;//用户饭友币个数


    public String getUserid() {
        return userid;
    }

    /**
     * Returns this for chaining, like every setter in this class.
     */
    public UserModule setUserid(String userid) {
        this.userid = userid;
        return this;
    }


    public String getContent() {
        return content;
    }

    public UserModule setContent(String content) {
        this.content = content;
        return this;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public UserModule setFriendCount(int friendCount) {
        this.friendCount = friendCount;
        return this;
    }

    public int getFollowCount() {
        return followCount;
    }

    public UserModule setFollowCount(int followCount) {
        this.followCount = followCount;
        return this;
    }

    public int getFansCount() {
        return fansCount;
    }

    public UserModule setFansCount(int fansCount) {
        this.fansCount = fansCount;
        return this;
    }

    public int getUserCoin() {
        return userCoin;
    }

    public UserModule setUserCoin(int userCoin) {
        this.userCoin = userCoin;
        return this;
    }
}
