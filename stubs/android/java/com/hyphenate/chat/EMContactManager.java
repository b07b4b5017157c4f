// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMContactManager: the logged-in user's contacts and
// black list in the in-process store (EMStore). addContact sends an invitation; two users become contacts when
// the invitation is accepted, which happens at once when EMOptions.setAcceptInvitationAlways(true) or when the
// invited user adds the inviter back.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    EMContactManager() {
    }

    private static String me() throws HyphenateException {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return me;
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        String me = me();
        synchronized (EMStore.LOCK) {
            return new ArrayList<>(EMStore.user(me).contacts);
        }
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        String me = me();
        synchronized (EMStore.LOCK) {
            return new ArrayList<>(EMStore.user(me).blackList.keySet());
        }
    }

    /** Other devices logged in as the same user: the stand-in has one client only. */
    public List<String> getSelfIdsOnOtherPlatform() throws HyphenateException {
        me();
        return new ArrayList<>();
    }

    public void addContact(String toAddUsername, String reason) throws HyphenateException {
        String me = me();
        synchronized (EMStore.LOCK) {
            if (me.equals(toAddUsername)) {
                throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "can't add yourself");
            }
            if (!EMStore.accounts.containsKey(toAddUsername)) {
                throw new HyphenateException(EMError.USER_NOT_FOUND, "user " + toAddUsername + " not found");
            }
            EMStore.UserState mine = EMStore.user(me);
            EMStore.UserState theirs = EMStore.user(toAddUsername);
            if (mine.invitations.containsKey(toAddUsername)
                    || EMClient.getInstance().getOptions().getAcceptInvitationAlways()) {
                mine.invitations.remove(toAddUsername);
                theirs.invitations.remove(me);
                mine.contacts.add(toAddUsername);
                theirs.contacts.add(me);
            } else if (!mine.contacts.contains(toAddUsername)) {
                theirs.invitations.put(me, reason == null ? "" : reason);
            }
        }
    }

    /** Ends the contact on both sides and deletes the conversation with that user; not being contacts is no error. */
    public void deleteContact(String username) throws HyphenateException {
        String me = me();
        synchronized (EMStore.LOCK) {
            EMStore.UserState mine = EMStore.user(me);
            mine.contacts.remove(username);
            mine.conversations.remove(username);
            EMStore.user(username).contacts.remove(me);
        }
    }

    /** Blocks messages from username; with both, messages to username are blocked too. */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        String me = me();
        synchronized (EMStore.LOCK) {
            if (!EMStore.accounts.containsKey(username)) {
                throw new HyphenateException(EMError.USER_NOT_FOUND, "user " + username + " not found");
            }
            EMStore.user(me).blackList.put(username, both);
        }
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        String me = me();
        synchronized (EMStore.LOCK) {
            EMStore.user(me).blackList.remove(username);
        }
    }
}
