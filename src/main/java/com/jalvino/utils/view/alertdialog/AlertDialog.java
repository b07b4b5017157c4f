/*
 * Process-wide singleton holding at most one Dialog; clear() dismisses it if it is still showing
 * and drops the reference either way.
 */
package com.jalvino.utils.view.alertdialog;

import android.app.Dialog;

/**
 * 全局提示框管理 (单例): holds the dialog currently shown through it; clear() closes and releases
 * it, so an activity calls it when it is destroyed.
 */
public class AlertDialog {
    private static volatile AlertDialog instance;

    private Dialog mDialog;

    private AlertDialog() {
    }

    /**
     * Double-checked locking; the volatile field makes the new instance visible to other threads
     * once it is assigned.
     */
    public static AlertDialog getInstance() {
        if (instance == null) {
            synchronized (AlertDialog.class) {
                if (instance == null) {
                    instance = new AlertDialog();
                }
            }
        }
        return instance;
    }

    public void clear() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }
}
