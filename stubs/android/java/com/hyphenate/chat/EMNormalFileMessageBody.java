// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMNormalFileMessageBody.
package com.hyphenate.chat;

import android.net.Uri;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    EMNormalFileMessageBody(Uri localUri) {
        super(localUri);
    }

    public long getFileSize() {
        return fileLength();
    }
}
