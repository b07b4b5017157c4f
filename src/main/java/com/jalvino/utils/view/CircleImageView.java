/*
 * Image view that draws its picture into an offscreen layer and then erases everything outside a
 * circle from that layer. The constructor prepares the erasing paint and the inverse-filled path
 * once, and onDraw rebuilds the circle from the current size and padding each time.
 */
package com.jalvino.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片: the image is drawn as usual, then everything outside the largest circle centred in
 * the content area is cleared. Without a scaleType in the layout it crops to fill (centerCrop).
 */
public class CircleImageView extends AppCompatImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets centre crop only when the layout gave no scaleType of its own.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        // CLEAR mode zeroes every pixel the path covers, and the inverse fill makes the path cover
        // the outside of the circle.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        float contentWidth = width - left - getPaddingRight();
        float contentHeight = height - top - getPaddingBottom();
        // Example: a 120 x 80 view with 10 px padding all round has 100 x 60 content, giving
        // radius 30 centred at (60, 40).
        float radius = Math.min(contentWidth, contentHeight) / 2f;

        // Drawing into a separate layer keeps CLEAR from erasing what lies beneath this view;
        // restoreToCount composites the circled image back onto the canvas.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        maskPath.reset();
        maskPath.addCircle(left + contentWidth / 2f, top + contentHeight / 2f, radius, Path.Direction.CW);
        // the path is inverse-filled: this clears what lies outside the circle
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(layer);
    }
}
