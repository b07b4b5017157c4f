/*
 * Supplies a fixed grid of seven cells that binds nothing from its data list; each holder sizes
 * its cell to a square from the window width when it is created.
 */
package com.fentenor.qingzhu.user.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.view.captcha.Utils;

public class Pic2Adapter extends BaseRecyclerViewAdapter<TagMoudle> {


    private boolean isclickable = false;
    private int marginRight;

    public Pic2Adapter(int marginRight){
        this.marginRight = marginRight;
    }

    /**
     * 创建ViewHolder
     * @return
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder1(inflateItemView(parent, R.layout.item_pic2_item_contains));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder1 viewHolder=(MyViewHolder1)holder;

    }

    @Override
    public int getItemCount() {
        // Fixed at seven cells regardless of the data list.
        return 7;
    }
    class MyViewHolder1 extends BaseViewHolder {
        LinearLayout lin_contains;

        public MyViewHolder1(View itemView) {
            super(itemView);
            lin_contains=itemView.findViewById(R.id.lin_contains);

            RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)lin_contains.getLayoutParams();
            // The item view's context must be an Activity or this cast throws.
            int windowWith = SystemUtil.getWindowWith((Activity) itemView.getContext());
            int margin=Utils.dp2px(lin_contains.getContext(),marginRight);
            // Side is (window width - 4 margins) / 3; e.g. width 1080 px and a 30 px margin give
            // (1080-120)/3 = 320 px, so three cells with their right margins take 1050 px.
            layoutParams.height=layoutParams.width=(windowWith-margin*4)/3;

            // Only right and bottom margins are applied; the left edge relies on the parent.
            layoutParams.setMargins(0,0,margin,margin);

            lin_contains.setLayoutParams(layoutParams);


        }
    }
}
