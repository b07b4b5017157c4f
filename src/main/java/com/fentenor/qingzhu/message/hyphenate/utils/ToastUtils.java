/*
 * Static pass-throughs that send a text or string-resource toast to Toasts.show; the two overloads
 * differ only in argument type.
 */
package com.fentenor.qingzhu.message.hyphenate.utils;

import androidx.annotation.StringRes;

import com.jalvino.utils.view.Toasts;

/**
 * 聊天模块的 toast，交给 com.jalvino.utils.view.Toasts 显示
 */
public class ToastUtils {

    public static void showToast(String message) {
        Toasts.show(message);
    }

    public static void showToast(@StringRes int message) {
        Toasts.show(message);
    }
}
