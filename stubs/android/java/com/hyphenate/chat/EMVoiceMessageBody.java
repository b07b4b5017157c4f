// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMVoiceMessageBody.
package com.hyphenate.chat;

import android.net.Uri;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    EMVoiceMessageBody(Uri localUri, int length) {
        super(localUri);
        this.length = length;
    }

    /** Length in seconds. */
    public int getLength() {
        return length;
    }
}
