/*
 * Wraps another click listener and keeps the time of the last forwarded click to compare each new
 * click against.
 */
package com.jalvino.utils.proxy;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击: forwards a click to the wrapped listener only when the previous forwarded click is
 * at least MIN_CLICK_INTERVAL ms ago; quicker repeats are dropped.
 */
public class ClickProxy implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;

    private final View.OnClickListener origin;
    private long lastClickTime;
    /**
     * False until the first click, so the first click always passes whatever lastClickTime holds.
     */
    private boolean clicked;

    public ClickProxy(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks leave lastClickTime alone: clicks at 1000, 1300 and 1600 ms forward the
        // first and third, since 600 ms separate them.
        if (clicked && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        if (origin != null) {
            origin.onClick(v);
        }
    }
}
