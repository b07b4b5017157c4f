/*
 * Holds the ordered items of one row's menu plus that row's view type; items are added by the
 * list's menu creator and read by SwipeMenuLayout to build its buttons.
 */
package com.jalvino.utils.view.slideview;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu items shown when one row of a SwipeMenuListView is swiped left. One menu is made per
 * row view, for the adapter's view type of that row.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>();
    private final int mViewType;

    /**
     * Package-private, so only the adapter makes menus.
     */
    SwipeMenu(int viewType) {
        this.mViewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

    /**
     * The adapter's item view type of the row the menu belongs to.
     */
    public int getViewType() {
        return mViewType;
    }
}
