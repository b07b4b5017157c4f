/*
 * Converts between dp and pixels using the display density, and reads the screen width and height
 * in pixels from the default display.
 */
package com.fentenor.qingzhu.tool;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    /**
     * dp转px
     * @param context 上下文
     * @param dpValue dp值
     * @return int
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale;
        try {
            // If the context or its resources cannot be read, the input is returned truncated to
            // int, as if the density were 1.
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        // Adding 0.5 before the cast rounds positive results to the nearest whole number. At
        // density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, so 5 px, where a bare cast would give 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     * @param context 上下文
     * @param pxValue px值
     * @return int
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        // The same rounding applies here: 45 px at density 2 gives 22.5 + 0.5 = 23 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     * @param context 上下文
     * @return int
     */
    public static int getPhoneWidthPixels(Context context) {
        int screenWidth;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(dm);
        // If no WindowManager is returned, dm keeps its default values and the width reads as 0.
        screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     * @param context 上下文
     * @return int
     */
    public static int getPhoneHeightPixels(Context context) {
        int phoneHeightPixels;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(dm);
        phoneHeightPixels = dm.heightPixels;
        return phoneHeightPixels;
    }

}
