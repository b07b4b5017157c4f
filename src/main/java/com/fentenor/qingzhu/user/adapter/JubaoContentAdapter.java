/*
 * A single-choice list of text options, one string per row with a check icon. Tapping a row's
 * rel_contains records its position as the selection and refreshes the list, so the checked icon
 * moves to that row. getSelectPosition and getSeletText let the caller read the choice, which
 * starts as none.
 */
package com.fentenor.qingzhu.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;

public class JubaoContentAdapter extends BaseRecyclerViewAdapter<String> {

    public JubaoContentAdapter() {
    }

    public int getSelectPosition() {
        return selectPosition;
    }


    public String getSeletText() {
        // Returns null when nothing is selected, when the list is null or empty, or when the
        // selected entry is null. Otherwise it returns the selected string.
        if (selectPosition == -1) return null;
        if (null == mDataList) return null;
        if (mDataList.size() == 0) return null;
        if (null == mDataList.get(selectPosition)) return null;
        return mDataList.get(selectPosition);
    }

    /**
     * -1 means no selection, so every row shows the unchecked icon.
     */
    private int selectPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_jubao_content));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tv_content.setText(mDataList.get(position));
        // The icon is chosen on every bind, so a recycled row always reflects the current
        // selection.
        if (selectPosition == position) {
            myViewHolder.image_tag.setImageResource(R.drawable.qingzhu_check_on);
        } else {
            myViewHolder.image_tag.setImageResource(R.drawable.qingzhu_check_off);
        }

        // The listener captures the position from this bind and is reset on every bind, so a
        // recycled row records the position of the item it now shows.
        myViewHolder.rel_contains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition = position;
                // A refresh is requested so the rows rebind and the checked icon follows
                // selectPosition.
                notifyDataSetChangedOnIdle();
            }
        });

    }

    class MyViewHolder extends BaseViewHolder {

        RelativeLayout rel_contains;
        ImageView image_tag;
        TextView tv_content;


        public MyViewHolder(View itemView) {
            super(itemView);
            image_tag = (ImageView) itemView.findViewById(R.id.image_tag);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            rel_contains = (RelativeLayout) itemView.findViewById(R.id.rel_contains);
            // Row-level taps also go to the item-click listener, separately from the selection
            // handled on rel_contains above.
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
