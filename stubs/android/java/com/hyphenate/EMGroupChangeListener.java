// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMGroupChangeListener (registered by easeui; the stand-in
// has no group operation that raises an event).
package com.hyphenate;

/**
 * Declares no methods here, unlike the SDK's group events.
 */
public interface EMGroupChangeListener {
}
