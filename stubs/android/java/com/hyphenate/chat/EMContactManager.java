// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMContactManager: the logged-in user's contacts and
// black list in the in-process store (EMStore). addContact sends an invitation; two users become contacts when
// the invitation is accepted, which happens at once when EMOptions.setAcceptInvitationAlways(true), when the
// invited user adds the inviter back or calls acceptInvitation. The contact listeners hear of invitations and
// answers addressed to the logged-in user, and of contacts added or deleted on either side; those for a logged-out
// user wait for its next login.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EMContactManager {
    private final List<EMContactListener> listeners = new CopyOnWriteArrayList<>();

    EMContactManager() {
    }

    public void setContactListener(EMContactListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        deliverPending();
    }

    public void removeContactListener(EMContactListener listener) {
        listeners.remove(listener);
    }

    /** Keeps the event for username, then hands over what the logged-in user has waiting. */
    private void notifyUser(String username, Consumer<EMContactListener> event) {
        synchronized (EMStore.LOCK) {
            EMStore.user(username).contactEvents.add(event);
        }
        deliverPending();
    }

    /** Runs the logged-in user's waiting contact events on the listeners (after login or a new listener). */
    void deliverPending() {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || listeners.isEmpty()) {
            return;
        }
        List<Consumer<EMContactListener>> events;
        synchronized (EMStore.LOCK) {
            List<Consumer<EMContactListener>> waiting = EMStore.user(me).contactEvents;
            events = new ArrayList<>(waiting);
            waiting.clear();
        }
        // Listeners run here on the calling thread, inside whichever call raised the event. The
        // SDK calls contact listeners on its own thread instead.
        for (Consumer<EMContactListener> event : events) {
            for (EMContactListener listener : listeners) {
                event.accept(listener);
            }
        }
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
        String text = reason == null ? "" : reason;
        boolean invited = false;
        boolean added = false;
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
                added = mine.contacts.add(toAddUsername);
                theirs.contacts.add(me);
            } else if (!mine.contacts.contains(toAddUsername)) {
                invited = theirs.invitations.put(me, text) == null;
            }
        }
        if (invited) {
            notifyUser(toAddUsername, listener -> listener.onContactInvited(me, text));
        }
        if (added) {
            notifyUser(me, listener -> listener.onContactAdded(toAddUsername));
            notifyUser(toAddUsername, listener -> listener.onContactAdded(me));
        }
    }

    /** Accepts username's waiting invitation: both become contacts and the inviter hears of it. */
    public void acceptInvitation(String username) throws HyphenateException {
        String me = me();
        synchronized (EMStore.LOCK) {
            if (EMStore.user(me).invitations.remove(username) == null) {
                throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "no invitation from " + username);
            }
            EMStore.user(me).contacts.add(username);
            EMStore.user(username).contacts.add(me);
        }
        notifyUser(username, listener -> listener.onFriendRequestAccepted(me));
        notifyUser(me, listener -> listener.onContactAdded(username));
        notifyUser(username, listener -> listener.onContactAdded(me));
    }

    /** Declines username's waiting invitation; the inviter hears of it. */
    public void declineInvitation(String username) throws HyphenateException {
        String me = me();
        synchronized (EMStore.LOCK) {
            if (EMStore.user(me).invitations.remove(username) == null) {
                throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "no invitation from " + username);
            }
        }
        notifyUser(username, listener -> listener.onFriendRequestDeclined(me));
    }

    /** Ends the contact on both sides and deletes the conversation with that user; not being contacts is no error. */
    public void deleteContact(String username) throws HyphenateException {
        String me = me();
        boolean deleted;
        synchronized (EMStore.LOCK) {
            EMStore.UserState mine = EMStore.user(me);
            deleted = mine.contacts.remove(username);
            mine.conversations.remove(username);
            EMStore.user(username).contacts.remove(me);
        }
        if (deleted) {
            notifyUser(me, listener -> listener.onContactDeleted(username));
            notifyUser(username, listener -> listener.onContactDeleted(me));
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
