/*
 * Shows a list of image URLs as square tiles sized for three per row. Tapping a tile passes the
 * whole data list, the tapped position, the host RecyclerView and the activity to
 * ImageUtils.selectMore. Tile size is fixed in each holder's constructor from the window width
 * minus a dp margin. Clicks on the row root are passed on to the adapter's item click listener
 * when one is set.
 */
package com.fentenor.qingzhu.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.image.ImageLoader;

import java.util.ArrayList;

public class ImageListAdapter extends BaseRecyclerViewAdapter<String> {

    private int margin;

    /**
     * RecyclerView given in the constructor and handed unchanged to ImageUtils.selectMore on each
     * tap.
     */
    private RecyclerView mRecyclerView;

    public ImageListAdapter(RecyclerView recyclerView, int margin) {
        this.margin = margin;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_image_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Every tile loads at 400x400, whatever its laid-out size.
        ImageLoader.load(myViewHolder.img, mDataList.get(position), 400, 400);
        myViewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDataList is cast to ArrayList, so the list given to the adapter must be an
                // ArrayList or the tap throws. The position passed is the one captured when this
                // row was bound.
                ImageUtils.selectMore((ArrayList<String>) mDataList, position, mRecyclerView, (AppCompatActivity) myViewHolder.img.getContext());
            }
        });
    }

    class MyViewHolder extends BaseViewHolder {
        RelativeLayout rel_contains;
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            rel_contains = itemView.findViewById(R.id.rel_contains);

            // Example: a window width of 1080 px and a margin of 20 dp at density 3 (60 px) give
            // (1080 - 60) / 3 = 340 px per side, with any remainder dropped.
            int itemWith = (SystemUtil.getWindowWith((Activity) itemView.getContext()) - SystemUtil.dp2px(itemView.getContext(), margin)) / 3;

            ViewGroup.LayoutParams params = rel_contains.getLayoutParams();
            params.width = itemWith;
            params.height = itemWith;
            rel_contains.setLayoutParams(params);


            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener(new DelegatedViewClickListener() {
                @Override
                public void onDelegateClickCallback(View v, BaseViewHolder holder, int position) {
                    // Only a click on the row root itself reaches the item click listener.
                    if (holder.itemView == v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getItem(position), position);
                        }

                    }
                }
            });
        }
    }


}
