/*
 * Shows a list of tag chips whose isselect flag only changes how each chip is painted. Taps do not
 * toggle anything here; each holder forwards them, with the tapped item and its position, to the
 * item click listener held by the base adapter. Each holder sets its own margins once, when it is
 * created, from the spacing given to the constructor.
 */
package com.fentenor.qingzhu.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.jalvino.utils.view.captcha.Utils;

public class TagAdapter extends BaseRecyclerViewAdapter<TagMoudle> {

    private int marginRight;
    private boolean isclickable=false;
    /**
     * marginRight is in dp and must be known before any holder is built, because each MyViewHolder
     * reads it in its constructor.
     */
    public TagAdapter(int marginRight) {
        this.marginRight=marginRight;
    }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.recycle_tag_item));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TagMoudle moudle = mDataList.get(position);
        viewHolder.tv_title.setText(moudle.text);
        // Both branches set both background and text colour, so a recycled view never keeps the
        // look of the item it showed before.
        if (moudle.isselect){
            viewHolder.lin_contains.setBackgroundResource(R.drawable.qingzhu_tag_selected_bg);
            viewHolder.tv_title.setTextColor(viewHolder.tv_title.getResources().getColor(R.color.white));
        }else {
            viewHolder.lin_contains.setBackgroundResource(R.drawable.qingzhu_tag_unselected_bg);
            viewHolder.tv_title.setTextColor(viewHolder.tv_title.getResources().getColor(R.color.qingzhu_color_gray));
        }
    }

    class MyViewHolder  extends BaseViewHolder {
        TextView tv_title;
        LinearLayout lin_contains;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            lin_contains=itemView.findViewById(R.id.lin_contains);
            // The cast needs lin_contains to carry RecyclerView.LayoutParams, so it must be the
            // item's root view. The top margin is twice the right one: a 6 px margin gives 12 px
            // above and 6 px to the right.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) lin_contains.getLayoutParams();
            int margin = Utils.dp2px(tv_title.getContext(), marginRight);
            params.setMargins(0,margin*2,margin,0);
            lin_contains.setLayoutParams(params);
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener(((view, viewHolder, position) -> {
                if (viewHolder.itemView == view && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
            }));
        }
    }
}
