/*
 * Displays a list of MoneyAboutModule items as one of four tappable tile styles, either amount
 * choices or payment methods, and marks one tile as selected. The constructor argument fixes the
 * style for the whole adapter and drives both the view type and the holder built in
 * onCreateViewHolder. Each holder sizes its tile from the screen width so a set number fit across.
 * Binding fills in text or icons and calls setselect to paint the selected or unselected
 * background. A tap on a tile stores its position in select and redraws all items, so only the
 * tile at that position shows as selected.
 */
package com.fentenor.qingzhu.vip.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.vip.module.MoneyAboutModule;
import com.jalvino.utils.SystemUtil;

public class SelectMoneyAboutAdapter extends BaseRecyclerViewAdapter<MoneyAboutModule> {

    public static final int TYPE_POCKET_SELECT_MONEY = 0;
    public static final int TYPE_POCKET_SELECT_PAY = 1;
    public static final int TYPE_FILL_SELECT_MONEY = 2;
    public static final int TYPE_FILL_SELECT_PAY = 3;

    /**
     * Must be one of the four TYPE_ constants; any other value means onCreateViewHolder builds no
     * holder.
     */
    private int selectType = 0;

    /**
     * Position of the selected tile, starting at the first item. It is a list position, not an
     * amount or pay type, and callers read it through getSelect.
     */
    int select = 0;

    public int getSelect() {
        return select;
    }

    /**
     * Every position reports the same type, so the RecyclerView recycles holders of a single kind.
     */
    @Override
    public int getItemViewType(int position) {
        return selectType;
    }

    public SelectMoneyAboutAdapter(int selectType){
        this.selectType = selectType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Switches on the field rather than viewType; the two always agree because getItemViewType
        // returns selectType.
        switch (selectType){
            case TYPE_POCKET_SELECT_MONEY:
                holder = new MyViewHolderSelectMoney(inflateItemView(parent, R.layout.item_selectpocket_item));
                break;
            case TYPE_POCKET_SELECT_PAY:
                holder = new MyViewHolderSelectPay(inflateItemView(parent, R.layout.item_selectpocket_pay_item));
                break;
            case TYPE_FILL_SELECT_MONEY:
                holder = new MyViewHolderSelectFillMoney(inflateItemView(parent, R.layout.item_selectfill_money_item));
                break;
            case TYPE_FILL_SELECT_PAY:
                holder = new MyViewHolderSelectFillPay(inflateItemView(parent, R.layout.item_selectfill_pay_item));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, decides which fields of the module are shown.
        MoneyAboutModule module = mDataList.get(position);
        if(holder instanceof MyViewHolderSelectMoney){
            MyViewHolderSelectMoney mv = (MyViewHolderSelectMoney)holder;
            setselect(position,mv.rel_contains);
            mv.tv_num.setText(String.valueOf(module.getMonynum()));
            mv.tv_title.setText(module.getTitle());
        }else if(holder instanceof MyViewHolderSelectPay){
            MyViewHolderSelectPay mp = (MyViewHolderSelectPay)holder;
            setselect(position,mp.rel_contains);
            // Pay type 0 shows the weixin drawable and 1 the zhifubao drawable; any other value
            // leaves whatever image the reused view already had.
            if(module.getPaytype()==0){
                mp.image_page_type.setImageResource(R.drawable.qingzhu_pay_weixin);
            }else if(module.getPaytype() == 1){
                mp.image_page_type.setImageResource(R.drawable.qingzhu_pay_zhifubao);
            }
        }else if(holder instanceof MyViewHolderSelectFillMoney){
            MyViewHolderSelectFillMoney fm = (MyViewHolderSelectFillMoney)holder;
            setselect(position,fm.rel_contains);
            fm.tv_times.setText(module.getTitle());
            fm.tv_money_num.setText(String.valueOf(module.getMonynum()));
            fm.tv_old_money.setText("原价:"+module.getOldmoney());
        }else if(holder instanceof MyViewHolderSelectFillPay){
            MyViewHolderSelectFillPay fm = (MyViewHolderSelectFillPay)holder;
            setselect(position,fm.rel_contains);
            if(module.getPaytype()==0){
                fm.image_page_type.setImageResource(R.drawable.qingzhu_pay_weixin);
                fm.tv_pay_textshow.setText("微信支付");
            }else if(module.getPaytype() == 1){
                fm.image_page_type.setImageResource(R.drawable.qingzhu_pay_zhifubao);
                fm.tv_pay_textshow.setText("支付宝支付");
            }
        }

    }

    /**
     * Called on every bind, so both the background and the click listener are refreshed each time
     * a view is reused for a new position.
     */
    void setselect(int positon , RelativeLayout rel_contains){
        if(select == positon){
            rel_contains.setBackgroundResource(R.drawable.money_bg_selected);
        }else{
            rel_contains.setBackgroundResource(R.drawable.money_bg_unselected);
        }
        // The listener captures this bind's position. A tap marks it selected and rebinds every
        // item, so the previously selected tile returns to the unselected background.
        rel_contains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = positon;
                SelectMoneyAboutAdapter.this.notifyDataSetChangedOnIdle();
            }
        });

    }

    public class MyViewHolderSelectMoney extends BaseViewHolder{
        RelativeLayout rel_contains;
        TextView tv_num;
        TextView tv_title;
        /**
         * Tiles per row and the spacing in dp, used below to size this tile.
         */
        int num = 4;
        int margin = 10;
        public MyViewHolderSelectMoney(View itemView){
            super(itemView);
            rel_contains = itemView.findViewById(R.id.rel_contains);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_title = itemView.findViewById(R.id.tv_title);
            int margin_left_rigth = SystemUtil.dp2px(itemView.getContext(),margin);
            // Example at density 3 on a 1080 px screen: 10 dp becomes 30 px, and amountWith gives
            // (1080 − 30×5)/4 = 232 px, so the tile is 232 px square.
            int with  = amountWith(margin_left_rigth,num, (Activity) itemView.getContext());
            // The cast holds only when rel_contains is the item's root view, whose layout params
            // come from the RecyclerView; the Activity cast above likewise needs an Activity
            // context.
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) rel_contains.getLayoutParams();
            layoutParams.width=with;
            layoutParams.height=with;
            // Each tile gets a left margin but no right one. Four tiles then take 4×(30+232) =
            // 1048 px, which leaves the spare margin and the rounding remainder at the right edge.
            layoutParams.setMargins(margin_left_rigth,margin_left_rigth,0,margin_left_rigth);
            rel_contains.setLayoutParams(layoutParams);
            setDelegateViewOnClick(itemView);
            // Forwards only clicks on the item root, and only once an item listener is set,
            // passing the item at the clicked position.
            setDelegatedViewClickListener((view, holder, pos) -> {
                if (holder.itemView == view && mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(getItem(pos), pos);
                }
            });
        }
    }

    public class MyViewHolderSelectPay extends BaseViewHolder{
        RelativeLayout rel_contains;
        ImageView image_page_type;
        int num = 2;
        int margin = 60;
        public MyViewHolderSelectPay (View itemView){
            super(itemView);
            rel_contains = itemView.findViewById(R.id.rel_contains);
            image_page_type = itemView.findViewById(R.id.image_page_type);
            int margin_left_rigth = SystemUtil.dp2px(itemView.getContext(),margin);
            int with  = amountWith(margin_left_rigth,num,(Activity)itemView.getContext());
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) rel_contains.getLayoutParams();
            layoutParams.width=with;
            layoutParams.height=with;
            // With two columns and 60 dp margins, the top margin is halved and no bottom margin is
            // set.
            layoutParams.setMargins(margin_left_rigth,margin_left_rigth/2,0,0);
            rel_contains.setLayoutParams(layoutParams);
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener((view, holder, pos) -> {
                if (holder.itemView == view && mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(getItem(pos), pos);
                }
            });
        }
    }

    public class MyViewHolderSelectFillMoney extends BaseViewHolder{
        RelativeLayout rel_contains;
        TextView tv_times;
        TextView tv_old_money;
        TextView tv_money_num;
        int num = 3;
        int margin = 15;
        public MyViewHolderSelectFillMoney (View itemView){
            super(itemView);
            rel_contains = itemView.findViewById(R.id.rel_contains);
            tv_times = itemView.findViewById(R.id.tv_times);
            tv_old_money = itemView.findViewById(R.id.tv_old_money);
            tv_money_num = itemView.findViewById(R.id.tv_money_num);
            TextPaint paint = tv_old_money.getPaint();
            Paint vip = new Paint();
            // Draws the original price in tv_old_money struck through.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            int margin_left_rigth = SystemUtil.dp2px(itemView.getContext(),margin);
            int with  = amountWith(margin_left_rigth,num,(Activity)itemView.getContext());
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) rel_contains.getLayoutParams();
            layoutParams.width=with;
            layoutParams.height=with;
            layoutParams.setMargins(margin_left_rigth,margin_left_rigth,0,margin_left_rigth);
            rel_contains.setLayoutParams(layoutParams);
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener((view, holder, pos) -> {
                if (holder.itemView == view && mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(getItem(pos), pos);
                }
            });
        }
    }
    public class MyViewHolderSelectFillPay extends BaseViewHolder{
        RelativeLayout rel_contains;
        ImageView image_page_type;
        TextView tv_pay_textshow;
        int num = 2;
        int margin = 30;
        public MyViewHolderSelectFillPay (View itemView){
            super(itemView);
            rel_contains = itemView.findViewById(R.id.rel_contains);
            image_page_type = itemView.findViewById(R.id.image_page_type);
            tv_pay_textshow = itemView.findViewById(R.id.tv_pay_textshow);
            int margin_left_rigth = SystemUtil.dp2px(itemView.getContext(),margin);
            int with  = amountWith(margin_left_rigth,num,(Activity)itemView.getContext());
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) rel_contains.getLayoutParams();
            layoutParams.width=with;
            // The pay tile is a wide bar one third as tall as it is wide. At density 3 on a 1080
            // px screen, 30 dp = 90 px gives (1080 − 270)/2 = 405 px wide and 135 px tall.
            layoutParams.height=with/3;
            layoutParams.setMargins(margin_left_rigth,0,0,0);
            rel_contains.setLayoutParams(layoutParams);
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener((view, holder, pos) -> {
                if (holder.itemView == view && mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(getItem(pos), pos);
                }
            });
        }
    }

    /**
     * Returns the width of one tile when num tiles share the window width with num+1 gaps of
     * margin pixels. Integer division drops any remainder.
     */
    public int amountWith(int margin , int num , Activity activity){
        int screen = SystemUtil.getWindowWith(activity);
        int scale = screen - margin*(num+1);
        return scale/num;
    }
}
