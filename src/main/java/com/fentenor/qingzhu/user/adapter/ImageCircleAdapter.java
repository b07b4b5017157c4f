/*
 * Shows a row of circular images from URL strings. Every item gets the same right padding, given
 * in dp to the constructor and applied when each holder is created. Taps on an item go to the
 * adapter's item-click listener with its URL and position.
 */
package com.fentenor.qingzhu.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;

public class ImageCircleAdapter extends BaseRecyclerViewAdapter<String> {
    /**
     * Padding in dp, converted to pixels for each new holder.
     */
    private int paddingRight;

    public ImageCircleAdapter(int paddingRight) {
        this.paddingRight = paddingRight;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_image_circle));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The URL is handed to ImageLoader as-is. The per-item padding depends only on
        // paddingRight, so it is set in the holder rather than on each bind.
        String urlPic = mDataList.get(position);
        ImageLoader.load(myViewHolder.circle_image, urlPic);
    }

    class MyViewHolder extends BaseViewHolder {

        CircleImageView circle_image;
        RelativeLayout rel_contains;


        public MyViewHolder(View itemView) {
            super(itemView);
            circle_image = (CircleImageView) itemView.findViewById(R.id.circle_image);
            rel_contains = (RelativeLayout) itemView.findViewById(R.id.rel_contains);
            // Example: a paddingRight of 8 at density 2 gives 16px of right padding. The other
            // three sides are set to zero.
            rel_contains.setPadding(0, 0, SystemUtil.dp2px(rel_contains.getContext(), paddingRight), 0);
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
