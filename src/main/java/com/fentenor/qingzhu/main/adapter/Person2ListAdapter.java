/*
 * Binds rows of a visitor list from BaseData items and degrades what a viewer sees when the shared
 * Constant.baseData vip value is not 1. In that case avatars are blurred through Glide, nicknames
 * are blurred with a mask filter span, and the detail button opens a VIP upgrade dialog instead of
 * the user page. The radius and sapling fields are shared by the avatar blur and the text blur in
 * mohu. Each MyViewHolder looks up its views once, and onBindViewHolder rewrites them on every
 * bind so that a recycled row shows the new item.
 */
package com.fentenor.qingzhu.main.adapter;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.fentenor.qingzhu.vip.alert.ShowViptips;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class Person2ListAdapter extends BaseRecyclerViewAdapter<BaseData> {

    //模糊度
    int radius = 15;

    //采样率
    int sapling = 8;

    /**
     * Used as the Glide lifecycle owner for avatar loads and as the starting point when a VIP
     * viewer opens UserHost2Activity.
     */
    private AppCompatActivity activity;

    public Person2ListAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same person_list2_item layout, so each holder is a
        // MyViewHolder.
        return new MyViewHolder(inflateItemView(parent, R.layout.person_list2_item));
    }

    /**
     * Renders the whole string blurred: the MaskFilterSpan covers index 0 up to its length, so
     * every character is drawn through a BlurMaskFilter whose radius is the radius field (15).
     */
    private void mohu(TextView tv, String s) {
        // setLayerType exists only from API 11 (HONEYCOMB), so the call is skipped on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            /**
             * 关闭硬件加速，否则无法使用MaskFilter特效。
             */
            tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //设置要显示的文字
        SpannableString spanString = new SpannableString(s);
        //设置要显示的文字画笔模糊度
        MaskFilter maskFilter = new BlurMaskFilter(radius,
                BlurMaskFilter.Blur.NORMAL);
        //给SpannableString设置需要显示的文字与画笔属性
        spanString.setSpan(new MaskFilterSpan(maskFilter), 0, spanString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // This color does not last: the end of onBindViewHolder sets tv_name's color again from
        // the item's own vip value.
        tv.setTextColor(tv.getContext().getResources().getColor(R.color.black_loading));
        tv.setText(spanString);
    }

    /**
     * The upgrade dialog is built lazily on the first tap and then reused for every later tap on
     * any row.
     */
    ShowViptips showViptips;

    //显示vip升级弹窗
    void showVipTips(Context context) {
        // The dialog is built with the context of the first tapped button, and later taps show
        // that same instance.
        if (showViptips == null) {
            showViptips = new ShowViptips.Builder(context).create();
        }
        showViptips.show();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        BaseData item = getItem(position);
        // A null item returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (item == null)
            return;
        //用户头像
        if (StringUtils.isEmpty(item.getUserlogo()) || !item.getUserlogo().startsWith("http")) {
            Glide.with(activity).
                    load(R.mipmap.ic_default_class_photo).
                    apply(RequestOptions.bitmapTransform(new BlurTransformation(radius,
                            sapling))).
                    override(100, 100).into(myViewHolder.circle_userhead);
        } else {
            // Only a vip value of exactly 1 loads the real logo unblurred through ImageLoader at
            // the same 100x100. Every other value, 0 included, takes the blurred Glide path.
            if (Constant.baseData.getVip() != 1) {
                //模糊
                Glide.with(activity).
                        load(item.getUserlogo()).
                        apply(RequestOptions.bitmapTransform(new BlurTransformation(radius,
                                sapling))).override(100, 100).into(myViewHolder.circle_userhead);
            } else {
                ImageLoader.load(myViewHolder.circle_userhead, item.getUserlogo(), 100, 100);
            }
        }

        // For a non-VIP viewer, a non-empty nickname goes through mohu. An empty nickname clears
        // the text so that a recycled row doesn't keep the previous name.
        if (!StringUtils.isEmpty(item.getNickname())) {
            if (Constant.baseData.getVip() != 1) {
                mohu(myViewHolder.tv_name, item.getNickname());
            } else {
                myViewHolder.tv_name.setText(item.getNickname());
            }
        } else {
            myViewHolder.tv_name.setText("");
        }

        //根据性别确定头像的修饰图
        if (item.getGender().equals("男")) {
            // "男" and "女" choose a gender background and icon and show only the age, for example
            // "25".
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.men_bg);
            myViewHolder.img_gender_tag.setImageResource(R.drawable.qingzhu_men);
            myViewHolder.tv_gender_age.setText(String.valueOf(item.getAgeNum()));
            myViewHolder.img_gender_tag.setVisibility(View.VISIBLE);
        } else if (item.getGender().equals("女")) {
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.girl_bg);
            myViewHolder.img_gender_tag.setImageResource(R.drawable.qingzhu_women);
            myViewHolder.tv_gender_age.
                    setText(String.valueOf(item.getAgeNum()));
            myViewHolder.img_gender_tag.setVisibility(View.VISIBLE);
        } else {
            // Any other gender string uses the main color background, hides the icon and shows the
            // gender text, a space and then the age.
            myViewHolder.lin_gender_contains.setBackgroundResource(R.drawable.main_color_bg);
            myViewHolder.tv_gender_age.setText(item.getGender()
                    +
                    " " + String.valueOf(item.getAgeNum()));
            myViewHolder.img_gender_tag.setVisibility(View.GONE);
        }

        //性取向
        if (!StringUtils.isEmpty(item.getOrientation()) && item.getOrientation().trim().length() > 0) {
            // The trim check also hides whitespace-only values that StringUtils.isEmpty lets
            // through. GONE removes the tag from the layout entirely.
            myViewHolder.tv_inter.setVisibility(View.VISIBLE);
            myViewHolder.tv_inter.setBackgroundResource(R.drawable.inter1_bg);
            myViewHolder.tv_inter.setText(item.getOrientation());
        } else {
            myViewHolder.tv_inter.setVisibility(View.GONE);
        }

        //爱好
        if (!StringUtils.isEmpty(item.getHobby()) && item.getHobby().trim().length() > 0) {
            // Hobby follows the same rule as orientation: it is shown only with non-blank text and
            // is otherwise GONE.
            myViewHolder.tv_hobby.setText(item.getHobby());
            myViewHolder.tv_hobby.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tv_hobby.setVisibility(View.GONE);
        }

        //体位
        if (!StringUtils.isEmpty(item.getSecondrole()) && item.getSecondrole().trim().length() > 0) {
            // Secondrole follows the same rule as orientation: it is shown only with non-blank
            // text and is otherwise GONE.
            myViewHolder.tv_access.setText(item.getSecondrole());
            myViewHolder.tv_access.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tv_access.setVisibility(View.GONE);
        }

        //定位
        myViewHolder.tv_location_time.setText(item.getCity());

        //时间戳
        if (!StringUtils.isEmpty(item.getTimeStamp()))
            myViewHolder.tv_visit_time.setText("最近来访:" + item.getTimeStamp());

        //查看详情
        if (Constant.baseData.getVip() != 1) {
            /**
             * 查看详情（非VIP)
             */
            myViewHolder.tv_look_detail.setVisibility(View.VISIBLE);
            // For a non-VIP viewer the detail button shows the upgrade dialog, built from the
            // button's own context.
            myViewHolder.tv_look_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVipTips(myViewHolder.tv_look_detail.getContext());
                }
            });

            // The empty listener replaces any VIP listener that an earlier bind left on this
            // recycled row, so tapping the row does nothing.
            myViewHolder.rel_all_contains.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            /**
             * 查看详情（VIP)
             */
            myViewHolder.tv_look_detail.setVisibility(View.GONE);

            // The listener captures this bind's item and passes its user id plus
            // Constant.baseData.getUserid() to UserHost2Activity.startlocal. Each rebind installs
            // a fresh listener.
            myViewHolder.rel_all_contains.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHost2Activity.startlocal(activity, item.getUserId(), Constant.baseData.getUserid());
                }
            });
        }

        //用户来访次数
        myViewHolder.tv_visit_num.setText(String.valueOf(item.getVisitCount()));

        // 用户是否是vip
        if (item.getVip() != 1) {
            // The item's own vip value, not the viewer's, controls the badge and the name color.
            // INVISIBLE keeps the badge's space so the row layout doesn't shift. Because this runs
            // after mohu, this color is the one that stays.
            myViewHolder.image_vips.setVisibility(View.INVISIBLE);
            myViewHolder.tv_name.setTextColor(myViewHolder.tv_name.getContext().getResources().getColor(R.color.black_loading));
        } else {
            myViewHolder.image_vips.setVisibility(View.VISIBLE);
            myViewHolder.tv_name.setTextColor(myViewHolder.tv_name.getContext().getResources().getColor(R.color.qingzhu_color_vip));
        }
    }

    /**
     * Looks up all row views once at creation so that onBindViewHolder only writes to them.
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
        LinearLayout lin_gender_contains;
        ImageView img_gender_tag;
        TextView tv_visit_time;
        TextView tv_visit_num;
        TextView tv_look_detail;
        RelativeLayout rel_all_contains;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_inter = (TextView) itemView.findViewById(R.id.tv_inter);
            tv_access = (TextView) itemView.findViewById(R.id.tv_access);
            circle_userhead = (CircleImageView) itemView.findViewById(R.id.circle_userhead);
            tv_hobby = (TextView) itemView.findViewById(R.id.tv_hobby);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            image_vips = (ImageView) itemView.findViewById(R.id.image_vips);
            tv_gender_age = (TextView) itemView.findViewById(R.id.tv_gender_age);
            tv_location_time = (TextView) itemView.findViewById(R.id.tv_location_time);
            lin_gender_contains = (LinearLayout) itemView.findViewById(R.id.lin_gender_contains);
            img_gender_tag = (ImageView) itemView.findViewById(R.id.img_gender_tag);
            tv_visit_time = (TextView) itemView.findViewById(R.id.tv_visit_time);
            tv_visit_num = (TextView) itemView.findViewById(R.id.tv_visit_num);
            tv_look_detail = (TextView) itemView.findViewById(R.id.tv_look_detail);
            rel_all_contains = (RelativeLayout) itemView.findViewById(R.id.rel_all_contains);
            setDelegateViewOnClick(itemView);
            // The identity check forwards only clicks on the row root. The base item click
            // listener receives getItem for the position the delegate supplies.
            setDelegatedViewClickListener((v, holder, position) -> {
                if (holder.itemView == v && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position);
                }
            });
        }
    }
}
