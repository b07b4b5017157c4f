/*
 * Inflates a layout into a PopupWindow and shows it at the bottom, in the centre, or below an
 * anchor view, shading the screen with an overlay view the caller supplies. Every show makes the
 * overlay visible, and the dismiss listener hides it again. Without setViewmeng, no shading
 * happens. Touching the overlay consumes the touch and dismisses the popup. showFromBottom first
 * passes the hosting Activity to SystemUtil.closeKeybord when the anchor's context is an Activity.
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
import com.jalvino.utils.SystemUtil;

public  class BasePopuWindow {
	public PopupWindow pwMyPopWindow;
	protected Context context;
	protected View root;
	protected LayoutInflater inflater;
	protected int popuresurce;
	public View viewmeng;

	public BasePopuWindow(Context pcontext, LayoutInflater pinflater, int resid, int width, int height,
			int bgdrawable, boolean isCanCancel) {
		this.inflater = pinflater;
		this.popuresurce = resid;
		this.root = inflater.inflate(resid, null);
		this.context = pcontext;
		pwMyPopWindow = new PopupWindow(root, width, height);
		if (bgdrawable != 0) {
			pwMyPopWindow.setBackgroundDrawable(pcontext.getResources().getDrawable(bgdrawable));
		}
		this.pwMyPopWindow.setOutsideTouchable(isCanCancel);// 设置外部点击可消失
		this.pwMyPopWindow.setFocusable(isCanCancel);// 时刻监听 后退按键
		this.pwMyPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		this.pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() { // 强制下需要剥离背景动画效果
			@Override
			public void onDismiss() {
				backgroundAlpha(false);
				if (viewmeng != null) {
					viewmeng.setVisibility(View.GONE);
				}
			}
		});

		pwMyPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		pwMyPopWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.d("OnTouchListener", "ev =" + event.getAction() + " x=" + v.getPivotX() + " y=" + v.getPivotY());
				return false;
			}
		});

	}
	
	/**
	 * A null argument is ignored, so an overlay, once set, cannot be cleared here. The listener
	 * returns true, consuming every touch on the overlay, and cancels on each event, so a single
	 * tap dismisses the popup.
	 */
	public void setViewmeng(View viewmeng) {
		if (viewmeng != null) {
			this.viewmeng = viewmeng;
			viewmeng.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					cancel();
					return true;
				}
			});
		}
	}

	public void setClickOutSideEnable(boolean isEnable) {
		this.pwMyPopWindow.setOutsideTouchable(isEnable);// 设置外部点击可消失
	}

	/**
	 * Despite its name, it toggles overlay visibility rather than any alpha; it does nothing until
	 * setViewmeng has supplied an overlay.
	 */
	public void backgroundAlpha(boolean isShow) {
		if (viewmeng != null) {
			if (isShow) {
				viewmeng.setVisibility(View.VISIBLE);
			}else {
				viewmeng.setVisibility(View.GONE);
			}
		}
		
	}

	public void cancel() {
		if (pwMyPopWindow != null) {
			pwMyPopWindow.dismiss();
		}
	}

	public void showFromBottom(View rootview) {
		if (pwMyPopWindow != null) {
			// The anchor's context is checked here, not the stored one; if it is not an Activity,
			// the keyboard call is skipped.
			if (rootview.getContext() instanceof Activity) {
				SystemUtil.closeKeybord((Activity) rootview.getContext());
			}
			pwMyPopWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			backgroundAlpha(true);
		}
	}

	public void showInScreenCenter(View rootview) {
		// Any exception from showing is caught and printed, so this call never throws.
		try {
			if (pwMyPopWindow != null && rootview != null) {
				pwMyPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
				backgroundAlpha(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void showBelowViewof(View dropView) {
		// UNSPECIFIED measuring gives the natural width. With gravity 0, an anchor at x=100 with
		// width 200 and a popup width of 120 gives x = 100+100-60+20 = 160, and y is the anchor's
		// vertical centre plus 10.
		root.measure(0, 0);// 计算root view的尺寸值
		int width = root.getMeasuredWidth();// 宽度
		int[] outLoction = new int[2];// X、Y
		dropView.getLocationOnScreen(outLoction); // 获取drop View屏幕的位置
		if (pwMyPopWindow != null) {
			pwMyPopWindow.setAnimationStyle(R.style.selectusertypepop_anim_style);
			pwMyPopWindow.showAtLocation(dropView, 0,
					outLoction[0] + dropView.getWidth() / 2 - width / 2 + 20,
					outLoction[1] + dropView.getHeight() / 2 + 10);
			backgroundAlpha(true);
		}
	}

	

	public View getRoot() {
		return root;
	}

}
