/*
 * Shows tags as chips that the user toggles by tapping, with at most five selected at once. Every
 * chip is sized from the window width so that four fit in a row, each twice as wide as it is tall.
 * A tap flips the item's isselect flag, informs the SelectListner and asks the base adapter to
 * refresh; binding repaints from the flags, and getSelect reads them back as a comma-separated
 * string. Setting a selected background or text colour resource before binding overrides the
 * defaults, and 0 keeps them.
 */
package com.fentenor.qingzhu.user.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.view.captcha.Utils;

public class TagBaseAdapter extends BaseRecyclerViewAdapter<TagMoudle> {
    private int marginRight;
    private int selectCount;
    private boolean enableClick=true;
    /**
     * 0 keeps the default selected background.
     */
    private int selectResouce;
    /**
     * A colour resource id handed to getColor; 0 falls back to white.
     */
    private int selectTextColor;

    public void setSelectResouce(int selectResouce) {
        this.selectResouce = selectResouce;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public TagBaseAdapter(int marginRight) {
        this.marginRight=marginRight;
    }

    public void setClickEnable(boolean enableClick){
        this.enableClick=enableClick;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_tag_base));
    }
    SelectListner selectListner;
    public  void setSelectListner(SelectListner selectListner){
        this.selectListner=selectListner;
    }
    /**
     * Returns the selected texts joined by commas in list order, with the last comma removed. It
     * returns null when there is no list, the list is empty or nothing is selected, never an empty
     * string.
     */
    public  String getSelect(){
        if (mDataList!=null&&mDataList.size()>0){
            StringBuilder stringBuilder = new StringBuilder();
            for (int i=0;i<mDataList.size();i++){
                if (mDataList.get(i).isselect){
                    stringBuilder.append(mDataList.get(i).text+",");
                }
            }
            String str=stringBuilder.toString();
            if (str.length()>0){
                return str.substring(0,str.length()-1);
            }
        }
        return  null;
    }
    /**
     * Recounts all flags on every call. It returns true only while fewer than five are selected,
     * so the fifth selection is still accepted and the sixth is not.
     */
    private boolean canSelect(){
        int count=0;
        for (int i=0;i<mDataList.size();i++){
            if (mDataList.get(i).isselect){
                count++;
            }
        }
        return count<5;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TagMoudle item = mDataList.get(position);
        viewHolder.tv_title.setText(item.text);
        if (item.isselect){
            if (selectResouce!=0){
                viewHolder.tv_title.setBackgroundResource(selectResouce);
            }else {
                viewHolder.tv_title.setBackgroundResource(R.drawable.qingzhu_tag_selected_bg);
            }

            if (selectTextColor!=0){
                viewHolder.tv_title.setTextColor(viewHolder.tv_title.getResources().getColor(selectTextColor));
            }else {
                viewHolder.tv_title.setTextColor(viewHolder.tv_title.getResources().getColor(R.color.white));
            }
        }else {
            viewHolder.tv_title.setBackgroundResource(R.drawable.qingzhu_tag_unselected_bg);
            viewHolder.tv_title.setTextColor(viewHolder.tv_title.getResources().getColor(R.color.black_loading));
        }
        // Registered again on each bind with that bind's item and position captured, which
        // replaces the listener from any earlier bind of the same view.
        viewHolder. tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled clicks are ignored. An unselect always goes through, while a select
                // past the limit only shows a toast. selectListner is called without a guard, so
                // it must be set before any tap.
                if (enableClick) {
                    if (item.isselect) {
                        item.isselect = false;
                        selectListner.selectOne(item, position);
                        notifyDataSetChangedOnIdle();

                    } else {
                        if (canSelect()) {
                            item.isselect = true;
                            selectListner.selectOne(item, position);
                            notifyDataSetChangedOnIdle();
                        } else {
                            ToastUtils.showLong("最多选择5个");
                        }

                    }
                }
            }
        });
    }
    interface  SelectListner{
        void selectOne(TagMoudle item, int position);
    }
    class MyViewHolder extends BaseViewHolder {
        TextView tv_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            // The layout-params cast needs tv_title to be the item's root view. The Activity cast
            // needs the view to have been inflated with an Activity context.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) tv_title.getLayoutParams();
            int margin = Utils.dp2px(tv_title.getContext(), marginRight);
            // four tags per row, with five margins across the window width
            int allwidth= SystemUtil.getWindowWith((Activity) tv_title.getContext())-margin*5;
            // For example, a 1080 px window with a 30 px margin gives 1080 - 150 = 930. Each chip
            // is then 930 / 4 = 232 px wide and 232 / 2 = 116 px tall, with integer division
            // dropping the remainders.
            int height=allwidth/4;
            params.height =height/2;
            params.width=allwidth/4;
            params.setMargins(0,  margin,  margin, 0);
            tv_title.setLayoutParams(params);
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener(((view, viewHolder, position) -> {
                if (viewHolder.itemView == view && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
            }));
        }
    }
}
