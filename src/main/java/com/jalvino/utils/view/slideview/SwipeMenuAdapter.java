/*
 * Passes every count, item, id, type and observer call to the wrapped adapter and changes only
 * getView. Because getItemViewType and getViewTypeCount are passed through, the list recycles a
 * SwipeMenuLayout only into rows of the same type, so its menu still fits the row.
 */
package com.jalvino.utils.view.slideview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's adapter: each row view it returns is put in a SwipeMenuLayout whose menu the
 * list's SwipeMenuCreator fills. Recycled rows hand the adapter back its own row view.
 */
class SwipeMenuAdapter implements WrapperListAdapter {
    private final ListAdapter mAdapter;
    private final SwipeMenuListView mListView;

    SwipeMenuAdapter(ListAdapter adapter, SwipeMenuListView listView) {
        this.mAdapter = adapter;
        this.mListView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView instanceof SwipeMenuLayout) {
            SwipeMenuLayout layout = (SwipeMenuLayout) convertView;
            // A recycled row may have been left open, so it is closed before reuse and the new row
            // starts closed.
            layout.closeImmediately();
            // The adapter gets its own earlier row view as convertView, never the wrapper.
            View content = mAdapter.getView(position, layout.getContentView(), parent);
            // If the same view comes back, the wrapper and its menu are kept and only the position
            // is updated; a different view gets a new wrapper and a new menu.
            if (content == layout.getContentView()) {
                layout.position = position;
                return layout;
            }
            return wrap(position, content);
        }
        return wrap(position, mAdapter.getView(position, null, parent));
    }

    private SwipeMenuLayout wrap(int position, View content) {
        // A fresh menu is made per wrapper; with no creator it stays empty, its width is 0 and the
        // row cannot be swiped open.
        SwipeMenu menu = new SwipeMenu(getItemViewType(position));
        SwipeMenuCreator creator = mListView.getMenuCreator();
        if (creator != null) {
            creator.create(menu);
        }
        SwipeMenuLayout layout = new SwipeMenuLayout(content, menu, mListView);
        layout.position = position;
        return layout;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return mAdapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return mAdapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers go to the wrapped adapter, so its data change notices reach the list directly.
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return mAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return mAdapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return mAdapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return mAdapter.isEmpty();
    }
}
