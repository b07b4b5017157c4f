// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.VersionUtils.
package com.hyphenate.util;

import android.content.Context;
import android.os.Build;

public class VersionUtils {
    /** True when both the device and the app's target SDK are Android Q (29) or later. */
    public static boolean isTargetQ(Context context) {
        return Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29;
    }
}
