/*
 * Sets up a non-looping LoopView wheel picker and fades views in or out. The fade methods keep
 * their last AlphaAnimation in a field, so a repeat call cancels the earlier one of the same kind.
 */
package com.fentenor.qingzhu.tool;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.fentenor.qingzhu.user.view.wheelview.LoopView;

import java.util.List;

public class PopwinUtil {
    /**
     * Last fade-in started, kept so the next setShowAnimation call can cancel it first.
     */
    AlphaAnimation mShowAnimation;
    AlphaAnimation mHideAnimation;

    public static void setLoopView(List<String> mOptions1Items, LoopView loopView, float textSize, int visibleCount, int index) {
        //设置内容
        loopView.setItems(mOptions1Items);
        //设置字体颜色
        //item 内容文字颜色
        loopView.setCenterTextColor(Color.parseColor("#2b2b2b"));
        //边界线颜色
        loopView.setDividerColor(Color.parseColor("#e9e9e9"));
        //设置字体大小
        loopView.setTextSize(textSize);
        //设定初始值
        loopView.setCurrentPosition(index);
        loopView.setItemsVisibleCount(visibleCount);
        //禁止循环滚动
        loopView.setNotLoop();
    }

    public void setShowAnimation(View view, int duration) {
        if (view == null) return;
        // A duration of zero is still accepted and makes the fade finish at once.
        if (duration < 0) return;
        if (null != mShowAnimation) {
            mShowAnimation.cancel();
        }
        mShowAnimation = new AlphaAnimation(0f, 1.0f);
        mShowAnimation.setDuration(duration);
        // Without fill-after the view would jump back to its pre-animation alpha once the fade
        // ends.
        mShowAnimation.setFillAfter(true);
        view.startAnimation(mShowAnimation);
    }

    public void setHideAnimation(View view, int duration) {
        if (null == view) return;
        if (duration < 0) return;
        if (null != mHideAnimation) {
            mHideAnimation.cancel();
        }
        mHideAnimation = new AlphaAnimation(1f, 0f);
        mHideAnimation.setDuration(duration);
        // The view ends fully transparent but keeps its visibility and layout space.
        mHideAnimation.setFillAfter(true);
        view.startAnimation(mHideAnimation);
    }
}
