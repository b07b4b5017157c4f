/*
 * Binds each BaseData entry to one profile row: avatar, nickname, VIP badge, gender and age chip,
 * orientation, hobby and role tags, distance, description and a horizontal photo strip.
 * onBindViewHolder fills the row's MyViewHolder. When the item has an album string, it splits it
 * and passes the list through setImages to setImageRecycleList, which builds a nested
 * Image4ListAdapter. The AppCompatActivity given to the constructor is kept only so a tapped photo
 * can be handed to ImageUtils.selectMore. A tap on the whole row goes to the base class's
 * mOnItemClickListener.
 */
package com.fentenor.qingzhu.message.hyphenate.conversation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.main.adapter.Image4ListAdapter;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends BaseRecyclerViewAdapter<BaseData> {

    /**
     * Used only by the photo-strip click handler in setImageRecycleList.
     */
    private AppCompatActivity activity;

    public ConversationAdapter(AppCompatActivity activity){
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new MyViewHolder(inflateItemView(parent, R.layout.person_list1_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        BaseData data = getItem(position);
        // A null item leaves the recycled holder showing whatever it last displayed.
        if (data == null) {
            return;
        }
        //用戶頭像
        if (!StringUtils.isEmpty(data.getUserlogo()) && data.getUserlogo().startsWith("http")) {
            ImageLoader.load(viewHolder.circle_userhead, data.getUserlogo());
        }
        else {
            viewHolder.circle_userhead.setImageResource(R.mipmap.ic_default_class_photo);
        }
        //用戶暱稱
        if(!StringUtils.isEmpty(data.getNickname())){
            viewHolder.tv_name.setText(data.getNickname());
        }
        else{
            viewHolder.tv_name.setText("");
        }
        //VIP
        if(data.getVip()==0){
            viewHolder.image_vips.setVisibility(View.GONE);
        }
        else{
            viewHolder.image_vips.setVisibility(View.VISIBLE);
        }

        //性別年齡、性別的背景
        if(data.getGender().equals("男")){
            viewHolder.lin_gender_contains.setBackgroundResource(R.drawable.men_bg);
            viewHolder.img_gender_tag.setImageResource(R.drawable.qingzhu_men);
            viewHolder.tv_gender_age.setText(String.valueOf(data.getAgeNum()));
            viewHolder.img_gender_tag.setVisibility(View.VISIBLE);
        }
        else if(data.getGender().equals("女")){
            viewHolder.lin_gender_contains.setBackgroundResource(R.drawable.girl_bg);
            viewHolder.img_gender_tag.setImageResource(R.drawable.qingzhu_women);
            viewHolder.tv_gender_age.setText(String.valueOf(data.getAgeNum()));
            viewHolder.img_gender_tag.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.lin_gender_contains.setBackgroundResource(R.drawable.main_color_bg);
            viewHolder.tv_gender_age.setText(data.getGender()+" "+String.valueOf(data.getAgeNum()));
            viewHolder.img_gender_tag.setVisibility(View.GONE);
        }

        //取向
        if(!StringUtils.isEmpty(data.getOrientation().trim())){
            viewHolder.tv_inter.setVisibility(View.VISIBLE);
            viewHolder.tv_inter.setBackgroundResource(R.drawable.inter1_bg);
            viewHolder.tv_inter.setText(data.getOrientation());
        }
        else{
            viewHolder.tv_inter.setVisibility(View.GONE);
        }
        //愛好
        if(!StringUtils.isEmpty(data.getHobby().trim())){
            viewHolder.tv_hobby.setText(data.getHobby());
            viewHolder.tv_hobby.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.tv_hobby.setVisibility(View.GONE);
        }
        //角色
        if(!StringUtils.isEmpty(data.getSecondrole())){
            viewHolder.tv_access.setText(data.getSecondrole());
            viewHolder.tv_access.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.tv_access.setVisibility(View.GONE);
        }
        //距離
        viewHolder.tv_location_time.setText(data.getDistance()+"km");
        //描述
        if(!StringUtils.isEmpty(data.getInfo())){
            viewHolder.tv_text_content.setVisibility(View.VISIBLE);
            viewHolder.tv_text_content.setText(data.getInfo());
        }
        else{
            viewHolder.tv_text_content.setVisibility(View.GONE);
        }
        //圖片列表，顯示個人相冊
        if(data.getUseralbum()==null){
            viewHolder.recyl_pics.setVisibility(View.GONE);
        }
        else{
            viewHolder.recyl_pics.setVisibility(View.VISIBLE);

            List<String> picList = DataUtil.covertArrayToList(data.getUseralbum().split(";"));

            setImages(viewHolder.recyl_pics, picList);
        }
    }

    /**
     * Checks the list again after the caller has made the strip visible, so an empty list still
     * hides it.
     */
    private void setImages(RecyclerView recyl_pics, List<String> picList){
        if(picList != null && picList.size() != 0){
            recyl_pics.setVisibility(View.VISIBLE);

            setImageRecycleList(recyl_pics, (ArrayList<String>) picList);
        }
        else{
            recyl_pics.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every bind and replaces both the layout manager and the adapter. This way a recycled
     * row never shows the previous item's photos.
     */
    private void setImageRecycleList(RecyclerView recyl_pics, ArrayList<String> imagesList){

        LinearLayoutManager manager = new LinearLayoutManager(recyl_pics.getContext());
        // Lays the thumbnails out side by side in one scrolling row.
        manager.setOrientation(RecyclerView.HORIZONTAL);

        recyl_pics.setLayoutManager(manager);
        Image4ListAdapter adapter = new Image4ListAdapter(120);

        recyl_pics.setAdapter(adapter);
        adapter.setData(imagesList);

        // The listener captures this row's list, so a tap passes the full list, the tapped index,
        // the strip view and the activity to ImageUtils.selectMore.
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String o, int position) {
                ImageUtils.selectMore(imagesList,position,recyl_pics,activity);
            }
        });
    }

    /**
     * Looks up every row view once at creation, so binding only sets content and visibility.
     */
    class MyViewHolder extends BaseViewHolder {
        TextView tv_inter;
        TextView tv_access;
        CircleImageView circle_userhead;
        TextView tv_hobby;
        TextView tv_name;
        ImageView image_vips;
        TextView tv_gender_age;
        TextView tv_location_time;
        TextView tv_text_content;
        LinearLayout lin_gender_contains;
        ImageView img_gender_tag;
        RecyclerView recyl_pics;

        public MyViewHolder(View view) {
            super(view);
            this.tv_inter = (TextView) view.findViewById(R.id.tv_inter);
            this.tv_access = (TextView) view.findViewById(R.id.tv_access);
            this.circle_userhead = (CircleImageView) view.findViewById(R.id.circle_userhead);
            this.tv_hobby = (TextView) view.findViewById(R.id.tv_hobby);
            this.tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.image_vips = (ImageView) view.findViewById(R.id.image_vips);
            this.tv_gender_age = (TextView) view.findViewById(R.id.tv_gender_age);
            this.tv_location_time = (TextView) view.findViewById(R.id.tv_location_time);
            this.tv_text_content = (TextView) view.findViewById(R.id.tv_text_content);
            this.lin_gender_contains=(LinearLayout)view.findViewById(R.id.lin_gender_contains);
            this.img_gender_tag=(ImageView)view.findViewById(R.id.img_gender_tag);
            this.recyl_pics=(RecyclerView)view.findViewById(R.id.recyl_pics);

            // Registers the root view for delegated clicks. The check below forwards only clicks
            // on the root itself, using the adapter position to fetch the item.
            setDelegateViewOnClick(view);
            setDelegatedViewClickListener((v, holder, position) -> {
                if (holder.itemView == v) {
                    // Without a listener set on the adapter, row taps do nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getItem(position), position);
                    }
                }
            });
        }
    }
}
