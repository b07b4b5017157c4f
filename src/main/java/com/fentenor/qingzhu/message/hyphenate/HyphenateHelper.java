package com.fentenor.qingzhu.message.hyphenate;

import android.content.Context;

import com.fentenor.qingzhu.message.hyphenate.manager.UserProfileManager;
import com.fentenor.qingzhu.message.hyphenate.model.HyphenateModel;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;

/**
 * 环信 SDK 的入口：初始化（App.onCreate 调 init）、设置、当前用户、退出登录
 */
public class HyphenateHelper {
    /**
     * EaseImageView 的圆形头像
     */
    private static final int AVATAR_SHAPE_ROUND = 1;

    private static HyphenateHelper instance;

    private EMOptions options = new EMOptions();
    private HyphenateModel model;
    private UserProfileManager userProfileManager;
    private EaseAvatarOptions avatarOptions;

    private HyphenateHelper() {
    }

    public static synchronized HyphenateHelper getInstance() {
        if (instance == null) {
            instance = new HyphenateHelper();
        }
        return instance;
    }

    public void init(Context context) {
        model = new HyphenateModel(context);
        EMClient.getInstance().init(context, options);
    }

    public EMOptions getOptions() {
        return options;
    }

    public HyphenateModel getModel() {
        return model;
    }

    public EMChatManager getChatManager() {
        return EMClient.getInstance().chatManager();
    }

    public synchronized UserProfileManager getUserProfileManager() {
        if (userProfileManager == null) {
            userProfileManager = new UserProfileManager();
        }
        return userProfileManager;
    }

    public synchronized EaseAvatarOptions getEaseAvatarOptions() {
        if (avatarOptions == null) {
            avatarOptions = new EaseAvatarOptions();
            avatarOptions.setAvatarShape(AVATAR_SHAPE_ROUND);
        }
        return avatarOptions;
    }

    /**
     * 登录成功后设为 true，下次启动时（闪屏）直接用已登录的账号
     */
    public void setAutoLogin(boolean autoLogin) {
        model.setAutoLogin(autoLogin);
    }

    public boolean isAutoLogin() {
        return model != null && model.isAutoLogin();
    }

    /**
     * 退出环信登录；成功后不再自动登录
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                setAutoLogin(false);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }
}
