// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.EMFileHelper: paths, names and existence of message
// files given as file:// or content:// Uris (or bare paths).
package com.hyphenate.util;

import android.content.ContentResolver;
import android.net.Uri;

import com.hyphenate.chat.EMClient;

import java.io.File;
import java.io.InputStream;

public class EMFileHelper {
    private static final EMFileHelper INSTANCE = new EMFileHelper();

    public static EMFileHelper getInstance() {
        return INSTANCE;
    }

    public String getFilePath(Uri uri) {
        if (uri == null) {
            return "";
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return uri.toString();
    }

    public String getFilename(Uri uri) {
        if (uri == null) {
            return "";
        }
        String last = uri.getLastPathSegment();
        return last == null ? "" : last;
    }

    public boolean isFileExist(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        try (InputStream in = EMClient.getInstance().getContext().getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }
}
