/*
 * Shares one cached ClearCacheAler in a static field. waitShow rebuilds it only when none exists
 * or the context differs, dismiss hides it, and clear drops it so that the next waitShow builds a
 * new one.
 */
package com.fentenor.qingzhu.setting.view.clearcache;

import android.content.Context;

import com.fentenor.qingzhu.interfaces.IDialogListener;

public class ClearDialog {
    private static ClearCacheAler mDialog;
    private static ClearDialog mGenderDialog;


    public static ClearDialog getInstanece() {
        if (mGenderDialog == null) {
            mGenderDialog = new ClearDialog();
        }
        return mGenderDialog;
    }

    public void waitShow(Context mContext, IDialogListener iDialogListener) {
        if (mContext == null) {
            return;
        }
        // When the dialog is reused for the same context, the listener passed in this call is
        // ignored and the one from the first build stays in place.
        if (mDialog == null || mDialog.getContext() != mContext) {
            mDialog = new ClearCacheAler.Builder(mContext,iDialogListener).create();
            mDialog.setCancelable(true);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void clear() {
        if (mDialog != null) {
            mDialog = null;
        }
    }
}
