/*
 * Plain settings for one menu button, set by the caller and read by SwipeMenuLayout when it builds
 * the row.
 */
package com.jalvino.utils.view.slideview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a SwipeMenu: a background, an icon and a width in px.
 */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable background;
    /**
     * 0 means no icon, and the layout then sets no image.
     */
    private int iconRes;
    /**
     * The default 0 gives a button of no width, which adds nothing to the menu's width.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.mContext = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setIcon(int resId) {
        this.iconRes = resId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    Drawable getBackground() {
        return background;
    }

    int getIcon() {
        return iconRes;
    }

    int getWidth() {
        return width;
    }
}
