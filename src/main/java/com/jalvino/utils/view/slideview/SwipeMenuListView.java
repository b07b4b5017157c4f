/*
 * Rows are SwipeMenuLayout views produced by wrapping the caller's adapter in a SwipeMenuAdapter.
 * Touch handling runs as a small state machine over shared fields. onInterceptTouchEvent records
 * the down point and the row under it, and closes and swallows the gesture when a touch lands
 * outside an open row's menu. It claims a gesture once a horizontal move wins. onTouchEvent then
 * drags the row and, on release, opens or closes it. mOpenView holds the single open row, and it
 * is cleared on every path that closes that row.
 */
package com.jalvino.utils.view.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows slide left to show a menu (filled by the SwipeMenuCreator for the row's view
 * type). A swipe past half the menu width leaves the row open; one row is open at a time, and a
 * touch elsewhere closes it. A click on a menu item reports (position, menu, index) and closes the
 * row.
 */
public class SwipeMenuListView extends ListView {
    /**
     * NONE means the gesture's direction is not yet decided, X means this list is dragging a row
     * sideways, and Y means the move was judged vertical and is left to ListView scrolling.
     */
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;
    // the touch that closed an open row: swallowed until it ends
    private static final int TOUCH_STATE_CLOSING = 3;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeLeftRightListener mOnSwipeLeftRightListener;

    /**
     * Distance in pixels a move must exceed before it counts as a drag rather than a tap.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mTouchState = TOUCH_STATE_NONE;
    private int mTouchPosition;
    /**
     * Row's scrollX at the down event, so dragging an already open row continues from its open
     * offset instead of jumping back to zero.
     */
    private int mStartScrollX;
    /**
     * Row under the finger at the down event; null when the touch is off every row or the child is
     * not a SwipeMenuLayout.
     */
    private SwipeMenuLayout mTouchView;
    private SwipeMenuLayout mOpenView;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Rows from the previous adapter go away, so a remembered open row would be stale.
        mOpenView = null;
        // A null adapter is passed through unwrapped so clearing the list still works.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter, this));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    SwipeMenuCreator getMenuCreator() {
        return mMenuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public void setOnSwipeLeftRightListener(OnSwipeLeftRightListener onSwipeLeftRightListener) {
        this.mOnSwipeLeftRightListener = onSwipeLeftRightListener;
    }

    /**
     * Reached from a row's menu; the row reports its own position, so the listener gets the
     * adapter position, not a child index.
     */
    void onMenuItemClick(SwipeMenuLayout layout, int index) {
        if (mOnMenuItemClickListener != null) {
            mOnMenuItemClickListener.onMenuItemClick(layout.position, layout.getMenu(), index);
        }
        layout.smoothClose();
        if (mOpenView == layout) {
            mOpenView = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTouchState = TOUCH_STATE_NONE;
                // pointToPosition gives INVALID_POSITION off the rows, and getChildAt then returns
                // null for the out-of-range index, so mTouchView ends up null.
                mTouchPosition = pointToPosition((int) mDownX, (int) mDownY);
                View child = getChildAt(mTouchPosition - getFirstVisiblePosition());
                mTouchView = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
                if (mOpenView != null && mOpenView.isOpen()) {
                    // Keeps the row open only for touches inside its right-hand menu strip; e.g.
                    // width 1080 and menu width 300 keep x >= 780.
                    boolean onOpenMenu = mOpenView == mTouchView
                            && mDownX >= mOpenView.getWidth() - mOpenView.getMenuWidth();
                    if (!onOpenMenu) {
                        mOpenView.smoothClose();
                        mOpenView = null;
                        // Intercepting on DOWN routes the rest of this gesture to onTouchEvent,
                        // where the CLOSING state swallows it.
                        mTouchState = TOUCH_STATE_CLOSING;
                        return true;
                    }
                }
                mStartScrollX = mTouchView == null ? 0 : mTouchView.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_NONE && canSwipe()) {
                    float dx = Math.abs(ev.getX() - mDownX);
                    float dy = Math.abs(ev.getY() - mDownY);
                    // Claims the gesture only when horizontal travel exceeds the slop and beats
                    // vertical; e.g. slop 8, dx 20, dy 5 intercepts, while dx 20, dy 25 does not.
                    if (dx > mTouchSlop && dx > dy) {
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event of the closing gesture is consumed until it ends, so the list neither
        // scrolls nor clicks.
        if (mTouchState == TOUCH_STATE_CLOSING) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchState = TOUCH_STATE_NONE;
            }
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mTouchState == TOUCH_STATE_NONE) {
                    // A tie between dy and dx goes to vertical scrolling.
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) >= Math.abs(dx)) {
                        mTouchState = TOUCH_STATE_Y;
                    } else if (canSwipe() && Math.abs(dx) > mTouchSlop) {
                        startSwipe(ev);
                    }
                }
                if (mTouchState == TOUCH_STATE_X) {
                    // Moving left makes dx negative and raises scrollX; e.g. start 0 with dx -120
                    // gives 120, and an open row at 300 dragged right by 100 gives 200.
                    mTouchView.swipeTo(mStartScrollX - (int) dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == TOUCH_STATE_X) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && mTouchView.getScrollX() > mTouchView.getMenuWidth() / 2) {
                        mTouchView.smoothOpen();
                        mOpenView = mTouchView;
                    } else {
                        mTouchView.smoothClose();
                        if (mOpenView == mTouchView) {
                            mOpenView = null;
                        }
                    }
                    mTouchState = TOUCH_STATE_NONE;
                    if (mOnSwipeLeftRightListener != null) {
                        mOnSwipeLeftRightListener.onSwipeEnd(mTouchPosition);
                    }
                    // Consuming the release keeps ListView from treating the end of a swipe as an
                    // item click.
                    return true;
                }
                // After a vertical or undecided gesture the state resets and ListView handles the
                // release normally.
                mTouchState = TOUCH_STATE_NONE;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canSwipe() {
        // A row whose menu has zero width never swipes.
        return mTouchView != null && mTouchView.getMenuWidth() > 0;
    }

    private void startSwipe(MotionEvent ev) {
        mTouchState = TOUCH_STATE_X;
        if (getParent() != null) {
            // Stops enclosing scrollable parents from taking the gesture once a row drag begins.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // the list stops treating this touch as a press / scroll
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        // The copy from obtain is returned to the pool after use.
        cancel.recycle();
        if (mOnSwipeLeftRightListener != null) {
            // onSwipeStart fires once per drag, and the matching onSwipeEnd comes from the
            // UP/CANCEL branch, which runs only in state X.
            mOnSwipeLeftRightListener.onSwipeStart(mTouchPosition);
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Told when a row starts and ends being swiped sideways (position of the row).
     */
    public interface OnSwipeLeftRightListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }
}
