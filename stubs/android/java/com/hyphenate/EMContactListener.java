// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMContactListener (friend-request events of the in-process
// chat store): registered with EMContactManager.setContactListener, called for the logged-in user.
package com.hyphenate;

public interface EMContactListener {
    /** username invited the logged-in user, with this reason */
    void onContactInvited(String username, String reason);

    /** username accepted the logged-in user's invitation */
    void onFriendRequestAccepted(String username);

    /** username declined the logged-in user's invitation */
    void onFriendRequestDeclined(String username);

    /** username became a contact of the logged-in user */
    void onContactAdded(String username);

    /** username is no longer a contact of the logged-in user */
    void onContactDeleted(String username);
}
