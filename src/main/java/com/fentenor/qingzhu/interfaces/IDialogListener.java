/*
 * Two-method callback that a dialog can invoke, one method for each of its two outcomes.
 */
package com.fentenor.qingzhu.interfaces;

public interface IDialogListener {
    void confirm();

    void cancel();
}
