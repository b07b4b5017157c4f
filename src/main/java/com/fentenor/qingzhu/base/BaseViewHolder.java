/*
 * Lets a row pass clicks on any of its views to one listener. Views are registered with
 * setDelegateViewOnClick, and each click looks up the listener at that moment, so the listener may
 * be set before or after registration. The callback receives the clicked view, the holder and the
 * holder's current adapter position.
 */
package com.fentenor.qingzhu.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表 ViewHolder 基类：setDelegateViewOnClick 登记要监听点击的 View，
 * 点击统一交给 setDelegatedViewClickListener 设置的监听，带上本 holder 和它在适配器里的位置。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private DelegatedViewClickListener mDelegatedViewClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setDelegateViewOnClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set are dropped.
                if (mDelegatedViewClickListener != null) {
                    // The position is read at click time and is NO_POSITION (-1) once the row has
                    // been removed. BaseRecyclerViewAdapter.getItem returns null for it.
                    mDelegatedViewClickListener.onDelegateClickCallback(v, BaseViewHolder.this, getAdapterPosition());
                }
            }
        });
    }

    public void setDelegatedViewClickListener(DelegatedViewClickListener listener) {
        this.mDelegatedViewClickListener = listener;
    }

    /**
     * 被登记的 View 点击回调
     */
    public interface DelegatedViewClickListener {
        void onDelegateClickCallback(View v, BaseViewHolder holder, int position);
    }

    /**
     * 同一回调的另一种写法：实现 onItemClick 即可
     */
    public interface ViewHolderItemClickListener extends DelegatedViewClickListener {
        void onItemClick(View itemView, BaseViewHolder viewHolder, int position);

        @Override
        default void onDelegateClickCallback(View v, BaseViewHolder holder, int position) {
            // Passes the clicked view as itemView, and that view is not necessarily the row's
            // root.
            onItemClick(v, holder, position);
        }
    }
}
