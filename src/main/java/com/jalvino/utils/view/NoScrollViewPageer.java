/*
 * A ViewPager whose swiping can be switched off with a flag, and whose page-change scroll duration
 * can be fixed. When noScroll is true, both touch callbacks return false, so the pager neither
 * consumes nor steals touches. setViewPagerScroller uses reflection to swap ViewPager's private
 * scroller for one that ignores the requested duration.
 */
package com.jalvino.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 不可滑动ViewPager
 */

public class NoScrollViewPageer extends ViewPager {
    /**
     * Read on every touch event; false by default, so the pager behaves like a plain ViewPager
     * until setNoScroll(true) is called.
     */
    private boolean noScroll = false;

    public NoScrollViewPageer(Context context) {
        super(context);
    }

    public NoScrollViewPageer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so it goes back to the parent and no page
        // drag starts.
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to child views, so a swipe over a child never becomes a
        // page drag.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    /**
     * 通过反射替换 Scroller，使翻页滚动固定使用指定时长
     */
    public void setViewPagerScroller(final int outduration) {
        // If either field is missing or inaccessible, the exception is swallowed and the default
        // scroller stays in place.
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reuses ViewPager's own static interpolator, read with get(null) because the field is
            // static, so only the duration differs from the default animation.
            Scroller scroller = new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Discards the duration ViewPager computed and uses outduration, so every
                    // animated page change lasts the same time.
                    super.startScroll(startX, startY, dx, dy, outduration);
                }
            };
            scrollerField.set(this, scroller);
        } catch (NoSuchFieldException e) {

        } catch (IllegalAccessException e) {

        }
    }
}
