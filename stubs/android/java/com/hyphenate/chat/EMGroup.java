// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMGroup: a group of the in-process store.
package com.hyphenate.chat;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike the SDK's EMGroup, the members get no public getter such as getMembers.
 */
public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String owner;
    final Set<String> members = new LinkedHashSet<>();

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        members.add(owner);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }
}
