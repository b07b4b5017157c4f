/*
 * Draws a vertical wheel of text rows and turns touches into a pixel scroll position, offset. Row
 * k sits on the centre line when offset equals k times the row height. Gestures either move offset
 * directly or start an animator through smoothScrollTo, which always ends on a whole row. settle
 * then maps that row to an item index, wrapping it in loop mode, stores the index and notifies the
 * listener. Measuring and drawing both depend on itemHeight.
 */
package com.fentenor.qingzhu.user.view.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: 竖直滚动的一列文字, 中间一行为选中项.
 * 默认循环滚动, setNotLoop() 之后首尾不相接. 停下时回调 OnItemSelectedListener.
 */
public class LoopView extends View {

    private final List<String> items = new ArrayList<>();
    /**
     * Used for the row within half a row of the centre line; outerPaint draws all the other rows.
     */
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    private OnItemSelectedListener listener;
    private boolean isLoop = true;
    /**
     * Always odd once set through setItemsVisibleCount, so the selected row has equal rows above
     * and below.
     */
    private int itemsVisibleCount = 7;
    private int selectedItem = 0;
    // 滚动距离(像素), 选中项 = offset / itemHeight 四舍五入
    private float offset = 0;
    /**
     * The running snap or fling animation, or null. onTouchEvent relies on null to mean no snap is
     * pending when the finger lifts.
     */
    private ValueAnimator animator;

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#afafaf"));
        dividerPaint.setColor(Color.parseColor("#d5d5d5"));
        dividerPaint.setStrokeWidth(1);
        setTextSize(16);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any animation so the row under the finger stays put. Returning true lets
                // the detector report the later scroll and fling.
                stopAnimation();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so the content follows the
                // finger towards later rows.
                offset = clamp(offset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A downward fling has positive velocity and moves back to earlier rows. For
                // example, velocityY -2000 px/s targets 500 px further on, then snaps to a row.
                smoothScrollTo(offset - velocityY * 0.25f, 600);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 点中上下的行, 滚到该行
                float rows = (e.getY() - getHeight() / 2f) / itemHeight();
                // With height 420 and row height 60, a tap at y 270 gives (270-210)/60 = 1, so the
                // wheel scrolls one row down.
                smoothScrollTo(offset + Math.round(rows) * itemHeight(), 300);
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        // Stopping first keeps an old animation from settling against the new list. The old
        // selectedItem is clamped to the new size, so 5 on a 3-item list becomes 2.
        stopAnimation();
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        setCurrentPosition(selectedItem);
        requestLayout();
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /**
     * 文字大小, 单位 sp.
     */
    public void setTextSize(float size) {
        if (size > 0) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            centerPaint.setTextSize(px);
            outerPaint.setTextSize(px);
            // Row height follows text size, so offset is recomputed to keep the same item centred.
            offset = selectedItem * itemHeight();
            requestLayout();
        }
    }

    /**
     * 直接选中某一位置 (超出范围时取最近的一项), 不回调监听.
     */
    public void setCurrentPosition(int position) {
        stopAnimation();
        if (items.isEmpty()) {
            selectedItem = 0;
        } else {
            selectedItem = Math.max(0, Math.min(position, items.size() - 1));
        }
        offset = selectedItem * itemHeight();
        invalidate();
    }

    /**
     * 显示的行数, 偶数时加一, 使选中行居中.
     */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount > 0) {
            itemsVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
            requestLayout();
        }
    }

    public void setNotLoop() {
        isLoop = false;
        offset = clamp(offset);
        invalidate();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // Each row is twice the text height, leaving half a row of space around the text. A
        // fallback text size of 32 px gives a 64 px row.
        float textHeight = fm.descent - fm.ascent;
        // 没有字体度量时 (如无真实字体的环境) 按字号计算
        return (textHeight > 0 ? textHeight : centerPaint.getTextSize()) * 2f;
    }

    private float clamp(float value) {
        // Loop mode scrolls without bounds. Otherwise the range is 0 to (size-1) rows, e.g. 0 to
        // 240 px for 5 items of 60 px.
        if (isLoop || items.isEmpty()) {
            return value;
        }
        return Math.max(0, Math.min(value, (items.size() - 1) * itemHeight()));
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void smoothScrollTo(float target, long duration) {
        stopAnimation();
        float h = itemHeight();
        // Snaps to the nearest whole row: with a row height of 60, a target of 170 becomes
        // round(2.83) = 3 rows, which is 180 px.
        float end = Math.round(clamp(target) / h) * h;
        animator = ValueAnimator.ofFloat(offset, end);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // Set by cancel, which Android follows with onAnimationEnd, so an interrupted scroll
            // never reports a selection.
            boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Clears the field only if it still refers to this animation, so a newer one is
                // not lost.
                if (animator == animation) {
                    animator = null;
                }
                if (!canceled) {
                    offset = end;
                    settle();
                }
            }
        });
        animator.start();
    }

    /**
     * 停在某一行上: 记下选中项并回调.
     */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        // Wraps the row into range even when it is negative: with 5 items, row -2 becomes 3 and
        // row 7 becomes 2.
        int row = Math.round(offset / itemHeight());
        int size = items.size();
        int index = ((row % size) + size) % size;
        // Moves offset back to the item's first lap so it cannot grow without bound. Outside loop
        // mode, clamp already keeps row equal to index.
        if (isLoop) {
            offset = index * itemHeight();
        }
        selectedItem = index;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first so that a fling or tap can set animator before the release check
        // below.
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A release with no snap pending eases the wheel onto the nearest row in 200 ms.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && animator == null) {
            smoothScrollTo(offset, 200);
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Unless the width is exact, it fits the widest item plus padding, capped by the available
        // size for AT_MOST.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            float max = 0;
            for (String item : items) {
                max = Math.max(max, centerPaint.measureText(item));
            }
            int wanted = (int) max + getPaddingLeft() + getPaddingRight();
            width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(width, wanted) : wanted;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = (int) (itemHeight() * itemsVisibleCount);
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The dividers frame the centre row half a row above and below the centre line, and are
        // drawn even when there are no items.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
        if (items.isEmpty()) {
            return;
        }
        int size = items.size();
        int first = (int) Math.floor(offset / h);
        // With 7 visible rows, half is 4 and rows first-4 to first+5 are drawn, which covers the
        // partly visible rows at both edges.
        int half = itemsVisibleCount / 2 + 1;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int row = first - half; row <= first + half + 1; row++) {
            int index = row;
            if (isLoop) {
                index = ((row % size) + size) % size;
            } else if (row < 0 || row >= size) {
                continue;
            }
            // Rows are placed relative to offset, so the row whose row*h equals offset lands on
            // the centre line.
            float y = centerY + row * h - offset;
            Paint paint = Math.abs(y - centerY) < h / 2 ? centerPaint : outerPaint;
            canvas.drawText(items.get(index), centerX, y + baseline, paint);
        }
    }
}
