/*
 * Backs a picture-picking grid whose list holds image path strings, where the entry "testlogo"
 * stands for the add tile kept at the end. addMyList inserts new picks at the front so that tile
 * stays last. Binding draws every position except the last list position as a picture with a
 * delete button, and the last as the add tile. Tapping the add tile checks permission through the
 * hosting BaseActivityFullScreen and asks the picker for the remaining slots. A deletion posts the
 * new list on the "postdynamicactivitydel" LiveDataBus channel, and getPics joins every entry with
 * ';'.
 */
package com.fentenor.qingzhu.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.image.ImageLoader;

import java.util.List;

public class SelectPicsAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Upper bound on shown rows, counting the add tile; getItemCount caps at it, and lastIsUp and
     * the picker request read it.
     */
    public int max=9;
    /**
     * Gap size in dp, used for the tile margins and for the tile width in MyViewHolder.
     */
    private int paddingRight;

    private Context context;

    public SelectPicsAdapter(int paddingRight,Context context) {
        this.paddingRight=paddingRight;
        this.context=context;
    }

    /**
     * Inserting at index 0 keeps a trailing "testlogo" entry last, so it goes on drawing as the
     * add tile.
     */
    public void addMyList( List<String> list){
        mDataList.addAll(0,list);
        notifyDataSetChangedOnIdle();
    }

    /**
     * Appends each entry plus ';' and drops the final separator, e.g. [a, b] gives "a;b;" and then
     * "a;b". A null or empty list returns "" early, which also keeps substring off a zero-length
     * string.
     */
    public String getPics(){

        if (mDataList==null||mDataList.size()==0){
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i <mDataList.size(); i++) {
            stringBuilder.append(mDataList.get(i)+";");
        }
        String show=stringBuilder.toString();
        return show.substring(0,show.length()-1);

    }
    /**
     * Leaves only the placeholder, so the grid shows the single add tile.
     */
    public void clearAll(){
        mDataList.clear();
        mDataList.add("testlogo");
        notifyDataSetChangedOnIdle();
    }

    /**
     * True only when the list has exactly max entries and the last is the placeholder, e.g. 8
     * pictures plus the add tile when max is 9.
     */
    public boolean lastIsUp(){
        if (mDataList.size()==max){
            if (mDataList.get(mDataList.size()-1).equals("testlogo")){
                return true;
            }
        }
        return false;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_select_pics));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;

        // A list holding just the placeholder shows only the add tile.
        if (mDataList.size()==1&&mDataList.get(0).equals("testlogo")){
            holder1.rel_mainshow.setVisibility(View.GONE);
            holder1.rel_showadtlast.setVisibility(View.VISIBLE);
        }else {
            // When the list is longer than max, the tail is not drawn: 9 pictures plus the
            // placeholder is 10 entries, getItemCount gives 9, and positions 0 to 8 all draw as
            // pictures, so the add tile is hidden.
            if (position!=mDataList.size()-1){
                ImageLoader.load(holder1.img_logo, mDataList.get(position));
                holder1.rel_showadtlast.setVisibility(View.GONE);
                holder1.rel_mainshow.setVisibility(View.VISIBLE);

                holder1.rel_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDataList==null||mDataList.size()<=0||mDataList.size()<position)return;
                        try {
                            // An emptied list gets the placeholder back so the add tile reappears,
                            // and the whole grid is redrawn.
                            mDataList.remove(position);
                            if (mDataList.size()==0){
                                mDataList.add("testlogo");
                            }
                            LiveDataBus.get().with("postdynamicactivitydel", List.class).postValue(mDataList);
                            notifyDataSetChanged();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                    }
                });
            }else {
                holder1.rel_showadtlast.setVisibility(View.VISIBLE);
                holder1.rel_mainshow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at max whatever the list length.
        return mDataList.size()>=max?max:mDataList.size();
    }

    class MyViewHolder extends BaseViewHolder {
         ImageView img_logo;
         RelativeLayout rel_del;
        TextView tv_upshow;
        RelativeLayout rel_showadtlast;
        RelativeLayout rel_mainshow;
        RelativeLayout rel_contains;
        public MyViewHolder(View itemView) {
            super(itemView);
            img_logo=itemView.findViewById(R.id.img_logo);
            rel_del=itemView.findViewById(R.id.rel_del);
            rel_showadtlast=itemView.findViewById(R.id.rel_showadtlast);
            rel_mainshow=itemView.findViewById(R.id.rel_mainshow);
            rel_contains=itemView.findViewById(R.id.rel_contains);

            tv_upshow=(TextView) itemView.findViewById(R.id.tv_upshow);

            // three items per row with four gaps of paddingRight dp
            int with= SystemUtil.getWindowWith((Activity) tv_upshow.getContext());
            int lastright=SystemUtil.dp2px(itemView.getContext(),paddingRight);
            // Square tile side, e.g. a 1080 px window with a 30 px gap gives (1080-120)/3 = 320
            // px, and a 160 px delete area.
            int width=(with-4*lastright)/3;

            RecyclerView.LayoutParams params_l= (RecyclerView.LayoutParams) rel_contains.getLayoutParams();
            RelativeLayout.LayoutParams params1= (RelativeLayout.LayoutParams) rel_del.getLayoutParams();

            params_l.width=width;
            params_l.height=width;
            // Only the left and top margins are set; the fourth gap on the right is the space left
            // over by the width formula.
            params_l.setMargins(lastright,lastright,0,0);

            params1.width=width/2;
            params1.height=width/2;

            rel_contains.setLayoutParams(params_l);
            rel_del.setLayoutParams(params1);

            setDelegateViewOnClick(itemView);

            rel_showadtlast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof BaseActivityFullScreen){
                        if ( ((BaseActivityFullScreen)context).checkPermission()){
                            // Asks for max+1-size pictures, where the +1 offsets the placeholder
                            // counted in size: 3 pictures plus the add tile is 4 entries, so 9+1-4
                            // = 6 more.
                            new ImageUtils().useThirdMultiSelectImages(
                                    (Activity) context,max+1-mDataList.size());
                        }else {
                            // Without permission, requests the activity's own list with request
                            // code 207, which the activity's permission result callback receives.
                            ActivityCompat.requestPermissions((Activity) context,
                                    ((BaseActivityFullScreen)context).permissions_uploadImages, 207);

                        }

                    }
                }
            });
            // Only clicks on the whole row reach mOnItemClickListener, with the entry at that
            // position.
            setDelegatedViewClickListener((item, holder1, position) -> {
                if (holder1.itemView == item) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getItem(position), position);
                    }
                }
            });

        }
    }
}
