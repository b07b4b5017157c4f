// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMFileMessageBody (base of image / video / voice /
// file bodies). Sender and receiver share one file system here, so the "remote" copy of a file is the sent file
// itself and a download succeeds when that file exists.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.util.EMFileHelper;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus {DOWNLOADING, SUCCESSED, FAILED, PENDING}

    private final Uri localUri;
    EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getLocalUrl() {
        return EMFileHelper.getInstance().getFilePath(localUri);
    }

    public String getFileName() {
        return EMFileHelper.getInstance().getFilename(localUri);
    }

    /**
     * Gives the text of the local URI, whereas the Hyphenate SDK gives the server URL of the
     * uploaded file.
     */
    public String getRemoteUrl() {
        return localUri == null ? null : localUri.toString();
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }

    long fileLength() {
        String path = getLocalUrl();
        return path == null ? 0 : new File(path).length();
    }
}
