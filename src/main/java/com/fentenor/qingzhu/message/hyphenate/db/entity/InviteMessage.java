/*
 * Room entity for one invite notification. The status column holds an InviteMessageStatus name as
 * a string. getStatusEnum turns that string back into the enum, and the enum supplies a string
 * resource that PushAndMessageHelper formats with the sender. Because time is the primary key, two
 * notices with the same time share one row.
 */
package com.fentenor.qingzhu.message.hyphenate.db.entity;

import androidx.annotation.StringRes;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fentenor.qingzhu.R;

/**
 * 好友/群邀请通知，表 em_invite_message 的实体（按 time 做主键，列见 AppDatabase_Impl）。
 * status 列存 InviteMessageStatus 的名字。
 */
@Entity(tableName = "em_invite_message")
public class InviteMessage {
    private int id;
    private String from;
    @PrimaryKey
    private long time;
    private String reason;
    private String type;
    /**
     * Any string can be stored here, but only an exact constant name maps back to an enum value.
     */
    private String status;
    private String groupId;
    private String groupName;
    private String groupInviter;
    private String nickName;
    private String userlogo;
    private boolean isUnread;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupInviter() {
        return groupInviter;
    }

    public void setGroupInviter(String groupInviter) {
        this.groupInviter = groupInviter;
    }

    public String getUserlogo() {
        return userlogo;
    }

    public void setUserlogo(String userlogo) {
        this.userlogo = userlogo;
    }

    public boolean isUnread() {
        return isUnread;
    }

    public void setUnread(boolean unread) {
        isUnread = unread;
    }

    /**
     * Returns null both for a null status and for a string that matches no constant name, because
     * valueOf throws IllegalArgumentException on unknown names. The match is case-sensitive:
     * "AGREED" gives AGREED, while "agreed" gives null.
     */
    public InviteMessageStatus getStatusEnum() {
        if (status == null) {
            return null;
        }
        try {
            return InviteMessageStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 通知的状态；getMsgContent 是带一个 %s（对方）的提示文字
     */
    public enum InviteMessageStatus {
        /** 收到好友邀请 */
        BEINVITEED(R.string.msghx_invite_beinviteed),
        /** 收到入群申请 */
        BEAPPLYED(R.string.msghx_invite_beapplyed),
        /** 收到入群邀请 */
        GROUPINVITATION(R.string.msghx_invite_groupinvitation),
        /** 对方同意了我的好友申请 */
        BEAGREED(R.string.msghx_invite_beagreed),
        /** 我同意了对方的好友申请 */
        AGREED(R.string.msghx_invite_agreed),
        /** 我拒绝了对方的好友申请 */
        REFUSED(R.string.newfriends_invite_refused);

        private final int msgContent;

        /**
         * Each constant fixes its text resource where it is declared; the resource is turned into
         * text only when a Context formats it.
         */
        InviteMessageStatus(@StringRes int msgContent) {
            this.msgContent = msgContent;
        }

        @StringRes
        public int getMsgContent() {
            return msgContent;
        }
    }
}
