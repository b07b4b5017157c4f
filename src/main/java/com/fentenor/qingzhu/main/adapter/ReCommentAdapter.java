/*
 * Lists replies under a comment and keeps the paging values used to load them. getPage derives the
 * page number from how many replies are loaded. max, pageSize and id are plain stored values, and
 * their setters return the adapter so calls can be chained. Tapping a reply row stamps the item
 * with its position and posts it on the LiveDataBus key "dynamicreplyreplykey" for that key's
 * observers.
 */
package com.fentenor.qingzhu.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.main.module.CommentModule;
import com.jalvino.utils.image.ImageLoader;

public class ReCommentAdapter extends BaseRecyclerViewAdapter<CommentModule> {
    /**
     * max and id are only stored and returned here and don't affect binding.
     */
    private int max;
    private int page = 1;
    private int pageSize = 10;
    private int id;

    public int getMax() {
        return max;
    }

    public ReCommentAdapter setMax(int max) {
        this.max = max;
        return this;
    }

    public int getPage() {
        // A null or empty list always gives page 1, whatever setPage stored.
        if(mDataList==null||mDataList.size()==0){
            page=1;

        }else {
            // Recomputed from the list size on every call, overwriting any value from setPage.
            // Example: 10 items with pageSize 10 give 10 / 10 + 1 = 2.
            page=mDataList.size()/pageSize+1;
        }
        return page;
    }

    /**
     * The stored value lasts only until the next getPage call, which recomputes it.
     */
    public ReCommentAdapter setPage(int page) {
        this.page = page;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * getPage divides by this value whenever the list is non-empty, so it must not be 0. A partial
     * page counts with the full pages below it: 15 items with size 10 give 15 / 10 + 1 = 2.
     */
    public ReCommentAdapter setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ReCommentAdapter setId(int id){
        this.id=id;
        return this;
    }

    public int getId(){
        return id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_recoment));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Reads the list directly by position; getItem is not used here.
        CommentModule item = mDataList.get(position);
        // Each field is written when it is non-empty and cleared otherwise.
        if (!StringUtils.isEmpty(item.getPostUserlogo()))
        ImageLoader.load(myViewHolder.image_head, item.getPostUserlogo(),100,100);
        else myViewHolder.image_head.setImageDrawable(null);

        if (!StringUtils.isEmpty(item.getTimeStamp()))
        myViewHolder.tv_time.setText(item.getTimeStamp());
        else myViewHolder.tv_time.setText("");

        if (!StringUtils.isEmpty(item.getText()))
        myViewHolder.tv_content.setText(item.getText());
        else myViewHolder.tv_content.setText("");

        // The name line reads "回复 " (reply) followed by the target's nickname.
        if(!StringUtils.isEmpty(item.getTargetNickname()))
        myViewHolder.tv_name.setText("回复 "+item.getTargetNickname());
        else myViewHolder.tv_name.setText("");

        // The position captured at this bind is written into the item before postValue, so the
        // observer knows which row was tapped.
        myViewHolder.rel_contains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setPosition(position);
                LiveDataBus.get()
                        .with("dynamicreplyreplykey", CommentModule.class)
                        .postValue(item);
            }
        });
    }

    class MyViewHolder extends BaseViewHolder {

        ImageView image_head;
        RelativeLayout rel_contains;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            image_head = (ImageView) itemView.findViewById(R.id.image_head);
            rel_contains = (RelativeLayout) itemView.findViewById(R.id.rel_contains);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            setDelegateViewOnClick(itemView);
            // Only clicks on the row root reach the base item click listener.
            setDelegatedViewClickListener((v, holder, position) -> {
                if (holder.itemView == v && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
            });
        }
    }
}
