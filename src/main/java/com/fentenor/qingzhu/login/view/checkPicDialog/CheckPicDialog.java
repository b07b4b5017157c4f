/*
 * Keeps one shared CheckPickAlert captcha dialog across callers through a lazily created singleton
 * and a static dialog field, building a new dialog only when none exists or the context changes.
 */
package com.fentenor.qingzhu.login.view.checkPicDialog;

import android.content.Context;

public class CheckPicDialog {
    private static CheckPickAlert mDialog;
    private static CheckPicDialog mGenderDialog;

    public static CheckPicDialog getInstance() {
        if (mGenderDialog == null) {
            mGenderDialog = new CheckPicDialog();
        }
        return mGenderDialog;
    }


    public void waitShow(Context context, CheckPickListener callBack) {
        if (context == null) {
            return;
        }
        // With the same context the existing dialog is reused, so a new callBack is not attached
        // to it.
        if (mDialog == null || mDialog.getContext() != context) {
            mDialog = new CheckPickAlert.Builder(context, callBack).create();
            mDialog.setCancelable(true);
        }
        mDialog.show();
    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Dropping the reference makes the next waitShow build a fresh dialog.
     */
    public void clear() {
        if (mDialog != null) {
            mDialog = null;
        }
    }

}
