/*
 * Shows a fixed three-row list. Row 0 uses a head layout and rows 1 and 2 use a numbered layout
 * that shows each row's position. The row count does not depend on the data list, while binding
 * still asks getItem for each row and stops when it gets null.
 */
package com.fentenor.qingzhu.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.main.module.TestModule;

public class TestListAdapter extends BaseRecyclerViewAdapter<TestModule> {

    /**
     * These values link getItemViewType to onCreateViewHolder: 0 inflates item_test_head and 1
     * inflates item_test.
     */
    private final int TYPE_HEAD=0;
    private final int TYPE_NORMAL=1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TYPE_HEAD)
        return new MyViewHeadHolder(inflateItemView(parent, R.layout.item_test_head));
        else
        return new MyViewHolder(inflateItemView(parent, R.layout.item_test));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If getItem yields null, the row is left unbound, including its number.
        TestModule item = getItem(position);
        if(item==null)
            return;
        // The head row binds nothing. The cast below holds because getItemViewType maps every
        // non-zero position to TYPE_NORMAL, so rows 1 and 2 show "1" and "2".
        if(position!=0) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tv_num.setText(String.valueOf(position));
        }
    }

    @Override
    public int getItemCount() {
        // Always 3 rows, however many items are loaded.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position==0?TYPE_HEAD:TYPE_NORMAL;
    }

    class MyViewHolder extends BaseViewHolder {
        TextView tv_num;
        TextView tv_test_name;
        TextView tv_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_test_name = (TextView) itemView.findViewById(R.id.tv_test_name);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener((v, holder, position) -> {
                if (holder.itemView == v && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
            });
        }
    }

    class MyViewHeadHolder extends BaseViewHolder {
        ImageView img_test;

        public MyViewHeadHolder(View itemView) {
            super(itemView);
            img_test = (ImageView) itemView.findViewById(R.id.img_test);

            setDelegateViewOnClick(itemView);
            // Head clicks are forwarded the same way as normal rows, with getItem(0) as the item.
            setDelegatedViewClickListener((v, holder, position) -> {
                if (holder.itemView == v && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
            });
        }
    }
}
