// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMGroupReadAck: one member's read receipt of a group message.
package com.hyphenate.chat;

public class EMGroupReadAck {
    private final String from;
    private final String msgId;

    EMGroupReadAck(String from, String msgId) {
        this.from = from;
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getMsgId() {
        return msgId;
    }
}
