/*
 * Shows a list of media path strings as square tiles sized for four per row, and marks video paths
 * with an overlay tag. Tile size is fixed once per holder, in its constructor, from the window
 * width minus a dp margin. Each bind checks the path with DataUtil.isvedioPath. A tap on a video
 * tile opens EaseShowLocalVideoActivity with that path, and a tap on an image tile goes to
 * ImageUtils.selectOnt. Clicks on the whole row root are passed on to the adapter's item click
 * listener when one is set.
 */
package com.fentenor.qingzhu.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.ui.EaseShowLocalVideoActivity;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.image.ImageLoader;

public class Image4ListAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Margin in dp that is taken off the window width before it is split into four tiles. It is
     * read only in the holder constructor, so it applies to holders as they are created.
     */
    private int margin;

    public Image4ListAdapter(int margin) {
        this.margin = margin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_image_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final String urls = mDataList.get(position);
        // Both branches set the tag visibility and the click listener on every bind. A recycled
        // holder keeps the state of its previous item, so an image tile could otherwise keep a
        // video tag or a video click action.
        if (DataUtil.isvedioPath(urls)) {
            myViewHolder.img_video_tag.setVisibility(View.VISIBLE);
            myViewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context comes from the tag view. That view belongs to the same row, so
                    // it shares the row's context.
                    EaseShowLocalVideoActivity.actionStart(myViewHolder.img_video_tag.getContext(), urls);
                }
            });
            ImageLoader.load(myViewHolder.img, mDataList.get(position), 400, 400);
        } else {
            myViewHolder.img_video_tag.setVisibility(View.GONE);
            myViewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The image view's context is cast to AppCompatActivity, so the list must be
                    // hosted in one or this tap throws ClassCastException.
                    ImageUtils.selectOnt(myViewHolder.itemView, urls, (AppCompatActivity) myViewHolder.img.getContext());
                }
            });
            // Image tiles load at 250x250, while video thumbnails above load at 400x400.
            ImageLoader.load(myViewHolder.img, mDataList.get(position), 250, 250);
        }
    }

    class MyViewHolder extends BaseViewHolder {
        RelativeLayout rel_contains;
        ImageView img;
        ImageView img_video_tag;
        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            rel_contains = itemView.findViewById(R.id.rel_contains);
            img_video_tag = itemView.findViewById(R.id.img_video_tag);

            // Integer division drops any remainder pixels. Example: a window width of 1080 px and
            // a margin of 80 dp at density 3 (240 px) give (1080 - 240) / 4 = 210 px per side. The
            // cast means the item view's context must be an Activity.
            int itemWith = (SystemUtil.getWindowWith((Activity) itemView.getContext())-SystemUtil.dp2px(itemView.getContext(),margin))/4;

            ViewGroup.LayoutParams params=  rel_contains.getLayoutParams();
            params.width = itemWith;
            params.height = itemWith;
            rel_contains.setLayoutParams(params);


            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener(new DelegatedViewClickListener() {
                @Override
                public void onDelegateClickCallback(View v, BaseViewHolder holder, int position) {
                    // The listener is passed on only when the clicked view is the row root itself,
                    // not a child view.
                    if(holder.itemView == v){
                        if(mOnItemClickListener !=null){
                            mOnItemClickListener.onItemClick(getItem(position),position);
                        }

                    }
                }
            });
        }
    }



}
