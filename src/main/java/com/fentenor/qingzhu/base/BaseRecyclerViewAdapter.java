/*
 * Base adapter that owns the item list, gives bounds-checked item access and sends every refresh
 * through notifyDataSetChangedOnIdle. The RecyclerView reference, held only between attach and
 * detach, is used solely to find out whether a layout pass is running.
 */
package com.fentenor.qingzhu.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：mDataList 保存数据，setData 替换、addData 追加。
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and replaced by setData, so it can be null, and every reader here checks for that.
     */
    public List<T> mDataList = new ArrayList<>();

    protected OnItemClickListener<T> mOnItemClickListener;

    private RecyclerView mRecyclerView;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 越界（包括 NO_POSITION）时返回 null
     */
    public T getItem(int position) {
        // For example, position -1 (NO_POSITION) or index 5 in a 5-item list both return null.
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position);
    }

    public void setData(List<T> list) {
        // The caller's list is stored as it is, not copied. Later addData calls append into that
        // same list object.
        this.mDataList = list;
        notifyDataSetChangedOnIdle();
    }

    public void addData(List<T> list) {
        if (list == null) {
            return;
        }
        // Recovers from setData(null) so that appending still works.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.addAll(list);
        notifyDataSetChangedOnIdle();
    }

    /**
     * RecyclerView 正在布局时不能直接刷新，推迟到布局结束后
     */
    public void notifyDataSetChangedOnIdle() {
        // Calling notifyDataSetChanged during layout makes RecyclerView throw
        // IllegalStateException. Posting re-runs this check on a later main-thread pass until
        // layout has finished.
        if (mRecyclerView != null && mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(this::notifyDataSetChangedOnIdle);
        } else {
            notifyDataSetChanged();
        }
    }

    protected View inflateItemView(ViewGroup parent, @LayoutRes int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Set only while attached. While it is null, notifications go straight to
        // notifyDataSetChanged.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }
}
