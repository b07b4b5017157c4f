/*
 * Shows users who praised something as cells of avatar and name taken from PersonModule's headUrl
 * and name fields. Each cell's width is fixed when its holder is created so that five cells fill
 * the screen width minus 40dp. Clicks on a cell root go to the base item click listener.
 */
package com.fentenor.qingzhu.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.main.module.PersonModule;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;

public class PraiseUserAdapter extends BaseRecyclerViewAdapter<PersonModule> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_praise_user));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Reads mDataList directly by position, without the null check that getItem callers
        // elsewhere use.
        PersonModule item = mDataList.get(position);
        ImageLoader.load(myViewHolder.circle_userhead,item.headUrl);
        myViewHolder.tv_name.setText(item.name);
    }

    class MyViewHolder extends BaseViewHolder {

        TextView tv_name;
        CircleImageView circle_userhead;
        LinearLayout liin_contains;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            circle_userhead = (CircleImageView) itemView.findViewById(R.id.circle_userhead);
            liin_contains = (LinearLayout) itemView.findViewById(R.id.liin_contains);

            // The context must be an Activity for this cast. For example, a 1080px-wide window at
            // density 3 gives (1080 - 120) / 5 = 192px per cell.
            int size=(SystemUtil.getWindowWith((Activity) itemView.getContext())
                    -
                    SystemUtil.dp2px(itemView.getContext(),40))/5
                    ;
            // Only the width is changed; the height from the layout stays as it is.
            ViewGroup.LayoutParams lp=liin_contains.getLayoutParams();
            lp.width=size;
            liin_contains.setLayoutParams(lp);
            setDelegateViewOnClick(itemView);
            // Only clicks on the cell root reach mOnItemClickListener, together with the item at
            // that position.
            setDelegatedViewClickListener((v, holder, position) -> {
                if (holder.itemView == v && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
            });
        }
    }
}
