// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMChatRoomChangeListener (registered by easeui; the
// stand-in has no chat room operation that raises an event).
package com.hyphenate;

/**
 * Declares no methods here, unlike the SDK interface with its chat room events.
 */
public interface EMChatRoomChangeListener {
}
