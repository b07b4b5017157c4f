/*
 * A static toast helper bound to an Application set by init. Before init, both show overloads
 * silently do nothing. Each show cancels any toast still showing and builds a new one, so rapid
 * calls replace the message instead of queuing behind it.
 */
package com.jalvino.utils.view;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class Toasts {

    private static Toast sToast;
    private static Application sApp;

    /**
     * 初始化
     *
     * @param app
     */
    public static void init(Application app) {
        sApp = app;
    }


    /**
     * 显示 Toast
     *
     * @param msg
     */
    public static void show(CharSequence msg) {
        if (sApp == null) {
            return;
        }

        recreate();
        sToast.setText(msg);
        sToast.show();
    }

    /**
     * 显示 Toast
     */
    public static void show(@StringRes int resId) {
        if (sApp == null) {
            return;
        }

        recreate();
        sToast.setText(resId);
        sToast.show();
    }

    private static void recreate() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
        // The empty text is only a placeholder; both show methods overwrite it with setText right
        // after.
        sToast = Toast.makeText(sApp, "", Toast.LENGTH_SHORT);
    }
}
