/*
 * Manages a grid of up to max photo paths for upload, where the string "testlogo" is kept as a
 * placeholder entry that the grid shows as an add tile. The list is expected to end with that
 * placeholder: clearAll sets it, addMyList inserts new paths ahead of it, and onBindViewHolder
 * treats the last position as the add tile. Tapping the add tile checks the host activity's
 * permission and opens a multi-image picker for the remaining room. Deleting a photo removes its
 * entry, posts the remaining list on a LiveDataBus channel and refreshes. getPics joins the real
 * paths into one ";"-separated string.
 */
package com.fentenor.qingzhu.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.message.hyphenate.base.BaseInitActivity;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.jalvino.utils.image.ImageLoader;

import java.util.List;

public class JubaoPicsAdapter extends BaseRecyclerViewAdapter<String> {
    private Context context;
    /**
     * Cap on visible cells; getItemCount, lastIsUp and the picker's remaining-count all derive
     * from it.
     */
    public int max = 9;
    private int paddingRight;
    public JubaoPicsAdapter( int paddingRight,Context context) {
        this.paddingRight=paddingRight;
        this.context=context;
    }


    /**
     * Inserts at index 0 so the placeholder set by clearAll stays last, which is where
     * onBindViewHolder draws the add tile.
     */
    public void addMyList(List<String> list) {
        mDataList.addAll(0,list);
        notifyDataSetChangedOnIdle();
    }
    //获取上传进去的图片
    public String getPics(){
        // Joins every entry except the placeholder with ";" and drops the trailing separator; e.g.
        // [a, b, testlogo] builds "a;b;" and returns "a;b".
        if(mDataList==null||mDataList.size()==0){
            return "";
        }else{
            StringBuilder stringBuilder=new StringBuilder();
            for(int i=0;i<mDataList.size();i++){
                if("testlogo".equals(mDataList.get(i))){
                    continue;
                }
                stringBuilder.append(mDataList.get(i)+";");
            }
            String s = stringBuilder.toString();
            // A list holding only placeholders builds nothing, so return "" here before substring
            // would run on an empty string.
            if(s.length()==0){
                return "";
            }
            return s.substring(0,s.length()-1);
        }
    }

    /**
     * Resets to the placeholder alone, the state in which onBindViewHolder shows only the add
     * tile.
     */
    public void clearAll() {
        mDataList.clear();
        mDataList.add("testlogo");
        notifyDataSetChangedOnIdle();
    }

    /**
     * True when the list holds exactly max entries and the last is the placeholder, e.g. 8 photos
     * plus the placeholder with max 9.
     */
    public boolean lastIsUp(){
        if(mDataList.size()==max&&mDataList.get(mDataList.size()-1).equals("testlogo")){
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_jubao_pics));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder=(MyViewHolder)holder;
        // A list holding only the placeholder shows just the add tile.
        if(mDataList.size()==1&&mDataList.get(0).equals("testlogo")){
            viewHolder.rel_mainshow.setVisibility(View.GONE);
            viewHolder.rel_showadtlast.setVisibility(View.VISIBLE);
        }else if(position!=mDataList.size()-1){
            // Every position except the last is drawn as a photo; the last is drawn as the add
            // tile, relying on the placeholder being kept at the end.
            ImageLoader.load( viewHolder.img_logo,  mDataList.get(position));
            viewHolder.rel_showadtlast.setVisibility(View.GONE);
            viewHolder.rel_mainshow.setVisibility(View.VISIBLE);
            viewHolder.rel_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mDataList!=null&&mDataList.size()>0){
                        if(mDataList.size()>=position){
                            try{
                            // position is the one captured when this cell was bound; the full
                            // notifyDataSetChanged below rebinds every cell so the listeners pick
                            // up current positions.
                            mDataList.remove(position);
                            // An emptied list gets the placeholder back so the add tile is still
                            // shown.
                            if(mDataList.size()==0){
                                mDataList.add("testlogo");
                            }
                            //把已经有的照片集合传出去
                            LiveDataBus.get().with("postdynamicactivitydel", List.class).postValue(mDataList);
                             notifyDataSetChanged();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }else{
            viewHolder.rel_showadtlast.setVisibility(View.VISIBLE);
            viewHolder.rel_mainshow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // With 9 photos plus the placeholder the list has 10 entries but only 9 cells appear, so
        // position 8 is a photo and the add tile is not shown.
        if(mDataList.size()>=max){
            return max;
        }else{
            return mDataList.size();
        }
    }
    class MyViewHolder extends BaseViewHolder {
        RelativeLayout rel_mainshow;
        ImageView img_logo;
        RelativeLayout rel_del;
        RelativeLayout rel_showadtlast;
        TextView tv_upshow;
        public MyViewHolder(View itemView) {
            super(itemView);
            img_logo=itemView.findViewById(R.id.img_logo);
            rel_del=itemView.findViewById(R.id.rel_del);
            rel_showadtlast=itemView.findViewById(R.id.rel_showadtlast);
            rel_mainshow=itemView.findViewById(R.id.rel_mainshow);
            tv_upshow=itemView.findViewById(R.id.tv_upshow);


            setDelegateViewOnClick(itemView);

            rel_showadtlast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only these two activity types are handled; any other context makes the tile
                    // do nothing. With permission granted the picker opens for max+1-size images,
                    // e.g. 9+1-3 = 7 when two photos and the placeholder are present.
                    if(context instanceof BaseActivityFullScreen){
                        if( ((BaseActivityFullScreen) context).checkPermission()){
                            //直接打开相册
                            ImageUtils imageUtils=new ImageUtils();
                            imageUtils.useThirdMultiSelectImages((Activity) context,max+1-mDataList.size());
                        }else{
                            // Request code 207 is delivered to the activity's permission-result
                            // callback; this listener does not open the picker after the grant.
                            ActivityCompat.requestPermissions(((Activity) context), ((BaseActivityFullScreen) context).permissions_uploadImages, 207);
                        }
                    }else if(context instanceof BaseInitActivity){
                        if(((BaseInitActivity) context).checkPermission()){
                            //直接打开相册
                            ImageUtils imageUtils=new ImageUtils();
                            imageUtils.useThirdMultiSelectImages((Activity) context,max+1-mDataList.size());
                        }else{
                            ActivityCompat.requestPermissions(((Activity) context), ((BaseInitActivity) context).permissions_uploadImages, 207);
                        }
                    }

                }
            });

            //三,自定义使用
            setDelegatedViewClickListener((view, holder, position) -> {
                // Forwards the click only when it hit the item's root view and a listener is set.
                if (holder.itemView == view && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
            });
        }
    }
}
