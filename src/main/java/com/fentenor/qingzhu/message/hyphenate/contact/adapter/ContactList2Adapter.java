/*
 * Binds one contact per row of item_contact_person from BaseData: avatar, nickname, VIP colouring,
 * a gender-and-age badge, optional orientation, hobby and role tags. Every visibility and text is
 * set on each bind, because rows are reused and would otherwise keep the previous contact's
 * values. A tap opens the contact's profile page. A long press posts the contact's id on the
 * LiveDataBus channel "longclickdelfriends" instead of acting locally. ContactList2ContainsAdapter
 * uses this adapter as the nested list inside each section.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;
import com.jalvino.utils.view.captcha.Utils;

public class ContactList2Adapter extends BaseRecyclerViewAdapter<BaseData>{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent,R.layout.item_contact_person));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These are final because the anonymous click listeners below capture them.
        final MyViewHolder myViewHolder= (MyViewHolder) holder;
        final BaseData item=getItem(position);
        if (item==null){
            return;
        }
        // Falls back to a random image URL when the logo is empty or not absolute. For example,
        // "/img/a.png" does not start with "http", so the random URL is loaded instead.
        if (StringUtils.isEmpty(item.getUserlogo())||!item.getUserlogo().startsWith("http")){
            ImageLoader.load(myViewHolder.circle_userhead, Utils.getUrlRandom());
        }else {
            ImageLoader.load(myViewHolder.circle_userhead, item.getUserlogo());
        }
        if (!StringUtils.isEmpty(item.getNickname())){
            myViewHolder.tv_name.setText(item.getNickname());
        }else {
            // The name is cleared explicitly so a reused row does not show the previous contact's
            // nickname.
            myViewHolder.tv_name.setText("");
        }
        // Only a vip value of exactly 1 counts as VIP. Any other value hides the badge and uses
        // the normal name colour.
        if (item.getVip()!=1){
            myViewHolder.image_vips.setVisibility(View.GONE);
            myViewHolder.tv_name.setTextColor(myViewHolder.tv_name.getResources().getColor(R.color.black_loading));
        }else {
            myViewHolder.image_vips.setVisibility(View.VISIBLE);
            myViewHolder.tv_name.setTextColor(myViewHolder.tv_name.getResources().getColor(R.color.qingzhu_color_vip));
        }
        // A gender of "男" or "女" picks a dedicated background and icon and shows the age alone.
        // Any other value falls to the last branch.
        if (item.getGender().equals("男")){
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.men_bg);
            myViewHolder.img_gender_tag.setImageResource(R.drawable.qingzhu_men
            );
            myViewHolder.tv_gender_age.setText(String.valueOf(item.getAgeNum()));
            myViewHolder.img_gender_tag.setVisibility(View.VISIBLE);
        }else if (item.getGender().equals("女")){
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.girl_bg);
            myViewHolder.img_gender_tag.setImageResource(R.drawable.qingzhu_women);
            myViewHolder.tv_gender_age.setText(String.valueOf(item.getAgeNum()));
            myViewHolder.img_gender_tag.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.main_color_bg);
            myViewHolder.tv_gender_age.setText(item.getGender()+" "+String.valueOf(item.getAgeNum()));
            myViewHolder.img_gender_tag.setVisibility(View.GONE);
        }
        // The orientation tag is shown with its background only when the text is non-empty and is
        // hidden otherwise.
        if (!StringUtils.isEmpty(item.getOrientation())){
            myViewHolder.tv_inter.setVisibility(View.VISIBLE);
            myViewHolder.tv_inter.setBackgroundResource(R.drawable.inter1_bg);
            myViewHolder.tv_inter.setText(item.getOrientation());
        }else {
            myViewHolder.tv_inter.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getHobby())){
            myViewHolder.tv_hobby.setText(item.getHobby());
            myViewHolder.tv_hobby.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.tv_hobby.setVisibility(View.GONE);
        }
        // The trim check also hides whitespace-only roles. For example, "  " passes isEmpty but
        // has trimmed length 0, so the tag stays hidden.
        if (!StringUtils.isEmpty(item.getSecondrole())&&item.getSecondrole().trim().length()>0){
            myViewHolder.tv_access.setText(item.getSecondrole());
            myViewHolder.tv_access.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.tv_access.setVisibility(View.GONE);
        }
        // The free-text field is never used in this list and is hidden on every bind.
        myViewHolder.tv_text_content.setVisibility(View.GONE);
        // Listeners are set again on every bind so they capture the item currently shown in the
        // reused row.
        myViewHolder.rel_all_contains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile with the tapped contact's id and the signed-in user's id from
                // Constant.baseData.
                UserHost2Activity.startlocal(myViewHolder.rel_all_contains.getContext(), item.getUserid(), Constant.baseData.getUserid());
            }
        });
        myViewHolder.rel_all_contains.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Posts the user id on "longclickdelfriends" for an observer to handle. Returning
                // true consumes the long press so the click listener does not also fire.
                LiveDataBus.get().with("longclickdelfriends", String.class).postValue(item.getUserid());
                return true;
            }
        });
    }
    /**
     * Looks up every child view once when the row is created, so binding does no view searches.
     */
    private class MyViewHolder extends BaseViewHolder {
        private CircleImageView circle_userhead;
        private TextView tv_name;
        private ImageView img_gender_tag;
        private ImageView image_vips;
        private TextView tv_gender_age;
        private LinearLayout lin_gender_contains;
        private TextView tv_inter;
        private TextView tv_hobby;
        private TextView tv_access;
        private TextView tv_text_content;
        private RelativeLayout rel_all_contains;

        public MyViewHolder(View itemView) {
            super(itemView);
            circle_userhead=itemView.findViewById(R.id.circle_userhead);
            tv_name=itemView.findViewById(R.id.tv_name);
            img_gender_tag=itemView.findViewById(R.id.img_gender_tag);
            image_vips=itemView.findViewById(R.id.image_vips);
            tv_gender_age=itemView.findViewById(R.id.tv_gender_age);
            lin_gender_contains=itemView.findViewById(R.id.lin_gender_contains);
            tv_inter=itemView.findViewById(R.id.tv_inter);
            tv_hobby=itemView.findViewById(R.id.tv_hobby);
            tv_access=itemView.findViewById(R.id.tv_access);
            tv_text_content=itemView.findViewById(R.id.tv_text_content);
            rel_all_contains=itemView.findViewById(R.id.rel_all_contains);
        }
    }
}
