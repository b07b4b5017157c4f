/*
 * Shows system message rows from the item_sysmessage_1 layout. Each row has a timestamp, title,
 * HTML-rendered content and an optional avatar loaded from a URL. Row taps are forwarded to the
 * base adapter's item listener with the item and its position.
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
import com.fentenor.qingzhu.message.hyphenate.db.entity.SystemModule;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;

public class SysmessageListAdapter extends BaseRecyclerViewAdapter<SystemModule> {
@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MyViewHolder(inflateItemView(parent, R.layout.item_sysmessage_1));

}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        SystemModule messgeModule = getItem(position);
        if (messgeModule == null) {
            return;
        }

        // The timestamp is shown as its plain decimal digits, with no date formatting.
        myViewHolder.tv_time.setText(String.valueOf(messgeModule.getTimeStamp()));
        if (!StringUtils.isEmpty(messgeModule.getContent())) {
            myViewHolder.tv_content.setText(Html.fromHtml(messgeModule.getContent()));
        } else {
            myViewHolder.tv_content.setText("");
        }
        // Unlike the content, the title is set as plain text without HTML parsing.
        myViewHolder.tv_title.setText(messgeModule.getTitle());
        // There is no else branch, so an empty logo leaves image_sys showing whatever a recycled
        // holder had before.
        if (!StringUtils.isEmpty(messgeModule.getUserlogo())) {
            ImageLoader.load(myViewHolder.image_sys, messgeModule.getUserlogo());
        }


    }

    class MyViewHolder extends BaseViewHolder {
        TextView tv_time, tv_content, tv_title;
        CircleImageView image_sys;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            image_sys = itemView.findViewById(R.id.image_sys);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_title = itemView.findViewById(R.id.tv_title);

            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener(new ViewHolderItemClickListener() {
                @Override
                public void onItemClick(View itemView, BaseViewHolder viewHolder, int position) {
                    // Only the root view is registered for clicks, so a tap on the row passes this
                    // check and reaches the listener if one is set.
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
