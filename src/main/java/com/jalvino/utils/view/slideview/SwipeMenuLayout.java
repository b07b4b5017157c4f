/*
 * Builds one button per menu item, lays the content across the full width with the menu just past
 * its right edge, and moves between them by scrolling the whole layout. swipeTo follows a finger
 * directly, while smoothOpen and smoothClose animate with a Scroller driven from computeScroll.
 * closeImmediately resets a recycled row. Button clicks go back to the list with the row and the
 * item index.
 */
package com.jalvino.utils.view.slideview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.List;

/**
 * One row of a SwipeMenuListView: the adapter's row view, with the menu laid out just right of
 * it. Swiping scrolls the row left by up to the menu's width so the menu comes into view.
 */
class SwipeMenuLayout extends FrameLayout {
    private static final int ANIM_DURATION = 250;

    private final View contentView;
    private final LinearLayout menuView;
    private final SwipeMenu menu;
    private final Scroller scroller;
    private int menuWidth;
    /**
     * The adapter position of the row currently shown; the adapter updates it on every reuse.
     */
    int position;

    SwipeMenuLayout(View content, SwipeMenu menu, final SwipeMenuListView listView) {
        super(content.getContext());
        this.contentView = content;
        this.menu = menu;
        this.scroller = new Scroller(getContext());

        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        // A fixed positive height from the row's own params is kept; anything else becomes wrap
        // content.
        int contentHeight = contentParams != null && contentParams.height > 0 ? contentParams.height : LayoutParams.WRAP_CONTENT;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight));

        menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            ImageView button = new ImageView(getContext());
            button.setScaleType(ImageView.ScaleType.CENTER);
            if (item.getBackground() != null) {
                button.setBackground(item.getBackground());
            }
            if (item.getIcon() != 0) {
                button.setImageResource(item.getIcon());
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            // menuWidth is the sum of the item widths: two items of 180 and 120 px give 300 px,
            // which is also the largest scroll offset.
            menuWidth += item.getWidth();
        }
        addView(menuView, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY));
    }

    View getContentView() {
        return contentView;
    }

    SwipeMenu getMenu() {
        return menu;
    }

    int getMenuWidth() {
        return menuWidth;
    }

    boolean isOpen() {
        // Any positive scroll counts as open, even part of the way.
        return getScrollX() > 0;
    }

    /**
     * Scrolls the row to offset px (0 = closed, menu width = open).
     */
    void swipeTo(int offset) {
        scroller.forceFinished(true);
        // Clamped: with a 300 px menu, -40 becomes 0 and 350 becomes 300. Stopping the Scroller
        // first keeps a running animation from overriding the finger.
        scrollTo(Math.max(0, Math.min(menuWidth, offset)), 0);
    }

    void smoothOpen() {
        smoothScrollTo(menuWidth);
    }

    void smoothClose() {
        smoothScrollTo(0);
    }

    void closeImmediately() {
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    private void smoothScrollTo(int target) {
        scroller.forceFinished(true);
        // Animates from wherever the row is now; closing from 120 px scrolls by -120 over 250 ms.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, ANIM_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Runs on each draw while the animation lasts, moving one step and asking for the next
        // frame until the Scroller is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // lets a parent ViewPager leave horizontal swipes on a row with a menu to the list
        if (menuWidth == 0) {
            return false;
        }
        // A positive direction asks whether the row can still scroll further open; with a 300 px
        // menu at offset 100, both directions report true.
        return direction > 0 ? getScrollX() < menuWidth : getScrollX() > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes from the content alone, and the menu is then forced to exactly its
        // width and that height so the buttons fill the row. super is not called, so the menu's
        // own params do not decide its size.
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? contentView.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        // The menu starts at x = width and stays off screen until the layout scrolls left by up to
        // menuWidth.
        menuView.layout(width, 0, width + menuWidth, height);
    }
}
