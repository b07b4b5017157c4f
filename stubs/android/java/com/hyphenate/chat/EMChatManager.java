// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMChatManager: sends messages between the accounts of
// the in-process store (EMStore) and keeps the logged-in user's conversations. A sent message is stored in the
// sender's conversation and, as a RECEIVE copy with the same id, in each receiver's; the listeners registered
// here hear about messages addressed to the logged-in user. Callbacks run at once on the calling thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMFileHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EMChatManager {
    private static final long RECALL_LIMIT_MS = 2 * 60 * 1000;

    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private static String me() {
        return EMClient.getInstance().getCurrentUser();
    }

    private void notifyUser(String username, Consumer<EMMessageListener> event) {
        if (username != null && username.equals(me())) {
            for (EMMessageListener listener : listeners) {
                event.accept(listener);
            }
        }
    }

    /** Who receives a message of this chat type sent by sender to "to"; throws when it cannot be delivered. */
    private static List<String> receivers(String sender, EMMessage message) throws HyphenateException {
        String to = message.getTo();
        if (to == null || to.isEmpty()) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "message has no receiver");
        }
        List<String> receivers = new ArrayList<>();
        switch (message.getChatType()) {
            case GroupChat: {
                EMGroup group = EMStore.groups.get(to);
                if (group == null) {
                    throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + to + " not found");
                }
                if (!group.members.contains(sender)) {
                    throw new HyphenateException(EMError.GROUP_NOT_JOINED, "not a member of group " + to);
                }
                receivers.addAll(group.members);
                receivers.remove(sender);
                break;
            }
            // Messages to a chat room always fail here with CHATROOM_INVALID_ID, whereas the SDK
            // delivers them to the room's members.
            case ChatRoom:
                throw new HyphenateException(EMError.CHATROOM_INVALID_ID, "chat room " + to + " not found");
            default:
                if (!EMStore.accounts.containsKey(to)) {
                    throw new HyphenateException(EMError.USER_NOT_FOUND, "user " + to + " not found");
                }
                if (!EMStore.canReach(sender, to)) {
                    throw new HyphenateException(EMError.USER_PERMISSION_DENIED, "blocked by the black list");
                }
                receivers.add(to);
        }
        return receivers;
    }

    /**
     * The SDK sends asynchronously. Here, storing the message, the sender's callback and every
     * receiver's listener event all finish before sendMessage returns.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.statusCallback;
        String sender = me();
        Map<String, EMMessage> delivered = new LinkedHashMap<>();
        message.setStatus(EMMessage.Status.INPROGRESS);
        try {
            if (sender == null) {
                throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
            }
            synchronized (EMStore.LOCK) {
                message.setFrom(sender);
                message.setDirection(EMMessage.Direct.SEND);
                boolean keep = message.getType() != EMMessage.Type.CMD;
                EMConversation.EMConversationType type = EMConversation.typeOf(message.getChatType());
                if (keep && message.getTo() != null) {
                    // kept on the sender's side even when it can't be delivered (shown as failed, can be resent)
                    EMStore.conversation(sender, message.conversationId(), type, true).insert(message);
                }
                List<String> receivers = receivers(sender, message);
                message.setStatus(EMMessage.Status.SUCCESS);
                message.progress = 100;
                for (String receiver : receivers) {
                    EMMessage copy = message.receivedCopy();
                    if (keep) {
                        EMStore.conversation(receiver, copy.conversationId(), type, true).insert(copy);
                    }
                    delivered.put(receiver, copy);
                }
                message.delivered = !receivers.isEmpty();
            }
        } catch (HyphenateException e) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.getDescription());
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (Map.Entry<String, EMMessage> entry : delivered.entrySet()) {
            List<EMMessage> list = Collections.singletonList(entry.getValue());
            if (message.getType() == EMMessage.Type.CMD) {
                notifyUser(entry.getKey(), l -> l.onCmdMessageReceived(list));
            } else {
                notifyUser(entry.getKey(), l -> l.onMessageReceived(list));
            }
        }
    }

    /** Stores a message in the logged-in user's conversation without sending it. */
    public void saveMessage(EMMessage message) {
        EMConversation conversation = EMStore.conversation(me(), message.conversationId(),
                EMConversation.typeOf(message.getChatType()), true);
        if (conversation != null) {
            conversation.insert(message);
        }
    }

    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = EMStore.conversation(me(), message.conversationId(), null, false);
        if (conversation == null || conversation.getMessage(message.getMsgId(), false) == null) {
            return false;
        }
        conversation.insert(message);
        return true;
    }

    public EMMessage getMessage(String messageId) {
        synchronized (EMStore.LOCK) {
            if (me() == null) {
                return null;
            }
            for (EMConversation conversation : EMStore.user(me()).conversations.values()) {
                EMMessage message = conversation.getMessage(messageId, false);
                if (message != null) {
                    return message;
                }
            }
            return null;
        }
    }

    public EMConversation getConversation(String username) {
        return EMStore.conversation(me(), username, null, false);
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return EMStore.conversation(me(), username, type, createIfNotExists);
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMStore.LOCK) {
            if (me() == null) {
                return new LinkedHashMap<>();
            }
            return new LinkedHashMap<>(EMStore.user(me()).conversations);
        }
    }

    /**
     * deleteMessages is ignored here, and the conversation is dropped from the map either way; in
     * the SDK, the flag decides whether its stored messages are deleted too.
     */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        synchronized (EMStore.LOCK) {
            return me() != null && EMStore.user(me()).conversations.remove(username) != null;
        }
    }

    /** Read receipt for one received message: the sender's copy becomes acked. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (!EMClient.getInstance().getOptions().getRequireAck()) {
            return;
        }
        String me = me();
        if (me == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        List<EMMessage> read = new ArrayList<>();
        synchronized (EMStore.LOCK) {
            EMConversation mine = EMStore.conversation(me, to, null, false);
            EMMessage received = mine == null ? null : mine.getMessage(messageId, false);
            if (received != null) {
                received.acked = true;
            }
            EMConversation theirs = EMStore.conversation(to, me, null, false);
            EMMessage sent = theirs == null ? null : theirs.getMessage(messageId, false);
            if (sent != null && sent.direct() == EMMessage.Direct.SEND) {
                sent.acked = true;
                read.add(sent);
            }
        }
        if (!read.isEmpty()) {
            notifyUser(to, l -> l.onMessageRead(read));
        }
    }

    /** Read receipt for a whole conversation: every message the peer sent to the logged-in user becomes acked. */
    public void ackConversationRead(String conversationId) throws HyphenateException {
        if (!EMClient.getInstance().getOptions().getRequireAck()) {
            return;
        }
        String me = me();
        if (me == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        List<EMMessage> read = new ArrayList<>();
        synchronized (EMStore.LOCK) {
            EMConversation mine = EMStore.conversation(me, conversationId, null, false);
            if (mine != null) {
                for (EMMessage m : mine.getAllMessages()) {
                    if (m.direct() == EMMessage.Direct.RECEIVE) {
                        m.acked = true;
                    }
                }
            }
            EMConversation theirs = EMStore.conversation(conversationId, me, null, false);
            if (theirs != null) {
                for (EMMessage m : theirs.getAllMessages()) {
                    if (m.direct() == EMMessage.Direct.SEND && !m.acked) {
                        m.acked = true;
                        read.add(m);
                    }
                }
            }
        }
        if (!read.isEmpty()) {
            notifyUser(conversationId, l -> l.onMessageRead(read));
        }
    }

    /** Read receipt for a group message: recorded for asyncFetchGroupReadAcks and counted on the sender's copy. */
    public void ackGroupMessageRead(String to, String messageId, String ext) throws HyphenateException {
        String me = me();
        if (me == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        EMGroupReadAck ack = new EMGroupReadAck(me, messageId);
        String sender;
        synchronized (EMStore.LOCK) {
            EMConversation mine = EMStore.conversation(me, to, null, false);
            EMMessage received = mine == null ? null : mine.getMessage(messageId, false);
            if (received == null) {
                throw new HyphenateException(EMError.MESSAGE_INVALID, "message " + messageId + " not found");
            }
            List<EMGroupReadAck> acks = EMStore.groupReadAcks.get(messageId);
            if (acks == null) {
                acks = new ArrayList<>();
                EMStore.groupReadAcks.put(messageId, acks);
            }
            for (EMGroupReadAck old : acks) {
                if (old.getFrom().equals(me)) {
                    return;
                }
            }
            acks.add(ack);
            received.acked = true;
            sender = received.getFrom();
            EMConversation theirs = EMStore.conversation(sender, to, null, false);
            EMMessage sent = theirs == null ? null : theirs.getMessage(messageId, false);
            if (sent != null) {
                sent.groupAckCount++;
            }
        }
        notifyUser(sender, l -> l.onGroupMessageRead(Collections.singletonList(ack)));
    }

    /** Read receipts of a group message, pageSize at a time, from the index startAckId. */
    public void asyncFetchGroupReadAcks(String msgId, int pageSize, String startAckId,
                                        EMValueCallBack<EMCursorResult<EMGroupReadAck>> callBack) {
        List<EMGroupReadAck> page;
        synchronized (EMStore.LOCK) {
            List<EMGroupReadAck> acks = EMStore.groupReadAcks.get(msgId);
            if (acks == null) {
                acks = new ArrayList<>();
            }
            int start = 0;
            try {
                // Here startAckId is a list index, and text that is not a number starts from 0,
                // whereas the SDK takes the id of a read receipt.
                start = startAckId == null || startAckId.isEmpty() ? 0 : Integer.parseInt(startAckId);
            } catch (NumberFormatException ignored) {
            }
            int end = Math.min(acks.size(), start + pageSize);
            page = start < end ? new ArrayList<>(acks.subList(start, end)) : new ArrayList<>();
        }
        callBack.onSuccess(new EMCursorResult<>(page));
    }

    /** The "server history" of a conversation: here the same messages the store keeps, pageSize older than startMsgId. */
    public void asyncFetchHistoryMessage(String conversationId, EMConversation.EMConversationType type, int pageSize,
                                         String startMsgId, EMValueCallBack<EMCursorResult<EMMessage>> callBack) {
        if (me() == null) {
            callBack.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        EMConversation conversation = EMStore.conversation(me(), conversationId, type, false);
        List<EMMessage> page = conversation == null ? new ArrayList<>() : conversation.loadMoreMsgFromDB(startMsgId, pageSize);
        callBack.onSuccess(new EMCursorResult<>(page));
    }

    /** Takes back a message sent by the logged-in user from every conversation that holds it (within 2 minutes). */
    public void recallMessage(EMMessage message) throws HyphenateException {
        String me = me();
        if (me == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (message.direct() != EMMessage.Direct.SEND || !me.equals(message.getFrom())) {
            throw new HyphenateException(EMError.USER_PERMISSION_DENIED, "only the sender can recall a message");
        }
        if (System.currentTimeMillis() - message.getMsgTime() > RECALL_LIMIT_MS) {
            throw new HyphenateException(EMError.MESSAGE_RECALL_TIME_LIMIT, "recall time limit exceeded");
        }
        Map<String, EMMessage> recalled = new LinkedHashMap<>();
        synchronized (EMStore.LOCK) {
            List<String> receivers = receivers(me, message);
            EMConversation mine = EMStore.conversation(me, message.conversationId(), null, false);
            if (mine != null) {
                mine.removeMessage(message.getMsgId());
            }
            String id = message.getChatType() == EMMessage.ChatType.Chat ? me : message.getTo();
            for (String receiver : receivers) {
                EMConversation theirs = EMStore.conversation(receiver, id, null, false);
                EMMessage copy = theirs == null ? null : theirs.getMessage(message.getMsgId(), false);
                if (copy != null) {
                    theirs.removeMessage(copy.getMsgId());
                    recalled.put(receiver, copy);
                }
            }
        }
        for (Map.Entry<String, EMMessage> entry : recalled.entrySet()) {
            notifyUser(entry.getKey(), l -> l.onMessageRecalled(Collections.singletonList(entry.getValue())));
        }
    }

    /** Sender and receiver share the file system, so the attachment is "downloaded" when the sent file exists. */
    public void downloadAttachment(EMMessage message) {
        download(message);
    }

    /**
     * Checks the message's main local file exactly as for an attachment, whereas the SDK fetches
     * only the thumbnail.
     */
    public void downloadThumbnail(EMMessage message) {
        download(message);
    }

    private void download(EMMessage message) {
        EMCallBack callback = message.statusCallback;
        if (!(message.getBody() instanceof EMFileMessageBody)) {
            if (callback != null) {
                callback.onError(EMError.MESSAGE_INVALID, "message has no attachment");
            }
            return;
        }
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        if (EMFileHelper.getInstance().isFileExist(body.getLocalUri())) {
            body.downloadStatus = EMFileMessageBody.EMDownloadStatus.SUCCESSED;
            message.progress = 100;
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            body.downloadStatus = EMFileMessageBody.EMDownloadStatus.FAILED;
            if (callback != null) {
                callback.onError(EMError.FILE_NOT_FOUND, "file not found");
            }
        }
    }

    public void setVoiceMessageListened(EMMessage message) {
        message.listened = true;
    }
}
