/*
 * Two factory methods for short feedback animations on views.
 */
package com.jalvino.utils;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 常用动画: each call returns a new Animation, ready for View.startAnimation.
 */
public class AnimationUtils {

    /**
     * 左右抖动 (输入有误时提示): 10 px either side, 5 swings in 500 ms.
     */
    public static Animation getTranslateLeftRightAnim() {
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator(5) turns the 0 to 10 px move into five sine cycles, swinging between
        // -10 and 10 px and ending at 0.
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(500);
        return animation;
    }

    /**
     * 点赞放大: grows to 1.3x around the centre and back, 300 ms in all.
     */
    public static Animation startScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        // One reversed repeat plays the grow and then the shrink, so the view ends at its normal
        // size.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }
}
