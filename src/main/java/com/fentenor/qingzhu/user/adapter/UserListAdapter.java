/*
 * Binds a PersonModule to each item_user row: avatar, name, VIP badge, gender and age badge,
 * interest tag, orientation label and address. Integer codes on the model are turned into fixed
 * drawables and label strings through if/else chains. A tap on the row root goes to
 * mOnItemClickListener through the base adapter's delegated click handling.
 */
package com.fentenor.qingzhu.user.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.main.module.PersonModule;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;

public class UserListAdapter extends BaseRecyclerViewAdapter<PersonModule> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflateItemView(viewGroup, R.layout.item_user));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        PersonModule personModule = getItem(i);
        // A null item skips binding entirely, so the recycled holder keeps whatever it showed
        // before.
        if (personModule == null) return;
        // With no head URL the avatar falls back to a bundled default image rather than keeping a
        // recycled one.
        if (!StringUtils.isEmpty(personModule.headUrl)) {
            ImageLoader.load(myViewHolder.circle_userhead, personModule.headUrl);
        } else {
            myViewHolder.circle_userhead.setImageResource(R.mipmap.ic_default_class_photo);
        }
        if (!StringUtils.isEmpty(personModule.name)) {
            // The name is parsed as HTML, so markup in it renders; "<b>x</b>" shows a bold x.
            myViewHolder.tv_name.setText(Html.fromHtml(personModule.name));
        } else {
            myViewHolder.tv_name.setText("");
        }
        // viptype 0 hides the badge; 1 and 2 choose an icon. Any other nonzero value shows the
        // badge with whatever image it last had.
        if (personModule.viptype == 0) {
            myViewHolder.image_vips.setVisibility(View.GONE);
        } else {
            myViewHolder.image_vips.setVisibility(View.VISIBLE);
            if (personModule.viptype == 1) {
                myViewHolder.image_vips.setImageResource(R.mipmap.ic_qiandao_on);
            } else if (personModule.viptype == 2) {
                myViewHolder.image_vips.setImageResource(R.mipmap.ic_qiandao_off);
            }
        }
        // Only genders 1 and 2 set the badge background, icon and age. Any other value leaves all
        // three as a recycled row left them, and the age is not shown for it.
        if (personModule.gender == 1) {
            //男
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.men_bg);
            myViewHolder.img_gender_tag.setImageResource(R.mipmap.ic_gender_man);
            myViewHolder.tv_gender_age.setText(String.valueOf(personModule.age));
        } else if (personModule.gender == 2) {
            //女
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.girl_bg);
            myViewHolder.img_gender_tag.setImageResource(R.mipmap.ic_gender_woman);
            myViewHolder.tv_gender_age.setText(String.valueOf(personModule.age));
        }
        // Codes 1 to 6 each set a background and a label together; any other value changes
        // neither.
        if (personModule.special_inter == 1) {
            myViewHolder.tv_inter.setBackgroundResource(R.drawable.inter1_bg);
            myViewHolder.tv_inter.setText("Sado");
        } else if (personModule.special_inter == 2) {
            myViewHolder.tv_inter.setBackgroundResource(R.drawable.inter2_bg);
            myViewHolder.tv_inter.setText("Maso");
        } else if (personModule.special_inter == 3) {
            myViewHolder.tv_inter.setBackgroundResource(R.drawable.inter3_bg);
            myViewHolder.tv_inter.setText("Switch");
        } else if (personModule.special_inter == 4) {
            myViewHolder.tv_inter.setBackgroundResource(R.drawable.inter4_bg);
            myViewHolder.tv_inter.setText("Dom");
        } else if (personModule.special_inter == 5) {
            myViewHolder.tv_inter.setBackgroundResource(R.drawable.inter5_bg);
            myViewHolder.tv_inter.setText("Sub");
        } else if (personModule.special_inter == 6) {
            myViewHolder.tv_inter.setBackgroundResource(R.drawable.inter6_bg);
            myViewHolder.tv_inter.setText("未知");
        }
        // Codes 1 to 6 set only the text here, with no background change; other values leave the
        // previous text.
        if (personModule.gender_access == 1) {
            myViewHolder.tv_access.setText("异性恋");
        } else if (personModule.gender_access == 2) {
            myViewHolder.tv_access.setText("Les");
        } else if (personModule.gender_access == 3) {
            myViewHolder.tv_access.setText("Gay");
        } else if (personModule.gender_access == 4) {
            myViewHolder.tv_access.setText("泛性恋");
        } else if (personModule.gender_access == 5) {
            myViewHolder.tv_access.setText("双性恋");
        } else if (personModule.gender_access == 6) {
            myViewHolder.tv_access.setText("未知");
        }
        // The address is set as is, with no empty check, unlike the avatar and the name.
        myViewHolder.tv_address.setText(personModule.address);
    }

    class MyViewHolder extends BaseViewHolder {
        TextView tv_inter;
        TextView tv_access;
        CircleImageView circle_userhead;
        TextView tv_name;
        ImageView image_vips;
        TextView tv_gender_age;
        TextView tv_address;
        LinearLayout lin_gender_contains;
        ImageView img_gender_tag;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_inter = itemView.findViewById(R.id.tv_inter);
            tv_access = itemView.findViewById(R.id.tv_access);
            circle_userhead = itemView.findViewById(R.id.circle_userhead);
            tv_name = itemView.findViewById(R.id.tv_name);
            image_vips = itemView.findViewById(R.id.image_vips);
            tv_gender_age = itemView.findViewById(R.id.tv_gender_age);
            tv_address = itemView.findViewById(R.id.tv_address);
            lin_gender_contains = itemView.findViewById(R.id.lin_gender_contains);
            img_gender_tag = itemView.findViewById(R.id.img_gender_tag);
            // Only a tap on the row root is forwarded, and only when a listener has been set; the
            // position is mapped back to its item through getItem.
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener((view, viewHolder, position) -> {
                if (viewHolder.itemView == view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(getItem(position), position);
                }
            });
        }
    }
}
