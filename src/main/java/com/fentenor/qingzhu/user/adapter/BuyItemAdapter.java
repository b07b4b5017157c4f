/*
 * Lays out purchase options as equal-width cards, three per row. Each card shows a title, a price
 * and a struck-through old price. A badge appears when the option is flagged, and the card at the
 * selected index gets a red background. Card sizes are computed once per holder from the window
 * width, and taps on a card go to the adapter's item-click listener.
 */
package com.fentenor.qingzhu.user.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.user.module.BuyModule;
import com.jalvino.utils.SystemUtil;

public class BuyItemAdapter extends BaseRecyclerViewAdapter<BuyModule> {

    /**
     * -1 means no card is selected, and every card then gets the gray background.
     */
    private int selected = -1;

    public BuyItemAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_buy));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        BuyModule buyModule = mDataList.get(position);

        // The gray background is also set explicitly for unselected cards, because holders are
        // recycled and may still carry the red one.
        if (selected == -1) {
            myViewHolder.lin_contains.setBackgroundResource(R.drawable.gray_line_whitesolid_smallradius_bg);
        } else if (selected == position) {
            myViewHolder.lin_contains.setBackgroundResource(R.drawable.red_line_lightredsolid_radius_bg);
        } else {
            myViewHolder.lin_contains.setBackgroundResource(R.drawable.gray_line_whitesolid_smallradius_bg);
        }

        // isTuijian controls the image_selected badge. It is independent of which card is
        // selected.
        if (buyModule.isTuijian) {
            myViewHolder.image_selected.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.image_selected.setVisibility(View.GONE);
        }
        myViewHolder.tv_title.setText(buyModule.title);
        // Both prices are shown with String.valueOf, with no formatting or currency added.
        myViewHolder.tv_money.setText(String.valueOf(buyModule.money));
        myViewHolder.tv_old_money.setText(String.valueOf(buyModule.oldMoney));
    }


    class MyViewHolder extends BaseViewHolder {

        LinearLayout lin_contains;
        RelativeLayout rel_contains;
        TextView tv_title;
        TextView tv_money;
        TextView tv_old_money;
        ImageView image_selected;

        public MyViewHolder(View itemView) {
            super(itemView);
            lin_contains = (LinearLayout) itemView.findViewById(R.id.lin_contains);
            rel_contains = (RelativeLayout) itemView.findViewById(R.id.rel_contains);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_old_money = (TextView) itemView.findViewById(R.id.tv_old_money);
            image_selected = (ImageView) itemView.findViewById(R.id.image_selected);
            // The strike-through flag makes the old price appear crossed out.
            tv_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Three items per row: screen width minus 40dp, split in three
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rel_contains.getLayoutParams();
            // The context must be an Activity for this cast. Example: a 1080px window with 40dp at
            // density 3 (120px) gives (1080 - 120) / 3 = 320px, with integer division dropping any
            // remainder.
            int whith = (SystemUtil.getWindowWith((Activity) itemView.getContext()) - SystemUtil.dp2px(itemView.getContext(), 40)) / 3;
            layoutParams.width = whith;
            // The outer box is 10 raw pixels taller than the inner card. Its layout params are
            // cast to RecyclerView.LayoutParams, so rel_contains must be laid out directly by the
            // RecyclerView.
            layoutParams.height = whith + 10;
            // Only an 8dp right margin is set between cards; the other three sides are zero.
            layoutParams.setMargins(0, 0, SystemUtil.dp2px(itemView.getContext(), 8), 0);
            rel_contains.setLayoutParams(layoutParams);

            // The inner card is made square at the computed width, for example 320 by 320px inside
            // a 320 by 330px outer box.
            ViewGroup.LayoutParams layoutParams1 = lin_contains.getLayoutParams();
            layoutParams1.width = whith;
            layoutParams1.height = whith;
            lin_contains.setLayoutParams(layoutParams1);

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
