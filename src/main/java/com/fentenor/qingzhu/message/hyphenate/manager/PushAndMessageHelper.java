/*
 * Turns an invite notice into display text by mapping its status to a string resource and filling
 * in the sender's name.
 */
package com.fentenor.qingzhu.message.hyphenate.manager;

import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.message.hyphenate.db.entity.InviteMessage;

/**
 * 通知消息的显示文字
 */
public class PushAndMessageHelper {

    /**
     * 按邀请通知的状态给出提示文字（带发起人）；状态未知时为空串
     */
    public static String getSystemMessage(InviteMessage msg) {
        InviteMessage.InviteMessageStatus status = msg.getStatusEnum();
        if (status == null) {
            return "";
        }
        // from fills the single %s; under String formatting rules a null from appears as the text
        // null.
        return App.getInstance().getString(status.getMsgContent(), msg.getFrom());
    }
}
