// Stand-in for com.minminaya.widget.GeneralRoundFrameLayout (a FrameLayout with rounded corners):
// the callers use it as a plain FrameLayout; no rounding is drawn.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GeneralRoundFrameLayout extends FrameLayout {

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
