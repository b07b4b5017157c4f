/*
 * Receives captcha results: pass time, failure count, or failure limit reached.
 */
package com.fentenor.qingzhu.login.view.checkPicDialog;

public interface CheckPickListener {
    void onAccess(long time);

    void onFailed(int count);

    void onMaxFailed();
}
