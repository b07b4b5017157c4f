// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMConversation: one user's conversation with a peer,
// group or room, holding its messages in time order (the stand-in's "local database" is this list).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    public enum EMSearchDirection {UP, DOWN}

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    static EMConversationType typeOf(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversationType.ChatRoom;
            default:
                return EMConversationType.Chat;
        }
    }

    /** Adds in time order; a message already held (same id) is replaced. */
    void insert(EMMessage message) {
        synchronized (EMStore.LOCK) {
            int i = indexOf(message.getMsgId());
            if (i >= 0) {
                messages.set(i, message);
                return;
            }
            int at = messages.size();
            while (at > 0 && messages.get(at - 1).getMsgTime() > message.getMsgTime()) {
                at--;
            }
            messages.add(at, message);
        }
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String ext) {
        extField = ext;
    }

    /**
     * Returns every message held. The SDK returns only the messages already loaded into memory.
     * Here loadMoreMsgFromDB only returns a slice and never changes what this returns.
     */
    public List<EMMessage> getAllMessages() {
        synchronized (EMStore.LOCK) {
            return new ArrayList<>(messages);
        }
    }

    public int getAllMsgCount() {
        synchronized (EMStore.LOCK) {
            return messages.size();
        }
    }

    public EMMessage getLastMessage() {
        synchronized (EMStore.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getUnreadMsgCount() {
        synchronized (EMStore.LOCK) {
            int count = 0;
            for (EMMessage m : messages) {
                if (m.direct() == EMMessage.Direct.RECEIVE && m.isUnread()) {
                    count++;
                }
            }
            return count;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (EMStore.LOCK) {
            for (EMMessage m : messages) {
                m.setUnread(false);
            }
        }
    }

    public EMMessage getMessage(String messageId, boolean markAsRead) {
        synchronized (EMStore.LOCK) {
            int i = indexOf(messageId);
            if (i < 0) {
                return null;
            }
            EMMessage m = messages.get(i);
            if (markAsRead) {
                m.setUnread(false);
            }
            return m;
        }
    }

    public void removeMessage(String messageId) {
        synchronized (EMStore.LOCK) {
            int i = indexOf(messageId);
            if (i >= 0) {
                messages.remove(i);
            }
        }
    }

    /** Up to pageSize messages older than startMsgId (the newest ones when startMsgId is empty), oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (EMStore.LOCK) {
            int end = messages.size();
            if (startMsgId != null && !startMsgId.isEmpty()) {
                end = indexOf(startMsgId);
                if (end < 0) {
                    return new ArrayList<>();
                }
            }
            return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
        }
    }

    /** Up to maxCount messages from timeStamp on (DOWN: newer, UP: older), oldest first. */
    public List<EMMessage> searchMsgFromDB(long timeStamp, int maxCount, EMSearchDirection direction) {
        synchronized (EMStore.LOCK) {
            List<EMMessage> found = new ArrayList<>();
            if (direction == EMSearchDirection.DOWN) {
                for (EMMessage m : messages) {
                    if (m.getMsgTime() >= timeStamp && found.size() < maxCount) {
                        found.add(m);
                    }
                }
            } else {
                for (int i = messages.size() - 1; i >= 0 && found.size() < maxCount; i--) {
                    if (messages.get(i).getMsgTime() <= timeStamp) {
                        found.add(0, messages.get(i));
                    }
                }
            }
            return found;
        }
    }
}
