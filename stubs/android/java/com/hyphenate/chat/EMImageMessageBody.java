// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMImageMessageBody: size read from the image file;
// the thumbnail is the image itself.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.hyphenate.util.ImageUtils;

public class EMImageMessageBody extends EMFileMessageBody {
    private final int width;
    private final int height;

    EMImageMessageBody(Uri localUri) {
        super(localUri);
        BitmapFactory.Options options = ImageUtils.getBitmapOptions(EMClient.getInstance().getContext(), localUri);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * This is the full image's URI, while the Hyphenate SDK gives the server URL of a separate
     * thumbnail.
     */
    public String getThumbnailUrl() {
        return getRemoteUrl();
    }

    public Uri thumbnailLocalUri() {
        return getLocalUri();
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return downloadStatus;
    }
}
