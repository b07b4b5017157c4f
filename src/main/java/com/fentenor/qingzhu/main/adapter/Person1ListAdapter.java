/*
 * Binds user profile records (BaseData) into list rows. Each row shows an avatar, a nickname
 * coloured by VIP flag, a gender and age badge, optional tag texts, location text, online state
 * and a nested horizontal strip of brief pictures. Display switches, set through setters, are read
 * again on every bind, so a change shows on rows as they are next bound. Tapping a row opens
 * UserHost2Activity for that user and the current user from Constant.baseData. A long press posts
 * the user id on the LiveDataBus channel named by longClickKey, and tapping the avatar passes the
 * avatar URL to ImageUtils.selectOnt.
 */
package com.fentenor.qingzhu.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Person1ListAdapter extends BaseRecyclerViewAdapter<BaseData> {


    /**
     * When true, the location text is hidden and the city and distance switches are not consulted
     * at all.
     */
    private boolean hideLocationView = false;

    private boolean isShowOnlineState = true;

    private boolean isShowShowInfo = true;

    /**
     * LiveDataBus channel key used on long press. It stays null until setLongClickKey is called,
     * and that null is what a long press would pass to LiveDataBus.with.
     */
    private String longClickKey;

    /**
     * Stored from the constructor but not read by the binding code shown.
     */
    private AppCompatActivity activity;
    public Person1ListAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }
    public void setIsShowInfo(boolean isShowInfo){
        isShowShowInfo = isShowInfo;
    }
    public void setShowOnlineState(boolean isShowOnline){
        isShowOnlineState = isShowOnline;
    }
    public void setHideLocationView(boolean hide){
        hideLocationView = hide;
    }
    public void setLongClickKey(String key){
        longClickKey = key;
    }

    /**
     * Both switches start false. With both false the location text view is made visible but its
     * text is never set in bind, so a recycled row keeps its old text.
     */
    private boolean isshowCity;
    private boolean isShowDistance;

    /**
     * With both switches true, the city step runs after the distance step and replaces the
     * distance with the city part whenever a third part exists.
     */
    public void setShowCityOrDistance(boolean isShowCity, boolean isShowDistance){
        this.isshowCity = isShowCity;
        this.isShowDistance = isShowDistance;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.person_list1_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final BaseData item = getItem(position);

        // A null item returns before any view is touched, so the holder keeps whatever it last
        // showed.
        if(item ==null){
            return;
        }

        // Only values starting with "http" are loaded, which includes https. An empty or non-URL
        // logo falls back to the default class photo.
        if(StringUtils.isEmpty(item.getUserlogo())==false &&item.getUserlogo().startsWith("http")){
            ImageLoader.load(myViewHolder.circle_userhead, item.getUserlogo(),100,100);
        }else{
            myViewHolder.circle_userhead.setImageResource(R.mipmap.ic_default_class_photo);
        }
        if(StringUtils.isEmpty(item.getNickname())==false){
            myViewHolder.tv_name.setText(item.getNickname());
        }else{
            myViewHolder.tv_name.setText("");
        }

        // Only a vip value of exactly 1 counts as VIP. INVISIBLE keeps the badge's space, so name
        // layout stays the same for every row.
        if(item.getVip()!=1){
            myViewHolder.image_vips.setVisibility(View.INVISIBLE);
            myViewHolder.tv_name.setTextColor(myViewHolder.tv_name.getResources().getColor(R.color.black_loading));
        }else{
            myViewHolder.image_vips.setVisibility(View.VISIBLE);
            myViewHolder.tv_name.setTextColor(myViewHolder.tv_name.getResources().getColor(R.color.qingzhu_color_vip));
        }

        // getGender() must not be null because equals is called on it. The first literal picks the
        // men badge and the second picks the women badge. Any other value shows the raw gender
        // text before the age, for example "X 25", on the main colour background with no icon.
        if(item.getGender().equals("男")){
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.men_bg);
            myViewHolder.img_gender_tag.setImageResource(R.drawable.qingzhu_men);
            myViewHolder.tv_gender_age.setText(String.valueOf(item.getAgeNum()));
            myViewHolder.img_gender_tag.setVisibility(View.VISIBLE);
        }else if(item.getGender().equals("女")){
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.girl_bg);
            myViewHolder.img_gender_tag.setImageResource(R.drawable.qingzhu_women);
            myViewHolder.tv_gender_age.setText(String.valueOf(item.getAgeNum()));
            myViewHolder.img_gender_tag.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.main_color_bg);
            myViewHolder.tv_gender_age.setText(item.getGender()+" "+String.valueOf(item.getAgeNum()));
            myViewHolder.img_gender_tag.setVisibility(View.GONE);
        }
        // The trim check means a value of only spaces counts as empty and hides the tag.
        if(!StringUtils.isEmpty(item.getOrientation())
                && item.getOrientation().trim().length()>0){
            myViewHolder.tv_inter.setVisibility(View.VISIBLE);
            myViewHolder.tv_inter.setBackgroundResource(R.drawable.inter1_bg);
            myViewHolder.tv_inter.setText(item.getOrientation());
        }else{
            myViewHolder.tv_inter.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(item.getHobby())
                && item.getHobby().trim().length()>0){
            myViewHolder.tv_hobby.setText(item.getHobby());
            myViewHolder.tv_hobby.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.tv_hobby.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(item.getSecondrole())
                && item.getSecondrole().trim().length()>0){
            myViewHolder.tv_access.setText(item.getSecondrole());
            myViewHolder.tv_access.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.tv_access.setVisibility(View.GONE);
        }

        if(hideLocationView == false){
            myViewHolder.tv_location_time.setVisibility(View.VISIBLE);

            if(isShowDistance) {
                if (!StringUtils.isEmpty(item.getDistanceStr())) {
                    myViewHolder.tv_location_time.setText(item.getDistanceStr());
                } else {
                    myViewHolder.tv_location_time.setText("");
                }
            }

            // Example: "A-B-C" splits into three parts and shows "C". "A-B", or a city with no
            // dash, leaves the text as it was, so the distance text or a recycled row's old text
            // remains.
            if(isshowCity) {
                if (!StringUtils.isEmpty(item.getCity())) {
                    if (item.getCity().contains("-")) {
                        String[] ss = item.getCity().split("-");
                        if (ss.length > 2) {
                            myViewHolder.tv_location_time.setText(ss[2]);
                        }
                    }
                } else {
                    myViewHolder.tv_location_time.setText("");
                }
            }
        }else{
            myViewHolder.tv_location_time.setVisibility(View.GONE);
        }

        // Info shows only when it is non-blank and the isShowShowInfo switch is on.
        if(!StringUtils.isEmpty(item.getInfo())
                &&item.getInfo().trim().length()>0
                && isShowShowInfo ){
            myViewHolder.tv_text_content.setVisibility(View.VISIBLE);
            myViewHolder.tv_text_content.setText(item.getInfo());
        }else{
            myViewHolder.tv_text_content.setVisibility(View.GONE);
        }

        // The dot is restyled only when a state is present. A state equal to the literal gets the
        // main circle background, and any other state gets the grey one.
        if(!StringUtils.isEmpty(item.getOnlineState())){
            myViewHolder.tv_online_time.setText(item.getOnlineState());
            if(item.getOnlineState().equals("在线")){
                myViewHolder.tv_online_showtag.setBackgroundResource(R.drawable.qingzhu_main_circle_bg);
            }else{
                myViewHolder.tv_online_showtag.setBackgroundResource(R.drawable.circle_gray_solidcircle2);
            }
            myViewHolder.tv_online_time.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.tv_online_time.setVisibility(View.GONE);
        }

        List<String> briefList = item.getBriefList();

        // Pictures appear only for a non-empty list. setImages repeats this check, so it is also
        // guarded against direct calls.
        if(briefList!=null&& briefList.size()>0){
            myViewHolder.recyl_pics.setVisibility(View.VISIBLE);
            setImages(myViewHolder.recyl_pics, briefList);
        }else{
            myViewHolder.recyl_pics.setVisibility(View.GONE);
        }

        myViewHolder.rel_contains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constant.baseData must be non-null when the row is tapped, or getUserid throws.
                UserHost2Activity.startlocal(myViewHolder.rel_contains.getContext(), item.getUserid(), Constant.baseData.getUserid());
            }
        });
        myViewHolder.rel_contains.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                LiveDataBus.get().with(longClickKey,String.class).postValue(item.getUserid());
                // Returning true consumes the press, so the tap listener does not fire on release.
                return true;
            }
        });
        myViewHolder.circle_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the row, the avatar's context must be an AppCompatActivity.
                ImageUtils.selectOnt(myViewHolder.circle_userhead, item.getUserlogo(), (AppCompatActivity) myViewHolder.circle_userhead.getContext());
            }
        });
        // This is applied last, so when the switch is off the whole online block is hidden
        // whatever the online state.
        if(isShowOnlineState){
            myViewHolder.lin_online_contains.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.lin_online_contains.setVisibility(View.GONE);
        }
    }

    private void setImages(final RecyclerView view, final List<String> list) {
        if (list == null || list.size() ==0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The cast requires briefList to be an ArrayList, or the bind throws
            // ClassCastException.
            setImageRecycleList(view, (ArrayList<String>) list);
        }
    }

    /**
     * Every bind creates a new layout manager and a new Image4ListAdapter for the nested list.
     * Rebinding a row therefore replaces its picture adapter rather than updating it.
     */
    private void setImageRecycleList(RecyclerView recyclerView, ArrayList<String> images) {
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // A margin of 80 dp makes each thumbnail (window width - 80 dp) / 4, based on the screen
        // and not on the nested list's own width. For example, 1080 px at density 3 gives 210 px
        // per side.
        Image4ListAdapter imgAdapter = new Image4ListAdapter(80);
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.setData(images);
    }

    class MyViewHolder extends BaseViewHolder {
        ImageView image_vips;
        CircleImageView circle_userhead;
        TextView tv_name;
        View view_bottomline;
        TextView tv_gender_age;
        ImageView img_gender_tag;
        LinearLayout lin_gender_contains;
        TextView tv_inter;
        TextView tv_access;
        TextView tv_hobby;
        TextView tv_location_time;
        TextView tv_text_content;
        RecyclerView recyl_pics;
        TextView tv_online_showtag;
        TextView tv_online_time;
        RelativeLayout rel_contains;
        LinearLayout lin_online_contains;
        public MyViewHolder(View itemView) {
            super(itemView);
            circle_userhead = itemView.findViewById(R.id.circle_userhead);
            tv_name = itemView.findViewById(R.id.tv_name);
            view_bottomline = itemView.findViewById(R.id.view_bottomline);
            lin_online_contains = itemView.findViewById(R.id.lin_online_contains);
            image_vips = itemView.findViewById(R.id.image_vips);
            tv_gender_age = itemView.findViewById(R.id.tv_gender_age);
            img_gender_tag = itemView.findViewById(R.id.img_gender_tag);
            lin_gender_contains= itemView.findViewById(R.id.lin_gender_contains);
            tv_inter = itemView.findViewById(R.id.tv_inter);
            tv_access = itemView.findViewById(R.id.tv_access);
            tv_hobby = itemView.findViewById(R.id.tv_hobby);
            tv_location_time = itemView.findViewById(R.id.tv_location_time);
            tv_text_content = itemView.findViewById(R.id.tv_text_content);
            recyl_pics = itemView.findViewById(R.id.recyl_pics);
            tv_online_showtag = itemView.findViewById(R.id.tv_online_showtag);
            tv_online_time = itemView.findViewById(R.id.tv_online_time);
            rel_contains = itemView.findViewById(R.id.rel_contains);



            // Clicks on the row root are passed on to the item click listener only when the
            // clicked view is the root itself and a listener is set.
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener(new DelegatedViewClickListener() {
                @Override
                public void onDelegateClickCallback(View v, BaseViewHolder holder, int position) {
                    if(holder.itemView == v){
                        if(mOnItemClickListener !=null){
                            mOnItemClickListener.onItemClick(getItem(position),position);
                        }

                    }
                }
            });
        }
    }
}
