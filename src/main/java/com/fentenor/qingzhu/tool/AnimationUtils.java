/*
 * Plays a short shake on a view by running a scale animation and a rotation animation together in
 * one AnimationSet.
 */
package com.fentenor.qingzhu.tool;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class AnimationUtils {
	
	public static void shakeViewDefault(View view) {
		startShakeByView(view, 1.0f, 1.0f, 5f, 1000); //来回旋转5度，共抖动一秒
	}
	
	private static void startShakeByView(View v, float scaleSmall,
			float scaleLarge, float shake, long duration) { 
	    ScaleAnimation scaleAnim = new ScaleAnimation(scaleSmall, scaleLarge, scaleSmall, scaleLarge);
	    // 以中心旋转
	    RotateAnimation rotateAnim1 = new RotateAnimation(-shake, shake,
	            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	    scaleAnim.setDuration(duration);
	    // The rotation runs for a tenth of the duration and repeats 10 times, reversing each time.
	    // With 1000 ms that is 11 runs of 100 ms, swinging between -5 and 5 degrees about the
	    // view's centre for about 1.1 seconds.
	    rotateAnim1.setDuration(duration / 10);
	    rotateAnim1.setRepeatMode(Animation.REVERSE);
        rotateAnim1.setRepeatCount(10);

        AnimationSet as = new AnimationSet(false);
        as.addAnimation(scaleAnim);
        as.addAnimation(rotateAnim1);
        v.startAnimation(as);
	}
}
