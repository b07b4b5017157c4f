/*
 * A ViewPager that sets its height to its tallest page, never going below a floor, and that claims
 * horizontal drags only when a switch allows it. onMeasure raises mMaxHeight as it goes, so the
 * height is kept across measure passes. onInterceptTouchEvent sums finger travel within each
 * gesture to decide whether a swipe is horizontal.
 */
package com.fentenor.qingzhu.main.view.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalvino.utils.SystemUtil;

public class ViewPagerCompat extends ViewPager {
    /**
     * Height floor and running maximum: the window height minus 120dp when built from XML, and 0
     * otherwise.
     */
    private int mMaxHeight;
    private boolean isCurrupt=true;
    public void setBoolean(boolean currupt) {
        isCurrupt = currupt;
    }

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, or this cast throws.
        mMaxHeight = SystemUtil.getWindowHeight((Activity) context) - SystemUtil.dp2px(context, 120.0F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Height is the largest of the children's heights and the height kept so far
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Example: with a floor of 1500 and pages of 800 and 1700, the result is 1700, which
            // becomes the new floor; a later pass with only the 800 page still gives 1700, and
            // with no children the height stays 0.
            height = Math.max(child.getMeasuredHeight(), mMaxHeight);
            mMaxHeight = height;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float xDistance, yDistance, xLast, yLast;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Example: moves of (8,3) then (5,2) give 13 against 5, so the pager returns
                // isCurrupt; if that is false, the child keeps the drag.
                if (xDistance > yDistance && xDistance > 10) {
                    return isCurrupt;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
