/*
 * Inflates a layout into a PopupWindow and shows it at the bottom, in the centre, or beside an
 * anchor view. The bottom and centre shows dim the host screen by setting the Activity window's
 * alpha to alph. The dismiss listener always sets the alpha back to 1, so every way of closing
 * restores the screen. The context must be an Activity, because backgroundAlpha casts it. The
 * anchor-relative shows switch the animation style, and that style stays for later shows.
 */
package com.jalvino.utils.pop;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalvino.utils.R;

public class BasePopu2Window {
	public PopupWindow pwMyPopWindow;
	protected Context context;
	/**
	 * Window alpha used while the popup is shown; 0.5 makes the activity half transparent, and 1
	 * restores it.
	 */
	protected float alph = (float) 0.5;
	protected View root;
	protected LayoutInflater inflater;
	protected int popuresurce;
	public View viewmeng;

	public BasePopu2Window(Context pcontext, LayoutInflater pinflater, int resid, int width, int height,
			int bgdrawable, boolean isCanCancel) {
		this.inflater = pinflater;
		this.popuresurce = resid;
		this.root = inflater.inflate(resid, null);
		this.context = pcontext;
		pwMyPopWindow = new PopupWindow(root, width, height);
		// Zero means no background drawable is set.
		if (bgdrawable != 0) {
			pwMyPopWindow.setBackgroundDrawable(pcontext.getResources().getDrawable(bgdrawable));
		}
		this.pwMyPopWindow.setOutsideTouchable(isCanCancel);// 设置外部点击可消失
		this.pwMyPopWindow.setFocusable(isCanCancel);// 时刻监听 后退按键
		this.pwMyPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		this.pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() { // 强制下需要剥离背景动画效果
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});

		pwMyPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Touches are only logged; returning false lets the popup handle them as usual.
		pwMyPopWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.d("OnTouchListener", "ev =" + event.getAction() + " x=" + v.getPivotX() + " y=" + v.getPivotY());
				return false;
			}
		});

	}

	public void setClickOutSideEnable(boolean isEnable) {
		this.pwMyPopWindow.setOutsideTouchable(isEnable);// 设置外部点击可消失
	}

	public void backgroundAlpha(float bgAlpha) {
		// Throws ClassCastException if the constructor got a non-Activity context.
		WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
		lp.alpha = bgAlpha;
		((Activity) context).getWindow().setAttributes(lp);
	}

	public void cancel() {

		if (pwMyPopWindow != null) {
			pwMyPopWindow.dismiss();
		}
	}

	public void showFromBottom(View rootview) {
		if (pwMyPopWindow != null) {
			this.pwMyPopWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			this.backgroundAlpha(alph);
		}
	}

	public void showInScreenCenter(View rootview) {
		try {
			if (pwMyPopWindow != null && rootview != null) {
				this.pwMyPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
				this.backgroundAlpha(alph);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void showBelowViewof(View dropView) {
		// Measuring with spec 0 (UNSPECIFIED) gives the content's natural width before layout,
		// which is needed to centre the popup on the anchor.
		root.measure(0, 0);// 计算root view的尺寸值
		int width = root.getMeasuredWidth();// 宽度
		int[] outLoction = new int[2];// X、Y
		dropView.getLocationOnScreen(outLoction); // 获取drop View屏幕的位置
		if (this.pwMyPopWindow != null) {
			this.pwMyPopWindow.setAnimationStyle(R.style.selectusertypepop_anim_style);
			// Gravity 0 places x,y from the screen's top-left. Example: an anchor at x=100 with
			// width 200 and a popup width of 120 gives x = 100+100-60+20 = 160; y is the anchor's
			// vertical centre plus 10. No dimming is applied by this method.
			this.pwMyPopWindow.showAtLocation(dropView, 0,
					outLoction[0] + dropView.getWidth() / 2 - width / 2 + 20,
					outLoction[1] + dropView.getHeight() / 2 + 10);
		}
	}

	public void showBelowViewofHoricenter(View dropView, int offset) {
		root.measure(0, 0);// 计算root view的尺寸值
		int width = root.getMeasuredWidth();// 宽度
		int[] outLoction = new int[2];// X、Y
		dropView.getLocationOnScreen(outLoction); // 获取drop View屏幕的位置
		if (this.pwMyPopWindow != null) {
			this.pwMyPopWindow.setAnimationStyle(R.style.selectusertypepop_anim_style);
			// Same centring as showBelowViewof, but shifted 20 left instead of 20 right, with the
			// caller's offset replacing the fixed 10 below the anchor's centre.
			this.pwMyPopWindow.showAtLocation(dropView, 0,
					outLoction[0] + dropView.getWidth() / 2 - width / 2 - 20,
					outLoction[1] + dropView.getHeight() / 2 + offset);
		}
	}

	public void showUpView(View dropView, int offset) {
		root.measure(0, 0);// 计算root view的尺寸值
		int width = root.getMeasuredWidth();// 宽度
		int[] outLoction = new int[2];// X、Y
		dropView.getLocationOnScreen(outLoction); // 获取drop View屏幕的位置
		if (this.pwMyPopWindow != null) {
			this.pwMyPopWindow.setAnimationStyle(R.style.selectusertypepop_anim_style);
			// y goes up from the anchor's top: top 500, height 80 and offset 30 give 500-40-30 =
			// 430.
			this.pwMyPopWindow.showAtLocation(dropView, 0,
					outLoction[0] + dropView.getWidth() / 2 - width / 2 - 20,
					outLoction[1] - dropView.getHeight() / 2 - offset);
		}
	}

	public View getRoot() {
		return root;
	}

}
