/*
 * Creates rows from the item_message_sent_comment_list layout and forwards taps on a row to the
 * base adapter's item listener. onBindViewHolder sets no data, so each row shows the layout's own
 * content. getItemCount reports ten rows whatever items the base adapter holds.
 */
package com.fentenor.qingzhu.message.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.message.module.MessgeModule;
import com.jalvino.utils.view.CircleImageView;

public class MessageCommentAdapter extends BaseRecyclerViewAdapter<MessgeModule> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_message_sent_comment_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A fixed count, so RecyclerView always asks for ten rows.
        return 10;
    }

    /**
     * Holds two avatar views and six text views, and registers the row's root view for clicks.
     */
    class MyViewHolder extends BaseViewHolder {
        CircleImageView circl_commer, circle_hoster;
        TextView tv_commer_name, tv_commer_time, tv_comment_re, tv_hoster_name, tv_hoster_time, tv_hoster_says;

        public MyViewHolder(View itemView) {
            super(itemView);
            circl_commer = itemView.findViewById(R.id.circl_commer);
            tv_commer_name = itemView.findViewById(R.id.tv_commer_name);
            tv_commer_time = itemView.findViewById(R.id.tv_commer_time);
            tv_comment_re = itemView.findViewById(R.id.tv_comment_re);
            circle_hoster = itemView.findViewById(R.id.circle_hoster);
            tv_hoster_name = itemView.findViewById(R.id.tv_hoster_name);
            tv_hoster_time = itemView.findViewById(R.id.tv_hoster_time);
            tv_hoster_says = itemView.findViewById(R.id.tv_hoster_says);

            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener(new ViewHolderItemClickListener() {
                @Override
                public void onItemClick(View itemView, BaseViewHolder viewHolder, int position) {
                    // Only the root view is registered through setDelegateViewOnClick, so this
                    // check passes for a tap on the row. The listener gets the item at the tapped
                    // position and the position itself.
                    if (viewHolder.itemView == itemView) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getItem(position), position);
                        }
                    }
                }


            });
        }
    }
}
