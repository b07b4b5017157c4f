/*
 * Shows feedback tags as bordered labels, one of which can be marked as selected. The activity
 * feeds rows through setData and calls setSetSelect from the item-click callback. The chosen index
 * lives in selectpositon and is applied on each bind, so a selection change only shows once the
 * rows are refreshed.
 */
package com.fentenor.qingzhu.setting.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.setting.moudle.FadbackMoudle;
import com.jalvino.utils.view.captcha.Utils;

public class FadbackTagAdapter extends BaseRecyclerViewAdapter<FadbackMoudle> {
    /**
     * Position of the highlighted tag; -1 means no tag is highlighted.
     */
    private int selectpositon=-1;
    private int marginRight;
    public FadbackTagAdapter( int marginRight) {
        this.marginRight=marginRight;
    }

    /**
     * Stores the new index and requests a refresh through the base adapter, so both the old and
     * the new rows are rebound with their colours.
     */
    public void setSetSelect(int position){
        selectpositon=position;
        notifyDataSetChangedOnIdle();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflateItemView(viewGroup,R.layout.item_fadback_list));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder=(MyViewHolder)viewHolder;
        FadbackMoudle fadbackMoudle=mDataList.get(i);
        myViewHolder.tv_tag.setText(fadbackMoudle.text);
        // Every other row, and every row while the index is -1, gets the grey background and text
        // colour. Since both branches set both values, a recycled holder never keeps a stale
        // highlight.
        if(selectpositon!=-1&&selectpositon==i){
            myViewHolder.tv_tag.setBackgroundResource(R.drawable.red_line_lightredsolid_small_radius_bg);
            myViewHolder.tv_tag.setTextColor(Color.parseColor("#ff6f58"));
        }else{
            myViewHolder.tv_tag.setBackgroundResource(R.drawable.gray_line_whitesolid_smallradius_bg);
            myViewHolder.tv_tag.setTextColor(Color.parseColor("#787878"));
        }

    }

    class MyViewHolder extends BaseViewHolder {
        TextView tv_tag;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tag=itemView.findViewById(R.id.tv_tag);

            ViewGroup.LayoutParams layoutParams = tv_tag.getLayoutParams();
            RecyclerView.LayoutParams layoutParams1=(RecyclerView.LayoutParams)layoutParams;
            int margin = Utils.dp2px(tv_tag.getContext(),marginRight);
            // Puts half the converted margin on top and the full margin on the right. If
            // Utils.dp2px returns 40 px, the tag gets 20 px above and 40 px to its right.
            layoutParams1.setMargins(0,margin/2,margin,0);
            tv_tag.setLayoutParams(layoutParams1);

            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener((view, holder, position) -> {
                // Only a click on the item root is forwarded, together with the row's data from
                // getItem. Nothing happens if no item listener is set.
                if(holder.itemView==view&&mOnItemClickListener!=null) mOnItemClickListener.onItemClick(getItem(position),position);
            });
        }
    }
}
