/*
 * A seek bar that, after its normal drawing, paints a fixed hint string centred across its width
 * and height, using one paint object set up in the constructor and reused on every draw.
 */
package com.jalvino.utils.view.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.jalvino.utils.R;

class TextSeekbar extends AppCompatSeekBar {
    private Paint textPaint;

    /**
     * This passes the seek bar style attribute straight through, so unlike the two-argument form
     * it does not wrap the context in MySeekbarSytle.
     */
    public TextSeekbar(Context context) {
        this(context, null, androidx.appcompat.R.attr.seekBarStyle);
    }

    public TextSeekbar(Context context, AttributeSet attrs) {
        // MySeekbarSytle is a style, not a theme attribute, so it is laid over the theme and no
        // default-style attribute is asked for.
        this(new ContextThemeWrapper(context, R.style.MySeekbarSytle), attrs, 0);
    }

    public TextSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The 14 dp size is turned into pixels once here, e.g. 28 px at density 2.
        textPaint.setTextSize(Utils.dp2px(context, 14));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#545454"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parent draws first so the text lands on top of the track and thumb.
        super.onDraw(canvas);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float top = fm.top;// 为基线到字体上边框的距离
        float bottom = fm.bottom;// 为基线到字体下边框的距离
        // top is negative and bottom positive, so this moves the baseline down from the centre by
        // half the text box height less its descent. With height 100, top -15 and bottom 4 it
        // gives 50 + 7.5 - 2 = 55.5, truncated to 55.
        int baseLineY = (int) (getHeight() / 2 - top / 2 - bottom / 2);// 基线中心点的y轴计算公式
        canvas.drawText("向右滑动滑块完成拼图", getWidth() / 2, baseLineY, textPaint);
    }

}
