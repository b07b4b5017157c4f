/*
 * A VideoView that takes the size its parent offers instead of the video's own proportions, so the
 * picture can stretch to fill the area.
 */
package com.fentenor.qingzhu.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fill whatever space the parent offers, ignoring the video's own size
        int width = getDefaultSize(0, widthMeasureSpec);
        // getDefaultSize with a preferred size of 0 returns the spec size for EXACTLY and AT_MOST,
        // but 0 for UNSPECIFIED, so the view collapses inside a parent that does not bound it.
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
