/*
 * Shows a fixed number of identical function tiles, with the count set by the constructor rather
 * than by the data list. Each holder sizes its tile to a quarter of the screen width after
 * spacing. Item taps are forwarded to mOnItemClickListener with the item at that position.
 */
package com.fentenor.qingzhu.vip.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.jalvino.utils.SystemUtil;

public class VipfucItemAdapter extends BaseRecyclerViewAdapter<String> {
    private int num ;

    public VipfucItemAdapter(int num){
        this.num = num;
    }
    @Override
    public int getItemCount() {
        // The count comes from the constructor, so num tiles appear even when the data list is
        // empty or shorter.
        return num;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent,R.layout.item_vipfuc_list));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       // Nothing is bound per position; every tile shows only what its layout defines.
       MyViewHolder myViewHolder = (MyViewHolder)holder;
    }

    class MyViewHolder extends BaseViewHolder {

        LinearLayout lin_contains;
        public MyViewHolder(View item){
            super(item);
            lin_contains = item.findViewById(R.id.lin_contains);
            int margin = 10;
            int screen = SystemUtil.getWindowWith((Activity)item.getContext());
            int margin_rv = SystemUtil.dp2px(item.getContext(), (float) (margin*4));
            int margin_hight = SystemUtil.dp2px(item.getContext(), (float) margin);
            // Four tiles share the width after 40 dp of total spacing. At density 3 on a 1080 px
            // screen this gives (1080 − 120)/4 = 240 px each, with 30 px above and below.
            int with = (screen-margin_rv)/4;
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) lin_contains.getLayoutParams();
            layoutParams.width=(with);
            layoutParams.setMargins(0,margin_hight,0,margin_hight);
            lin_contains.setLayoutParams(layoutParams);
            setDelegateViewOnClick(item);
            setDelegatedViewClickListener((view, holder, pos) -> {
                if (holder.itemView == view && mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(getItem(pos), pos);
                }
            });
        }
    }
}
