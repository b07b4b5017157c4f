// Part of the Hyphenate chat SDK stand-in (no counterpart in the real SDK): the in-process "IM server" state that
// the real SDK keeps on Hyphenate's servers and in its local database: accounts, each user's contacts, pending
// invitations, black list and conversations, plus groups, chat rooms and group read receipts. Process-wide,
// shared by every EMClient login; lost when the process ends.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class EMStore {
    static final Object LOCK = new Object();

    /** username → password */
    static final Map<String, String> accounts = new HashMap<>();
    static final Map<String, UserState> users = new HashMap<>();
    static final Map<String, EMGroup> groups = new LinkedHashMap<>();
    static final Map<String, EMChatRoom> chatRooms = new LinkedHashMap<>();
    /** message id → read receipts of that group message */
    static final Map<String, java.util.List<EMGroupReadAck>> groupReadAcks = new HashMap<>();

    static final class UserState {
        final Set<String> contacts = new LinkedHashSet<>();
        /** blocked user → whether the block goes both ways */
        final Map<String, Boolean> blackList = new LinkedHashMap<>();
        /** inviter → reason, invitations waiting for this user */
        final Map<String, String> invitations = new LinkedHashMap<>();
        /** contact events (invited, accepted, declined) kept until this user is logged in with a listener */
        final java.util.List<java.util.function.Consumer<com.hyphenate.EMContactListener>> contactEvents = new java.util.ArrayList<>();
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    }

    private EMStore() {
    }

    static UserState user(String username) {
        synchronized (LOCK) {
            UserState state = users.get(username);
            if (state == null) {
                state = new UserState();
                users.put(username, state);
            }
            return state;
        }
    }

    static EMConversation conversation(String username, String id, EMConversation.EMConversationType type, boolean create) {
        synchronized (LOCK) {
            if (username == null || id == null) {
                return null;
            }
            Map<String, EMConversation> conversations = user(username).conversations;
            EMConversation conversation = conversations.get(id);
            if (conversation == null && create) {
                conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /** Whether a message from sender may reach receiver (neither side's black list stops it). */
    static boolean canReach(String sender, String receiver) {
        synchronized (LOCK) {
            if (user(receiver).blackList.containsKey(sender)) {
                return false;
            }
            return !Boolean.TRUE.equals(user(sender).blackList.get(receiver));
        }
    }
}
