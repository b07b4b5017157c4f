// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMGroupManager: groups of the in-process store
// (EMStore). Nothing in the app or in easeui creates a group, so the store holds none unless a caller adds one.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    public EMGroup getGroup(String groupId) {
        synchronized (EMStore.LOCK) {
            return EMStore.groups.get(groupId);
        }
    }

    /** The groups the logged-in user belongs to (none when nobody is logged in). */
    public List<EMGroup> getAllGroups() {
        String me = EMClient.getInstance().getCurrentUser();
        List<EMGroup> joined = new ArrayList<>();
        synchronized (EMStore.LOCK) {
            for (EMGroup group : EMStore.groups.values()) {
                if (group.members.contains(me)) {
                    joined.add(group);
                }
            }
        }
        return joined;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }
}
