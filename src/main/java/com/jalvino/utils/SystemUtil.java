/*
 * Gathers screen, status bar and keyboard helpers. The size and dp calls pass straight to
 * AppUtils; the rest use the window and InputMethodManager.
 */
package com.jalvino.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fentenor.qingzhu.tool.AppUtils;

/**
 * 屏幕、状态栏和软键盘工具
 */
public class SystemUtil {

    /**
     * dp转px (rounded, see AppUtils.dp2px)
     */
    public static int dp2px(Context context, float dpValue) {
        return AppUtils.dp2px(context, dpValue);
    }

    /**
     * 屏幕宽度 (px)
     */
    public static int getWindowWith(Activity activity) {
        return AppUtils.getPhoneWidthPixels(activity);
    }

    /**
     * 屏幕高度 (px)
     */
    public static int getWindowHeight(Activity activity) {
        return AppUtils.getPhoneHeightPixels(activity);
    }

    /**
     * 状态栏文字和图标改成深色 (Android 6.0 起); the other system-UI flags are kept.
     */
    public static void setDarkStatusFont(View decorView) {
        if (decorView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(Activity activity) {
        // A null activity or a missing input service ends the call with no effect.
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // With no focused view, the decor view's window token is used, so the keyboard is still
        // hidden for this window.
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        // Flags 0 puts no limit on hiding, so the keyboard closes however it was shown.
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * 软键盘开关切换: opens it when hidden, closes it when shown.
     */
    public static void closeOrOpenKeybord(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Show flags 0 opens the keyboard normally. HIDE_NOT_ALWAYS closes it unless it was
            // opened with SHOW_FORCED.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
