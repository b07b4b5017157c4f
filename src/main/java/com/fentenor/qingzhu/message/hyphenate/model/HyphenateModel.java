/*
 * Reads and writes chat settings in a private SharedPreferences file. Every instance opens the
 * same named file, so a setting written through one instance is seen by all of them.
 */
package com.fentenor.qingzhu.message.hyphenate.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天模块的本地设置（存在 SharedPreferences 里）：是否接收新消息通知、是否自动登录
 */
public class HyphenateModel {
    private static final String PREFS_NAME = "hyphenate_settings";
    private static final String KEY_MSG_NOTIFICATION = "setting_msg_notification";
    private static final String KEY_AUTO_LOGIN = "auto_login";

    private final SharedPreferences preferences;

    public HyphenateModel(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setSettingMsgNotification(boolean open) {
        // apply writes to disk in the background and returns at once, but the in-memory value is
        // visible straight away.
        preferences.edit().putBoolean(KEY_MSG_NOTIFICATION, open).apply();
    }

    public void setAutoLogin(boolean autoLogin) {
        preferences.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    public boolean isAutoLogin() {
        // Defaults to false, so auto-login stays off until it is set.
        return preferences.getBoolean(KEY_AUTO_LOGIN, false);
    }
}
