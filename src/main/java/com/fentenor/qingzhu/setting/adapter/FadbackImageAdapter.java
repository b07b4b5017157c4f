/*
 * Supplies a RecyclerView with a fixed row of three square image tiles whose size is worked out
 * from the window width and a margin given in dp. The constructor stores the margin before any
 * holder exists, and each MyViewHolder1 reads it while sizing its root view. Binding sets no
 * content, so every tile shows its layout as inflated.
 */
package com.fentenor.qingzhu.setting.adapter;

import android.app.Activity;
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
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.view.captcha.Utils;

public class FadbackImageAdapter  extends BaseRecyclerViewAdapter<TagMoudle> {
    private boolean isclickable=false;
    private int marginRight;
    public FadbackImageAdapter(int marginRight) {
        this.marginRight=marginRight;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder1(inflateItemView(viewGroup, R.layout.item_image_tag_list));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder1 myViewHolder=(MyViewHolder1) viewHolder;
    }

    @Override
    public int getItemCount() {
        // Reports three rows whatever the data list holds.
        return 3;
    }
    class MyViewHolder1 extends BaseViewHolder {
        RelativeLayout rel_contains;
        GeneralRoundFrameLayout gen_show_image;
        ImageView img;
        ImageView img_close;
        TextView tv_last_show;
        public MyViewHolder1(@NonNull View itemView) {
            super(itemView);
            rel_contains=itemView.findViewById(R.id.rel_contains);
            gen_show_image=itemView.findViewById(R.id.gen_show_image);
            img=itemView.findViewById(R.id.img);
            img_close=itemView.findViewById(R.id.img_close);
            tv_last_show=itemView.findViewById(R.id.tv_last_show);

            // The first cast needs rel_contains to be the item's root view, since only the root
            // gets RecyclerView.LayoutParams. The context cast likewise needs the list to sit
            // inside an Activity.
            ViewGroup.LayoutParams layoutParams = rel_contains.getLayoutParams();
            RecyclerView.LayoutParams layoutParams1=(RecyclerView.LayoutParams)layoutParams;
            int window = SystemUtil.getWindowWith((Activity) itemView.getContext());
            int margin = Utils.dp2px(rel_contains.getContext(),marginRight);
                // Splits the window width into three equal tiles after setting aside four margins.
                // For example, a 1080 px window with a 30 px margin gives (1080 - 120) / 3 = 320
                // px per side.
                window = (window-margin*4) / 3;

            layoutParams1.height = layoutParams1.width = window;

            // Only the right and bottom margins are set, so three tiles plus their right margins
            // take 3 × side + 3 × margin. That is 1050 of the 1080 px in the example above.
            layoutParams1.setMargins(0,0,margin,margin);
            rel_contains.setLayoutParams(layoutParams1);

        }
    }

}
