/*
 * Shows a grid of text options with exactly one selected, index 0 by default. Binding sets each
 * cell's text and picks its background by comparing its position to the shared select index. A tap
 * stores the new index and refreshes every cell, and getSeletText reads the chosen text back.
 * Cells are sized so three fit per row at half their width in height.
 */
package com.fentenor.qingzhu.user.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.jalvino.utils.SystemUtil;

public class SelectFadeBackTypesAdapter extends BaseRecyclerViewAdapter<String> {
    /**
     * Index into mDataList; it is valid only while the list has more than select entries.
     */
    private int select=0;//当前选中


    /**
     * 创建ViewHolder
     *
     * @return
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_fadeback_item));
    }

    public String getSeletText(){
        // Throws IndexOutOfBoundsException if the list has no entry at select, including when it
        // is empty.
        return mDataList.get(select);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String textShow = mDataList.get(position);
        if(holder instanceof MyViewHolder){
            ((MyViewHolder) holder).tv_pay_textshow.setText(textShow);
            setselect(position,((MyViewHolder) holder).rel_contains);
        }

    }
    void setselect(int position, RelativeLayout rel_contains){
        // Every cell is rebound after a tap, so the previously selected cell returns to the
        // unselected background here.
        if(select==position){
            rel_contains.setBackgroundResource(R.drawable.money_bg_selected);
        }else{
            rel_contains.setBackgroundResource(R.drawable.money_bg_unselected);
        }

        rel_contains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the bind-time position; the refresh that follows rebinds all cells
                // against the new index.
                select=position;
                notifyDataSetChangedOnIdle();
            }
        });
    }
    public class MyViewHolder extends BaseViewHolder {
        RelativeLayout rel_contains;
        TextView tv_pay_textshow;
        int num=3;
        int margin=10;
        public MyViewHolder(View itemView) {
            super(itemView);
            rel_contains=itemView.findViewById(R.id.rel_contains);
            tv_pay_textshow=itemView.findViewById(R.id.tv_pay_textshow);

            //计算占的宽度和高度
            int textSize = SystemUtil.dp2px(itemView.getContext(), margin);
            // padding is margin dp in pixels; e.g. 1080 px width at 3x density gives padding 30
            // and (1080-4*30-2*30)/3 = 300 px wide, 150 px high.
            int amountWith=amountWith(textSize,num,(Activity) itemView.getContext());

            RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)rel_contains.getLayoutParams();
            layoutParams.width=amountWith;
            layoutParams.height=amountWith/2;
            // Only left and top margins are set.
            layoutParams.setMargins(textSize,textSize,0,0);
            rel_contains.setLayoutParams(layoutParams);






            setDelegateViewOnClick(itemView);

            //三,自定义使用
            setDelegatedViewClickListener((view, holder, position) -> {
                if (holder.itemView == view && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
            });
        }
    }

    //一排三个按钮
    public int amountWith(int padding,int num,Activity activity){
        int width = SystemUtil.getWindowWith(activity);

        // Subtracts num+1 gaps plus two extra paddings before dividing the width among num cells.
        int amountWidth=(width-(num+1)*padding-padding*2)/num;
        return amountWidth;
    }
}
