// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.PathUtil: per-user folders for chat media under the
// app's files folder.
package com.hyphenate.util;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVideoPath() {
        return dir("video");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    private File dir(String name) {
        String user = EMClient.getInstance().getCurrentUser();
        File root = new File(EMClient.getInstance().getContext().getFilesDir(), "hyphenate");
        File dir = new File(new File(root, user == null ? "_" : user), name);
        dir.mkdirs();
        return dir;
    }
}
