/*
 * Shows a list of strings as a single-choice list. Tapping a row records its index in select, and
 * a refresh restyles every row: the chosen one in red with a check mark, the rest in grey.
 * getSelect turns the stored index back into the string, or null when nothing has been tapped.
 */
package com.fentenor.qingzhu.main.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;

public class FilterListAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Index into mDataList of the chosen row; -1 means none. It is kept across data changes, so it
     * must still fall within the current list when getSelect is called.
     */
    private int select=-1;

    public String getSelect() {
        return select!=-1?mDataList.get(select):null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.filter_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
        final MyViewHolder holder = (MyViewHolder)_holder;
        final String postModule = getItem(position);
        // A null entry is left unbound, so that row keeps whatever a recycled holder last showed.
        if(postModule==null)return;

        // INVISIBLE rather than GONE keeps the check mark's space, so selected and unselected rows
        // keep the same layout.
        if(select != -1 && select == position){
            holder.rel_contains.setBackgroundResource(R.drawable.lightred_radius_bg);
            holder.img_selected.setVisibility(View.VISIBLE);
            holder.tv_content.setTextColor(Color.parseColor("#EF3C22"));
        }else{
            holder.rel_contains.setBackgroundResource(R.drawable.lightgray_radius_bg);
            holder.img_selected.setVisibility(View.INVISIBLE);
            holder.tv_content.setTextColor(Color.parseColor("#787878"));
        }
        holder.rel_contains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is stored by position, and the whole list is refreshed so the
                // previous row loses its highlight. Tapping the chosen row again keeps it chosen;
                // there is no way to clear the choice here.
                select = position;
                notifyDataSetChangedOnIdle();
            }
        });
        holder.tv_content.setText(postModule);
    }

    class MyViewHolder extends BaseViewHolder {

        RelativeLayout rel_contains;
        ImageView img_selected;
        TextView tv_content;
        public MyViewHolder(View itemView) {
            super(itemView);
            rel_contains = (RelativeLayout)itemView.findViewById(R.id.rel_contains);
            img_selected = (ImageView)itemView.findViewById(R.id.img_selected);
            tv_content = (TextView)itemView.findViewById(R.id.tv_content);

            // The row root is also wired to the base class's delegated click, which forwards the
            // item to the item listener when one is set.
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener((view, holder, position) -> {
                if(holder.itemView == view) {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getItem(position), position);
                    }
                }
            });
        }
    }
}
