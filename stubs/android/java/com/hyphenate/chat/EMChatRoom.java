// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMChatRoom (read by the easeui kit; no caller creates a
// chat room, so the store holds none).
package com.hyphenate.chat;

public class EMChatRoom {
    private String name;

    /**
     * Always null in this stub, since name is never set.
     */
    public String getName() {
        return name;
    }
}
