/*
 * A custom view that draws an upload button as a rounded rectangle in the main color, filled from
 * the left according to progress, with centered text on top. The text is statusText when set,
 * otherwise a label built from progress. Where the fill lies under the text, the text turns white,
 * with a white-to-blue split when the fill edge falls inside it. onSizeChanged must run before
 * onDraw, because it creates rectF and the text baseline. The setters store values and invalidate
 * to trigger a redraw.
 */
package com.jalvino.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jalvino.utils.CoutUtil;
import com.jalvino.utils.R;
import com.jalvino.utils.SystemUtil;

public class UpLoadButton extends View {

    /**
     * 蓝色
     */
    private int blueColor;
    /**
     * 白色
     */
    private int whiteColor;

    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 控制绘制区域
     */
    private RectF rectF;
    /**
     * 进度（0.00~1.00）
     */
    private float progress;

    /**
     * 文字基线
     */
    private float baseLine;
    /**
     * 状态文字
     */
    private String statusText;

    public UpLoadButton(Context context) {
        this(context, null);
    }

    public UpLoadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpLoadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UpLoadButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        blueColor = getResources().getColor(R.color.color_main);
        whiteColor = getResources().getColor(R.color.white);
        int textSize = getResources().getDimensionPixelOffset(R.dimen.normal_text_size);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(blueColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        rectF = new RectF(0, 0, w, h);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centers the text box vertically. For h=100, top=-30 and bottom=8 this gives 50 + 19 - 8
        // = 61. h/2 is integer division, so h=101 also gives 50.
        baseLine = h / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float height = rectF.height();
        float width = rectF.right;
        // Skips drawing when the view has no area, such as a zero-width layout.
        if (height <= 0 || width <= 0) {
            return;
        }

        paint.setShader(null);
        paint.setColor(blueColor);
        float radius = SystemUtil.dp2px(getContext(), 5);
        if (progress == 1) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(android.graphics.Paint.Style.STROKE);
        }

        paint.setStyle(Paint.Style.FILL);
        // A full progress draws a solid fill; a partial one draws the gradient fill.
        if (progress >= 1) {
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else if (progress > 0) {

            LinearGradient progressGradient = new LinearGradient(0, 0, width, 0, new int[]{blueColor, 0}, new float[]{progress, 0}, Shader.TileMode.CLAMP);
            paint.setShader(progressGradient);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            paint.setShader(null);
        }

        // An empty statusText falls back to the progress label. Once set from a resource, the
        // status text is shown at any progress, since nothing in this class clears it.
        String text = TextUtils.isEmpty(statusText) ? "上传中" + CoutUtil.getIntFromRate(progress, 100) + "%" : statusText;
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // rectF.right temporarily holds the fill edge: width 400 and progress 0.25 give 100. It is
        // restored to width at the end, so the next frame draws with full bounds.
        rectF.right = width * progress;

        //绘制文字
        float statusTextWidth = paint.measureText(text);
        // The paint aligns text to CENTER, so the text spans width/2 plus or minus half its width.
        // Width 400 and text 120 wide give 140 to 260.
        float progressStartX = width / 2 - statusTextWidth / 2;
        float progressEndX = width / 2 + statusTextWidth / 2;
        // The fill covers the whole text, so all of it is drawn white. If the edge lies left of
        // the text, the paint keeps blueColor and the text is drawn blue.
        if (rectF.right >= progressEndX) {
            paint.setColor(whiteColor);
        } else if (rectF.right > progressStartX) {
            // This is the fraction of the text under the fill. With the edge at 200 and text
            // spanning 140 to 260, it is (200 - 140) / 120 = 0.5.
            float textProgress = (rectF.right - progressStartX) / statusTextWidth;
            LinearGradient textGradient = new LinearGradient(progressStartX, 0, progressEndX, 0, new int[]{whiteColor, blueColor}, new float[]{textProgress, 0}, Shader.TileMode.CLAMP);
            paint.setShader(textGradient);
        }
        // The text shader set above is not cleared here; the next onDraw resets it before drawing.
        canvas.drawText(text, width / 2, baseLine, paint);
        rectF.right = width;

    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    public void setProgress(float progress) {
        // Values at or above 1 draw the solid fill, and values at or below 0 draw no fill.
        this.progress = progress;
        invalidate();
    }

    /**
     * 设置文本
     *
     * @param resId
     */
    public void setStatusText(int resId) {
        // The string is resolved now; an id that is not a string resource makes getString throw.
        statusText = getResources().getString(resId);
        invalidate();
    }

    /**
     * 同时设置文字和进度
     *
     * @param progress
     * @param resId
     */
    public void setProgressAndText(float progress, int resId) {
        // Both values are set before a single invalidate, so one redraw shows the matching
        // progress and text.
        this.progress = progress;
        statusText = getResources().getString(resId);
        invalidate();
    }
}
