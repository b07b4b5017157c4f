// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMVideoMessageBody: duration and thumbnail as given
// by the sender; thumbnail size read from the thumbnail file.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.hyphenate.util.ImageUtils;

import java.io.File;

/**
 * Thumbnail size is read once from the file, with no setThumbnailSize as in the SDK;
 * thumbnailDownloadStatus returns the video's own download status.
 */
public class EMVideoMessageBody extends EMFileMessageBody {
    private final int duration;
    private final Uri thumbUri;
    private final int thumbWidth;
    private final int thumbHeight;

    EMVideoMessageBody(Uri videoUri, String thumbPath, int duration) {
        super(videoUri);
        this.duration = duration;
        this.thumbUri = TextUtils.isEmpty(thumbPath) ? null : Uri.fromFile(new File(thumbPath));
        BitmapFactory.Options options = thumbPath == null ? null : ImageUtils.getBitmapOptions(thumbPath);
        thumbWidth = options == null ? 0 : Math.max(options.outWidth, 0);
        thumbHeight = options == null ? 0 : Math.max(options.outHeight, 0);
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }

    public long getVideoFileLength() {
        return fileLength();
    }

    public Uri getLocalThumbUri() {
        return thumbUri;
    }

    public String getThumbnailUrl() {
        return thumbUri == null ? null : thumbUri.toString();
    }

    public int getThumbnailWidth() {
        return thumbWidth;
    }

    public int getThumbnailHeight() {
        return thumbHeight;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return downloadStatus;
    }
}
