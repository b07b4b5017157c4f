/*
 * Builds a new EaseUser from the Hyphenate client's current username on every call; nothing is
 * cached.
 */
package com.fentenor.qingzhu.message.hyphenate.manager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 当前登录的环信用户
 */
public class UserProfileManager {

    /**
     * 当前登录的环信用户，用户名就是 userid；没登录时用户名为 null
     */
    public EaseUser getCurrentUserInfo() {
        return new EaseUser(EMClient.getInstance().getCurrentUser());
    }
}
