/*
 * Wraps the Hyphenate chat SDK as a process-wide singleton. init builds the model, configures and
 * starts EaseIM, and registers one contact listener. That listener writes invites to the current
 * user's database and posts friendship changes on LiveDataBus. Other code reaches the SDK
 * managers, the shared options and the lazily built avatar and profile helpers through
 * getInstance. init must run before setAutoLogin, because that method calls into the model that
 * init creates; isAutoLogin instead reports false while the model is missing. logout clears
 * auto-login only after the SDK confirms success.
 */
package com.fentenor.qingzhu.message.hyphenate;

import android.content.Context;

import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.message.hyphenate.db.dao.InviteMessageDao;
import com.fentenor.qingzhu.message.hyphenate.db.entity.InviteMessage;
import com.fentenor.qingzhu.message.hyphenate.manager.UserProfileManager;
import com.fentenor.qingzhu.message.hyphenate.model.HyphenateModel;
import com.fentenor.qingzhu.tool.Constant;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseAvatarOptions;

/**
 * 环信 SDK 的入口：初始化（App.onCreate 调 init）、设置、当前用户、退出登录
 */
public class HyphenateHelper {
    /**
     * EaseImageView 的圆形头像
     */
    private static final int AVATAR_SHAPE_ROUND = 1;

    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from
     * building two instances.
     */
    private static HyphenateHelper instance;

    /**
     * Created with the helper and handed to EaseIM in init; getOptions returns this same object.
     */
    private EMOptions options = new EMOptions();
    private HyphenateModel model;
    private UserProfileManager userProfileManager;
    private EaseAvatarOptions avatarOptions;
    private EMContactListener contactListener;
    /**
     * time 是邀请表的主键：同一毫秒到的几条邀请依次往后错开 1 毫秒
     */
    private long lastInviteTime;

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
        // 好友邀请要对方在“新朋友”里同意，不自动接受
        options.setAcceptInvitationAlways(false);
        // easeui 的界面（会话列表）要 EaseIM 初始化过，它再初始化 EMClient
        EaseIM.getInstance().init(context, options);
        // Without this removal, calling init a second time would leave the old listener registered
        // as well, and every invite would be stored twice.
        if (contactListener != null) {
            EMClient.getInstance().contactManager().removeContactListener(contactListener);
        }
        contactListener = new EMContactListener() {
            @Override
            public void onContactInvited(String username, String reason) {
                // The BEINVITEED constant is used as spelled, because its name() string is what
                // gets stored as the status.
                saveInviteMessage(context, username, reason, InviteMessage.InviteMessageStatus.BEINVITEED);
            }

            @Override
            public void onFriendRequestAccepted(String username) {
                saveInviteMessage(context, username, null, InviteMessage.InviteMessageStatus.BEAGREED);
                // Besides storing the acceptance, this posts the accepting user's id on the same
                // key that onContactAdded uses.
                LiveDataBus.get().with(Constant.UPDATE_FRENDSHIP_KEY, String.class).postValue(username);
            }

            @Override
            public void onFriendRequestDeclined(String username) {
            }

            // 好友关系变了，打开着的对方主页重新查关系
            @Override
            public void onContactAdded(String username) {
                LiveDataBus.get().with(Constant.UPDATE_FRENDSHIP_KEY, String.class).postValue(username);
            }

            @Override
            public void onContactDeleted(String username) {
                LiveDataBus.get().with(Constant.UPDATE_FRENDSHIP_KEY, String.class).postValue(username);
            }
        };
        EMClient.getInstance().contactManager().setContactListener(contactListener);
    }

    /**
     * 收到的邀请/对方同意存进当前用户的库（库没打开时不存）
     */
    private synchronized void saveInviteMessage(Context context, String from, String reason, InviteMessage.InviteMessageStatus status) {
        InviteMessageDao dao = DemoDbHelper.getInstance(context).getInviteMessageDao();
        if (dao == null) {
            return;
        }
        // Keeps keys strictly increasing. If the clock reads 1000 and the last key was 1000, the
        // new key is 1001, and another call still at 1000 gets 1002. Once the clock passes these
        // values it is used as is. synchronized stops two SDK callbacks from reading the same
        // lastInviteTime.
        lastInviteTime = Math.max(System.currentTimeMillis(), lastInviteTime + 1);
        InviteMessage msg = new InviteMessage();
        msg.setFrom(from);
        msg.setReason(reason);
        msg.setTime(lastInviteTime);
        // The status is stored as the enum constant's name, so renaming a constant changes the
        // text that later reads must match.
        msg.setStatus(status.name());
        // Every new entry starts unread.
        msg.setUnread(true);
        dao.insert(msg);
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

    /**
     * Built on first request and then kept for the life of the process.
     */
    public synchronized UserProfileManager getUserProfileManager() {
        if (userProfileManager == null) {
            userProfileManager = new UserProfileManager();
        }
        return userProfileManager;
    }

    public synchronized EaseAvatarOptions getEaseAvatarOptions() {
        if (avatarOptions == null) {
            avatarOptions = new EaseAvatarOptions();
            // Set once at creation. All callers share this one options object, so a caller that
            // changes its shape changes it for everyone.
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
        // Returns false before init, while model is still null.
        return model != null && model.isAutoLogin();
    }

    /**
     * 退出环信登录；成功后不再自动登录
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Cleared only on success; a failed logout leaves the auto-login flag as it was.
                setAutoLogin(false);
                // callback may be null; each result is forwarded only when a callback was given.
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
