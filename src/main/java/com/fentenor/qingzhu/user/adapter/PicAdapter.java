/*
 * Lays out a fixed two-row picture area: row 0 is a big square beside two stacked small squares,
 * row 1 is a nested RecyclerView showing Pic2Adapter's seven-cell grid. Nothing is bound from the
 * data list; getItemCount and getItemViewType alone decide the content, and each holder sizes its
 * panels from the window width once when created.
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
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.module.TagMoudle;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.view.captcha.Utils;

public class PicAdapter extends BaseRecyclerViewAdapter<TagMoudle> {
    public static final int TYPE_0=0;
    public static final int TYPE_1=1;


    private boolean isclickable = false;
    private int marginRight;

    public PicAdapter(int marginRight){
        this.marginRight = marginRight;
    }




    /**
     * 创建ViewHolder
     * @return
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_0 falls back to the nested-grid row.
        if(viewType==TYPE_0){
            return new MyViewHolder1(inflateItemView(parent, R.layout.item_pic1_contains));
        }else if(viewType==TYPE_1){
            return new MyViewHolder2(inflateItemView(parent, R.layout.item_pic2_contains));
        }else{
            return new MyViewHolder2(inflateItemView(parent, R.layout.item_pic2_contains));
	}

    }

    @Override
    public int getItemCount() {
        // Two fixed rows, independent of the data list.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the big-plus-small row; every other position gets the nested grid.
        if(position==0){
            return TYPE_0;
        }else{
            return TYPE_1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


    }

    //大图加小图类型
    class MyViewHolder1 extends BaseViewHolder {
        LinearLayout lin_big_contains;
        LinearLayout lin_small_down;
        LinearLayout lin_small_up;
        public MyViewHolder1(View itemView) {
            super(itemView);

            lin_big_contains=itemView.findViewById(R.id.lin_big_contains);
            lin_small_down=itemView.findViewById(R.id.lin_small_down);
            lin_small_up=itemView.findViewById(R.id.lin_small_up);

            LinearLayout.LayoutParams layoutParamsBig=(LinearLayout.LayoutParams)lin_big_contains.getLayoutParams();
            LinearLayout.LayoutParams layoutParamsSmallDown=(LinearLayout.LayoutParams)lin_small_down.getLayoutParams();
            LinearLayout.LayoutParams layoutParamsSmallUp=(LinearLayout.LayoutParams)lin_small_up.getLayoutParams();


            // The item view's context must be an Activity or this cast throws.
            int windowWith = SystemUtil.getWindowWith((Activity) itemView.getContext());
            int margin=Utils.dp2px(lin_small_up.getContext(),marginRight);
            // Sizes fill the width: bigSize + 2m + smallSize + m = w, and two small squares plus
            // one margin equal bigSize. E.g. w=1080, m=30 gives 670 and 320; 670+60+320+30 = 1080
            // and 320*2+30 = 670, up to integer rounding.
            int bigSize=(windowWith*2-margin*5)/3;
            int smallSize=(windowWith-margin*4)/3;

            layoutParamsBig.width=bigSize;
            layoutParamsBig.height=bigSize;
            // The big square has left, right and bottom margins; the small ones get only right and
            // bottom.
            layoutParamsBig.setMargins(margin,0,margin,margin);
            lin_big_contains.setLayoutParams(layoutParamsBig);

            layoutParamsSmallDown.width=smallSize;
            layoutParamsSmallDown.height=smallSize;
            layoutParamsSmallDown.setMargins(0,0,margin,margin);
            lin_small_up.setLayoutParams(layoutParamsSmallDown);

            layoutParamsSmallUp.width=smallSize;
            layoutParamsSmallUp.height=smallSize;
            layoutParamsSmallUp.setMargins(0,0,margin,margin);
            lin_small_down.setLayoutParams(layoutParamsSmallUp);


            }
    }

    //小图类型
    class MyViewHolder2 extends BaseViewHolder {
        RecyclerView recycl_contain;
        Pic2Adapter pic2Adapter;
        public MyViewHolder2(View itemView) {
            super(itemView);

            recycl_contain=itemView.findViewById(R.id.recycl_contain);

            // Each nested-grid row creates its own Pic2Adapter with a 10 dp margin, kept in the
            // holder for the life of the row view.
            pic2Adapter=new Pic2Adapter(10);

            recycl_contain.setLayoutManager(ViewUtils.getFlexManager(recycl_contain.getContext()));
            recycl_contain.setAdapter(pic2Adapter);
        }
    }

}
