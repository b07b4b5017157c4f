/*
 * Reports whether the device has a connected active network.
 */
package com.jalvino.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检查 (needs android.permission.ACCESS_NETWORK_STATE)
 */
public class NetCheckUtil {

    /**
     * true when there is a connected active network.
     */
    public static boolean checkNet(Context context) {
        // 界面还没挂上时 context 为空，用应用的
        Context app = context == null ? com.blankj.utilcode.util.Utils.getApp() : context.getApplicationContext();
        // A missing connectivity service or no active network both count as offline.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // isConnected reflects the link state only, not whether any server can be reached.
        return info != null && info.isConnected();
    }
}
