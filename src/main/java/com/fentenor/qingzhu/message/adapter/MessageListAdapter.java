/*
 * Shows message rows from the item_message_list layout, each with an avatar, time, title and
 * content. It also forwards row taps to the base adapter's item listener. Every text field goes
 * through Html.fromHtml, so markup in the data is rendered.
 */
package com.fentenor.qingzhu.message.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.message.module.MessgeModule;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;

public class MessageListAdapter extends BaseRecyclerViewAdapter<MessgeModule> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_message_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        MessgeModule messgeModule = getItem(position);
        // A null item returns without touching the views, so a recycled holder keeps what it
        // showed for its previous row.
        if (messgeModule == null) {
            return;
        }
        // StringUtils.isEmpty is true for null or a zero-length string. In that case the default
        // mipmap is set, so a recycled row does not keep an older picture.
        if (!StringUtils.isEmpty(messgeModule.messageurl)) {
            ImageLoader.load(myViewHolder.image_left, messgeModule.messageurl);
        } else {
            myViewHolder.image_left.setImageResource(R.mipmap.ic_default_class_photo);
        }
        // Each empty field is set to an empty string rather than skipped, which clears text left
        // over from a recycled row. The same rule applies to the title and content below.
        if (!StringUtils.isEmpty(messgeModule.time)) {
            myViewHolder.tv_time.setText(Html.fromHtml(messgeModule.time));
        } else {
            myViewHolder.tv_time.setText("");
        }
        if (!StringUtils.isEmpty(messgeModule.title)) {
            myViewHolder.tv_title.setText(Html.fromHtml(messgeModule.title));
        } else {
            myViewHolder.tv_title.setText("");
        }
        if (!StringUtils.isEmpty(messgeModule.content)) {
            myViewHolder.tv_content.setText(Html.fromHtml(messgeModule.content));
        } else {
            myViewHolder.tv_content.setText("");
        }

    }

    /**
     * Looks up the avatar and three text views once per holder and registers the root view for
     * clicks.
     */
    class MyViewHolder extends BaseViewHolder {
        CircleImageView image_left;
        TextView tv_time, tv_title, tv_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            image_left = itemView.findViewById(R.id.image_left);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);

            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener(new ViewHolderItemClickListener() {
                @Override
                public void onItemClick(View itemView, BaseViewHolder viewHolder, int position) {
                    // A tap on the registered root view passes the item at that position and the
                    // position to the listener, if one is set.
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
