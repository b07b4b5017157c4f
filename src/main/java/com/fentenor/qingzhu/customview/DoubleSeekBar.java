/*
 * Provides a horizontal range slider with two draggable thumbs that select a sub-range between
 * minValue and maxValue. onLayout turns the view size into pixel end positions for the thumbs.
 * Touch handling hit-tests and moves the thumbs, and handleMoveEvent and setTwoButtonPosition map
 * between thumb pixels and leftValue/rightValue, which hold offsets from minValue rather than
 * absolute values. OnChanged receives these offsets, while onDraw adds minValue back for the
 * labels. The positioned flag lets a later layout rebuild thumb pixels from the stored values
 * instead of resetting the thumbs to the track ends.
 */
package com.fentenor.qingzhu.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fentenor.qingzhu.R;
import com.jalvino.utils.SystemUtil;

public class DoubleSeekBar extends View {

    private static final String TAG = "DoubleSeekBar";

    /**
     * 滚动条宽度
     */
    private float bgHeight;

    /**
     * 滚动条最大值
     */
    private int maxValue;

    /**
     * 滚动条最小值
     */
    private int minValue;

    /**
     * 左边选中值
     */
    private int leftValue;

    /**
     * 右边选中值
     */
    private int rightValue;

    /**
     * 左侧游标的起始X点
     */
    private float startLeftX;

    /**
     * 右侧游标的起始X点
     */
    private float startRightX;


    /**
     * 两个游标的起始Y点
     */
    private float indexLeftY;
    /**
     * Both Y positions are the top edge of a thumb bitmap, set in onLayout around the view's
     * vertical centre and offset up by half the track thickness.
     */
    private float indexRightY;

    /**
     * 绘制左侧游标的X点
     */
    private float indexLeftX;

    /**
     * 绘制右侧游标的X点
     */
    private float indexRightX;

    /**
     * 滚动条两端的空白的长度,保证滚动游标可以绘制到两端
     */
    private float paddingLeft;
    private float paddingRight;

    /**
     * 绘制滚动条的画笔
     */
    private Paint paintBg;
    /**
     * Paints the track outside the selected range, drawn over the full track that paintBg has
     * already painted.
     */
    private Paint paintBg2;

    /**
     * 绘制游标的画笔
     */
    private Paint iconPaint;

    /**
     * 绘制刻度的画笔
     */
    private Paint text_Paint;

    /**
     * 游标的bitmap对象
     */
    private Bitmap leftIcon;
    private Bitmap rightIcon;
    /**
     * Drawn in place of the normal thumb while that thumb is pressed; all three thumb bitmaps are
     * built from the same drawable.
     */
    private Bitmap clickIcon;

    /**
     * Used by onMeasure for AT_MOST sizes; defaultWidth also decides which thumb a press picks
     * when the thumbs overlap.
     */
    private int defaultWidth = 0;
    private int defaultHeight = 0;

    //点击类型: 无、左、右 0、1、2
    private int clickedType = 0;
    private static final int CLICK_TYPE_NULL = 0;
    private static final int CLICK_TYPE_LEFT = 1;
    private static final int CLICK_TYPE_RIGHT = 2;

    /**
     * Optional listener; while it is null, drags and programmatic positions are not reported.
     */
    private OnChanged mOnChanged;

    //是否已设置或拖动过游标位置
    private boolean positioned = false;

    /**
     * Cached in onLayout and read by the drawing code, so any draw before the first layout uses
     * zero.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Baseline Y of the value labels drawn above the thumbs.
     */
    private int displayHeight;

    public DoubleSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text_Paint = new Paint();

        // Track thickness of 3dp; half of it is also the radius of the rounded end caps.
        bgHeight = (SystemUtil.dp2px(context,3));

        leftIcon = getBitmap(R.drawable.circle_green_solidcircle_scal);
        rightIcon = getBitmap(R.drawable.circle_green_solidcircle_scal);
        clickIcon = getBitmap(R.drawable.circle_green_solidcircle_scal);

        paddingLeft = SystemUtil.dp2px(context,16);
        paddingRight = SystemUtil.dp2px(context,16);

        paintBg.setColor(getResources().getColor(R.color.color_main));
        paintBg2.setColor(getResources().getColor(R.color.color_bg));

        // Offsets are scaled by maxValue - minValue, which is 83 with these defaults; the
        // leftValue and rightValue set here are replaced in onLayout until positioned is set.
        maxValue = 101;
        minValue = 18;
        leftValue = 18;
        rightValue = 101;

        defaultWidth = (SystemUtil.dp2px(context,100));
        defaultHeight = (SystemUtil.dp2px(context,120));

        // 显示值高度
        displayHeight = SystemUtil.dp2px(context,20);
        text_Paint.setTextAlign(Paint.Align.CENTER);
        text_Paint.setColor(ContextCompat.getColor(context, R.color.color_main));
        text_Paint.setTextSize(SystemUtil.dp2px(context,14));
        text_Paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    //根据Drawable 获取bitmap
    private Bitmap getBitmap(int resId) {
        // The drawable must declare a positive intrinsic size, because Bitmap.createBitmap rejects
        // zero or negative dimensions.
        Drawable drawable = getResources().getDrawable(resId);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Only clamps negatives to 0; thumb positions and stored offsets are not rescaled and no
     * redraw is requested, so limits should be set before values are positioned.
     */
    public void setMaxValue(int maxValue) {
        if (maxValue < 0)
            maxValue = 0;
        this.maxValue = maxValue;
    }

    public void setMinValue(int MinValue) {
        if (MinValue < 0)
            MinValue = 0;
        this.minValue = MinValue;
    }

    public void setOnChanged(OnChanged onChanged) {
        mOnChanged = onChanged;
    }

    public interface OnChanged {
        void onChange(int left, int right);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true on ACTION_DOWN keeps the rest of the gesture, including ACTION_MOVE,
        // coming to this view; a press that misses both thumbs goes to the superclass.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: { //按下
                boolean isClicked = isClickedIcon(event);
                if (isClicked) {
                    postInvalidate();
                    return true;
                }
            }
                break;
            case MotionEvent.ACTION_MOVE: {
                // handleMoveEvent always returns true, so moves are consumed even when no thumb is
                // held; the positions then stay, but the values are still recomputed and reported.
                boolean handled = handleMoveEvent(event);
                if (handled)
                    return true;
            }
                break;
            case MotionEvent.ACTION_UP: { //抬起
                // Clearing the selection makes the next draw show the normal icon and stops later
                // moves from moving a thumb.
                clickedType = CLICK_TYPE_NULL;
                postInvalidate();
            }
            break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isClickedIcon(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        //两个游标几乎重叠时视为合并
        if ((indexRightX - indexLeftX) >= 0 && (indexRightX - indexLeftX) <= (leftIcon.getWidth() / 3)) {
            isMerge = true;
        } else {
            isMerge = false;
        }

        if (isMerge) {
            // When merged, y and the thumb bounds are not checked, so any press picks a thumb: the
            // right one when x is left of defaultWidth minus one icon width, otherwise the left
            // one.
            if (x < defaultWidth - leftIcon.getWidth()) {
                clickedType = CLICK_TYPE_RIGHT;
            } else {
                clickedType = CLICK_TYPE_LEFT;
            }
            return true;
        }

        // Hit boxes are the bitmap rectangles with exclusive edges, because indexLeftX and
        // indexLeftY are the bitmap's top-left corner.
        if (x < (indexLeftX + leftIcon.getWidth())
                && x > indexLeftX) {
            if (y > indexLeftY && y < indexLeftY + leftIcon.getHeight()) {
                clickedType = CLICK_TYPE_LEFT;
                return true;
            }
        }

        if (x < (indexRightX + rightIcon.getWidth())
                && x > indexRightX) {
            if (y > indexRightY && y < indexRightY + rightIcon.getHeight()) {
                clickedType = CLICK_TYPE_RIGHT;
                return true;
            }
        }
        clickedType = CLICK_TYPE_NULL;
        return false;
    }

    /**
     * Written only by isClickedIcon on each press.
     */
    boolean isMerge = false;
    private boolean handleMoveEvent(MotionEvent event) {
        Log.d(TAG, "handleMoveEvent: start");
        boolean result = false;

        float x = event.getX();
        if (clickedType == CLICK_TYPE_LEFT) {
            // The left thumb may reach the right thumb's position (inclusive) but not go below
            // startLeftX; the right thumb must stay strictly between the left thumb and
            // startRightX. A finger outside these bounds leaves the thumb where it was.
            if (x <= indexRightX&& x >= startLeftX) {
                indexLeftX = x;
            }
            Log.d(TAG, "handleMoveEvent: start indexLeftX = " + indexLeftX);
        } else if (clickedType == CLICK_TYPE_RIGHT) {
            if (x > indexLeftX && x < startRightX) {
                indexRightX = x;
            }
            Log.d(TAG, "handleMoveEvent: start indexRightX = " + indexRightX);
        }

        positioned = true;
        // The pixel-to-offset mapping truncates toward zero. Example: with ends 20 and 520 and a
        // range of 83, indexLeftX 270 gives 250*83/500 = 41.5, which is stored as 41 and shown as
        // 59 when minValue is 18.
        leftValue = (int) ((indexLeftX - startLeftX) * (maxValue - minValue) / (startRightX - startLeftX));
        rightValue = (int) ((indexRightX - startLeftX) * (maxValue - minValue) / (startRightX - startLeftX));
        if (mOnChanged != null) {
            mOnChanged.onChange(leftValue,rightValue);
        }
        Log.d(TAG, "handleMoveEvent: start leftValue = " + leftValue + " rightValue = " + rightValue);
        postInvalidate();
        result = true;

        return result;
    }


    /**
     * Takes absolute values and checks only the limits, not the order of the two values. It stores
     * them as offsets from minValue and computes pixels with the inverse of the drag mapping.
     * Before the first layout the ends are zero, but positioned makes onLayout recompute the
     * pixels.
     */
    public void setTwoButtonPosition(int leftValue,int righValue) {

        if (leftValue < minValue
                || righValue > maxValue)
            return;

        this.leftValue = leftValue - minValue;
        this.rightValue = righValue - minValue;
        positioned = true;

        // Example: leftValue 40 with minValue 18 stores 22; with a range of 83 and ends 20 and
        // 520, this gives 20 + 22*500/83, about 152.5.
        indexLeftX = startLeftX + this.leftValue * (startRightX - startLeftX) / (maxValue - minValue);
        indexRightX = startLeftX + this.rightValue * (startRightX - startLeftX) / (maxValue - minValue);

        if (mOnChanged != null) {
            mOnChanged.onChange(this.leftValue,this.rightValue);
        }
        Log.d(TAG, "caculateTwoButton: start leftValue = " + this.leftValue + " rightValue = " + this.rightValue);
        postInvalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.d(TAG, "onLayout: ");

        viewWidth = getWidth();
        viewHeight = getHeight();

        // Until a position is set or a thumb is dragged, each layout puts both thumbs at the ends.
        // Icon positions are left edges, shifted by half an icon so each centre sits on a track end.
        startLeftX = (0.0f + paddingLeft) - leftIcon.getWidth() / 2;
        indexLeftY = viewHeight / 2 - bgHeight / 2 - leftIcon.getHeight() / 2;

        startRightX = (viewWidth - paddingRight) - rightIcon.getWidth() / 2;
        indexRightY = viewHeight / 2 - bgHeight / 2 - rightIcon.getHeight() / 2;

        // Stored offsets survive a layout, and the pixels are rebuilt from them against the new
        // width.
        if (positioned) {
            indexLeftX = startLeftX + leftValue * (startRightX - startLeftX) / (maxValue - minValue);
            indexRightX = startLeftX + rightValue * (startRightX - startLeftX) / (maxValue - minValue);
            return;
        }
        // When not positioned, both thumbs go to the track ends, giving a left offset of 0 and a
        // right offset of the full range, truncated from the float result.
        indexLeftX = startLeftX;
        indexRightX = startRightX;

        if (startLeftX == startRightX) {
            leftValue = rightValue = (int) ((indexLeftX - startLeftX) * (maxValue - minValue) / (startRightX - startLeftX));
        } else {
            leftValue = (int) ((indexLeftX - startLeftX) * (maxValue - minValue) / (startRightX - startLeftX));
            rightValue = (int) ((indexRightX - startLeftX) * (maxValue - minValue) / (startRightX - startLeftX));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(TAG, "onDraw: getWidth = " + viewWidth);

        // Order matters: the track is drawn first so the thumbs and labels appear over it.
        drawBg(canvas);
        drawLeftIcon(canvas);
        drawRightIcon(canvas);
    }

    private void drawBg(Canvas canvas) {
        paintBg.setAntiAlias(true);

        float startX = 0 + paddingLeft;
        float endX = viewWidth - paddingRight;

        //第一个点
        canvas.drawCircle(startX, viewHeight / 2, bgHeight / 2, paintBg);
        //第二个点
        canvas.drawCircle(endX, viewHeight / 2, bgHeight / 2, paintBg);
        //绘制矩形
        canvas.drawRect(new RectF(startX, viewHeight / 2 - bgHeight / 2, endX, viewHeight / 2 + bgHeight / 2), paintBg);

        // Thumb centres in track coordinates; the second colour is painted only where a centre
        // lies inside the track ends.
        int leftXInt = (int) (indexLeftX + leftIcon.getWidth() / 2);
        int rightXInt = (int) (indexRightX + rightIcon.getWidth() / 2);
        // The segments from the track start to the left centre and from the right centre to the
        // track end are repainted, leaving only the selected range in the main colour.
        if ((float) leftXInt > startX) {
            canvas.drawCircle(startX, viewHeight / 2, bgHeight / 2, paintBg2);
            canvas.drawRect(new RectF(startX, viewHeight / 2 - bgHeight / 2, leftXInt, viewHeight / 2 + bgHeight / 2), paintBg2);

        }

        if ((float) rightXInt < endX) {
            canvas.drawCircle(endX, viewHeight / 2, bgHeight / 2, paintBg2);
            canvas.drawRect(new RectF(rightXInt, viewHeight / 2 - bgHeight / 2, endX, viewHeight / 2 + bgHeight / 2), paintBg2);

        }
    }

    private void drawLeftIcon(Canvas canvas) {
        if (clickedType == CLICK_TYPE_LEFT) {
            canvas.drawBitmap(clickIcon, indexLeftX, indexLeftY, iconPaint);
        } else {
            iconPaint.setMaskFilter(null);
            canvas.drawBitmap(leftIcon, indexLeftX, indexLeftY, iconPaint);
        }
        // Labels show absolute values by adding minValue back; when both offsets equal 82, the
        // label is forced to 100.
        int showValue = leftValue + minValue;
        if (rightValue == leftValue
                && rightValue == 82){
            showValue = 100;
        }
        // The text is centre-aligned 35 pixels right of the bitmap's left edge, on the fixed
        // displayHeight baseline near the top.
        canvas.drawText((showValue)+"", (int) indexLeftX + 35, displayHeight, text_Paint);

    }

    private void drawRightIcon(Canvas canvas) {
        Log.d(TAG, "drawLeftIcon: getWidht = " + viewWidth + " indexRightX= " + indexRightX + " indexRightY = " + indexRightY);
        if (clickedType == CLICK_TYPE_RIGHT) {
            canvas.drawBitmap(clickIcon, indexRightX, indexRightY, iconPaint);
        } else {
            iconPaint.setMaskFilter(null);
            canvas.drawBitmap(rightIcon, indexRightX, indexRightY, iconPaint);
        }
        int showValue = rightValue + minValue;
        if (rightValue == leftValue
                && rightValue == 82) {
            showValue = 100;
        }

        // The right label is additionally capped at 100.
        canvas.drawText((showValue > 100 ? 100 : showValue) + "", (int) indexRightX + 35, displayHeight, text_Paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result stays when neither dimension is AT_MOST; an AT_MOST dimension
        // becomes the default size while the other dimension takes its spec size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int withSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(withSize, defaultHeight);
        }
    }
}
