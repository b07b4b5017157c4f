/*
 * Shows a list of text options in a pop-up, one string per row, and passes a tap on a row to the
 * adapter's item-click listener along with that string and its position.
 */
package com.fentenor.qingzhu.tool.popadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;

public class MultiOpsAdapter extends BaseRecyclerViewAdapter<String> {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.pop_item_ops));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        String str = getItem(position);
        // A null or empty string skips the setText call, so the TextView keeps whatever text it
        // was last given.
        if(str == null) return;
        if(!StringUtils.isEmpty(str)){
            myViewHolder.tv_ops.setText(str);
        }
    }

    class MyViewHolder extends BaseViewHolder {
        TextView tv_ops;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_ops = (TextView) itemView.findViewById(R.id.tv_ops);
            // Only the row's root view is registered for clicks, so the check below means only
            // taps on the whole row are forwarded, with the item read back by position at tap
            // time.
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener((delegateView, myBaseViewHolder, position) -> {
                if (myBaseViewHolder.itemView == delegateView) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getItem(position), position);
                    }
                }
            });
        }
    }
}
