// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMUserInfo (read by easeui's EaseUser; the stand-in
// keeps no user attributes, so nothing hands one out).
package com.hyphenate.chat;

/**
 * No setters here, so every field stays null and gender stays 0; the SDK's EMUserInfo is filled
 * through setters.
 */
public class EMUserInfo {
    private String userId;
    private String nickName;
    private String avatarUrl;
    private String email;
    private String birth;
    private String signature;
    private String ext;
    private int gender;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getBirth() {
        return birth;
    }

    public String getSignature() {
        return signature;
    }

    public String getExt() {
        return ext;
    }

    public int getGender() {
        return gender;
    }
}
