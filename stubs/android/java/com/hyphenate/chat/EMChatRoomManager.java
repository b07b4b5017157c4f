// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMChatRoomManager: chat rooms of the in-process store
// (EMStore), of which there are none (no caller creates one), so joining one fails as for an unknown room.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager() {
    }

    public EMChatRoom getChatRoom(String roomId) {
        synchronized (EMStore.LOCK) {
            return EMStore.chatRooms.get(roomId);
        }
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room = getChatRoom(roomId);
        if (room == null) {
            callback.onError(EMError.CHATROOM_INVALID_ID, "chat room " + roomId + " not found");
        } else {
            callback.onSuccess(room);
        }
    }

    /**
     * This stub does nothing here, and the listeners are never called; the SDK's leaveChatRoom
     * leaves the room on the server.
     */
    public void leaveChatRoom(String roomId) {
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }
}
