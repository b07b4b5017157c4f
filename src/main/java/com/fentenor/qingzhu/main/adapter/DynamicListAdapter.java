/*
 * Binds each DynamicModule in the list to one feed row: avatar, follow control, VIP marking, text,
 * media, time and city line, praise count, gender and age badge, and profile tags. Media is shown
 * in one of three ways: a single square frame for one image or a video, a nested image grid for
 * several images, or nothing. Follow, unfollow, praise and "more" taps are not carried out here.
 * They are posted on LiveDataBus keys for observers elsewhere. Follow-on and praise taps also
 * change the list item at once and schedule a refresh, so the row shows the new state before any
 * observer answers.
 */
package com.fentenor.qingzhu.main.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.hyphenate.easeui.ui.EaseShowLocalVideoActivity;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.module.JubaoModule;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.jalvino.utils.AnimationUtils;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;
import com.jalvino.utils.view.captcha.Utils;

import java.util.List;

public class DynamicListAdapter extends BaseRecyclerViewAdapter<DynamicModule> {

    /**
     * When true, the time line also shows the post city after the time string. It is read only
     * during binding, so a change shows on rows bound after the call.
     */
    private boolean isShowTimeCity = false;

    public void setShowTimeCity(boolean showTimeCity) {
        isShowTimeCity = showTimeCity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        return new MyViewHolder(inflateItemView(parent, R.layout.dynamic_list_item2));
    }

    /**
     * Flips the follow flag of the item at position and schedules a list refresh through the base
     * class. position must be a valid index into mDataList, or List.get throws.
     */
    public void updateFoucsStatus(int position){
        mDataList.get(position).setFollowState(!mDataList.get(position).isFollowState());
        notifyDataSetChangedOnIdle();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
        final MyViewHolder holder = (MyViewHolder) _holder;
        final DynamicModule dynamicModule = mDataList.get(position);

        // A non-empty logo is loaded at 100x100. An empty or null one falls back to the URL
        // returned by Utils.getUrlRandom(), so the avatar is never left unset on a recycled row.
        if(!StringUtils.isEmpty(dynamicModule.getUserlogo())){
            ImageLoader.load(holder.cir_userhead,dynamicModule.getUserlogo(),100,100);
        }else{
            ImageLoader.load(holder.cir_userhead, Utils.getUrlRandom());
        }

        // The follow control is hidden when the post's showId equals the logged-in user id held in
        // Constant.baseData, so users cannot follow their own posts.
        if(Constant.baseData.getUserid().equals(dynamicModule.getShowId())){
            ((MyViewHolder) _holder).lin_foucs.setVisibility(View.GONE);
        }else{
            ((MyViewHolder) _holder).lin_foucs.setVisibility(View.VISIBLE);
        }

        // The label and icon both come from the follow flag. Because holders are reused, both
        // branches must set both views.
        if(dynamicModule.isFollowState()) {
            ((MyViewHolder) _holder).tv_focus_text.setText("已关注");
            ((MyViewHolder) _holder).img_foucs_tag.setImageResource(R.drawable.qingzhu_foucs_on);
        }else{
            ((MyViewHolder) _holder).tv_focus_text.setText("关注");
            ((MyViewHolder) _holder).img_foucs_tag.setImageResource(R.drawable.qingzhu_foucs_off);
        }
        // Only a vip value of exactly 1 counts as VIP; 0, 2 or any other value takes the plain
        // path. The name colour is reset in the else branch so a recycled VIP row does not keep
        // the VIP colour.
        if(dynamicModule.getVip()==1){
            holder.image_vips.setVisibility(View.VISIBLE);
            holder.tv_nickanme.setTextColor(holder.tv_nickanme.getResources().getColor(R.color.qingzhu_color_vip));
        }else{
            holder.image_vips.setVisibility(View.GONE);
            holder.tv_nickanme.setTextColor(holder.tv_nickanme.getResources().getColor(R.color.black_loading));
        }
        // If the user is already followed, the local flag is left unchanged. The module is posted
        // to the cancel key with its row position stored on it. If not, only the showId is posted
        // to the follow key, and the flag is flipped at once through updateFoucsStatus.
        holder.lin_foucs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关注
                if(mDataList.get(position).isFollowState()){
                    dynamicModule.setPostion(position);
                    LiveDataBus.get().with("dynamicfocuscancelmainkey",DynamicModule.class).postValue(dynamicModule);
                }else{
                    LiveDataBus.get().with("dynamicfocusmainkey",String.class).postValue(dynamicModule.getShowId());
                    updateFoucsStatus(position);
                }
            }
        });

        // Opens the poster's profile, passing the poster's id and the current user's id.
        holder.cir_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHost2Activity.startlocal(holder.cir_userhead.getContext(),dynamicModule.getShowId(), Constant.baseData.getUserid());
            }
        });

        // Empty or null text hides the text view instead of showing a blank line.
        if(!StringUtils.isEmpty(dynamicModule.getText())){
            ((MyViewHolder) _holder).tv_words.setText(dynamicModule.getText());
            ((MyViewHolder) _holder).tv_words.setVisibility(View.VISIBLE);
        }else{
            ((MyViewHolder) _holder).tv_words.setVisibility(View.GONE);
        }

        ( (MyViewHolder)_holder).rel_more.setOnClickListener(new View.OnClickListener() {//更多选项
            // Builds a report/options request from the post uuid and the poster id. The tap is
            // silently dropped if either is null; otherwise the request is posted on the
            // "dynamicopshostkey" bus key.
            @Override
            public void onClick(View v) {
                final JubaoModule jubaoModule = new JubaoModule();
                jubaoModule.uuid = dynamicModule.getUuid();
                jubaoModule.report_id = dynamicModule.getShowId();
                if(jubaoModule.uuid==null || jubaoModule.report_id==null)return;

                LiveDataBus.get().with("dynamicopshostkey",JubaoModule.class).postValue(jubaoModule);
            }
        });

        // Images take precedence over video. A non-empty images string always takes the image
        // path, even if a video is also set. The video path is used only when images is empty. If
        // both are empty, the media area and the video tag are hidden.
        if(StringUtils.isEmpty(dynamicModule.getImages())){
            if(StringUtils.isEmpty(dynamicModule.getVideo())){
                ((MyViewHolder) _holder).lin_pics_contains.setVisibility(View.GONE);
                ((MyViewHolder) _holder).img_video_tag.setVisibility(View.GONE);
            }else{
                ((MyViewHolder) _holder).lin_pics_contains.setVisibility(View.VISIBLE);
                ((MyViewHolder) _holder).gen_one.setVisibility(View.VISIBLE);
                ((MyViewHolder) _holder).recyl_pics.setVisibility(View.GONE);
                ((MyViewHolder) _holder).img_video_tag.setVisibility(View.VISIBLE);
                // The video URL itself is handed to the image loader as the 400x400 preview in the
                // single frame.
                ImageLoader.load(((MyViewHolder) _holder).image_one_big,dynamicModule.getVideo(),400,400);
                ((MyViewHolder) _holder).img_video_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EaseShowLocalVideoActivity.actionStart(((MyViewHolder) _holder).img_video_tag.getContext(),dynamicModule.getVideo());
                    }
                });
                ((MyViewHolder) _holder).image_one_big.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EaseShowLocalVideoActivity.actionStart(((MyViewHolder) _holder).image_one_big.getContext(),dynamicModule.getVideo());
                    }
                });
            }
        }else{
            ((MyViewHolder) _holder).lin_pics_contains.setVisibility(View.VISIBLE);
            ((MyViewHolder) _holder).img_video_tag.setVisibility(View.GONE);
            // Image URLs are separated by ';'. For example, "a.jpg;b.jpg" gives two entries and
            // the grid, while "a.jpg" gives one entry and the single frame. String.split drops
            // trailing empty parts, so "a.jpg;" also has length 1.
            final String[] tems = dynamicModule.getImages().split(";");
            if(tems.length==1){
                ((MyViewHolder) _holder).gen_one.setVisibility(View.VISIBLE);
                ((MyViewHolder) _holder).recyl_pics.setVisibility(View.GONE);
                ImageLoader.load(((MyViewHolder) _holder).image_one_big,tems[0],400,400);
                ((MyViewHolder) _holder).image_one_big.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's context is cast to AppCompatActivity, so this adapter must be
                        // hosted in one, or the tap throws ClassCastException.
                        ImageUtils.selectOnt(_holder.itemView,tems[0],(AppCompatActivity)_holder.itemView.getContext());
                    }
                });
            }else{
                ((MyViewHolder) _holder).gen_one.setVisibility(View.GONE);
                ((MyViewHolder) _holder).recyl_pics.setVisibility(View.VISIBLE);
                // Two or more images fill the nested grid. A new adapter is built on each bind;
                // see setRecycls.
                setRecycls(((MyViewHolder) _holder).recyl_pics, DataUtil.covertArrayToList(tems));
            }
        }

        // The text is "#" followed by the time string, plus a space and the city when
        // isShowTimeCity is set, e.g. "#<time> <city>". Both branches make the view visible.
        if(isShowTimeCity){
            ((MyViewHolder) _holder).tv_time_city.setVisibility(View.VISIBLE);
            ((MyViewHolder) _holder).tv_time_city.setText("#"+dynamicModule.getBothTimeStr()+" "+dynamicModule.getPostCity());
        }else{
            ((MyViewHolder) _holder).tv_time_city.setVisibility(View.VISIBLE);
            ((MyViewHolder) _holder).tv_time_city.setText("#"+dynamicModule.getBothTimeStr());
        }

        ((MyViewHolder) _holder).lin_select_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点赞
                if(dynamicModule.isPraiseState()) {
                    // Un-praise: clear the flag and decrement the count before posting, so
                    // observers receive the updated module with praiseType -1. The icon is swapped
                    // directly, so it changes before the refresh rebinds the row.
                    mDataList.get(position).setPraiseState(false);
                    mDataList.get(position).setPraise(mDataList.get(position).getPraise() - 1);
                    dynamicModule.setPraiseType(-1);
                    LiveDataBus.get().with("dynamicpraisemainkey",DynamicModule.class).postValue(dynamicModule);
                    holder.img_praise.setImageResource(R.drawable.qingzhu_praise_off);
                    notifyDataSetChangedOnIdle();
                }else {
                    // Praise: set the flag, increment, mark praiseType 1, post, then play the
                    // scale animation on the icon.
                    mDataList.get(position).setPraiseState(true);
                    mDataList.get(position).setPraise(mDataList.get(position).getPraise() + 1);
                    dynamicModule.setPraiseType(1);
                    LiveDataBus.get().with("dynamicpraisemainkey",DynamicModule.class).postValue(dynamicModule);
                    holder.img_praise.setImageResource(R.drawable.qingzhu_praise_on);
                    holder.img_praise.startAnimation(AnimationUtils.startScaleAnimation());

                    // The refresh is delayed 600 ms, giving the scale animation time to run before
                    // the row is rebound. The Handler binds to the click's thread, which is the
                    // main thread, so the refresh runs there too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChangedOnIdle();
                        }
                    }, 600);
                }
            }
        });

        // The icon is set again from the flag on every bind, because a reused holder may still
        // show the previous item's icon.
        if(!dynamicModule.isPraiseState()) {
            ((MyViewHolder) _holder).img_praise.setImageResource(R.drawable.qingzhu_praise_off);
        }else{
            ((MyViewHolder) _holder).img_praise.setImageResource(R.drawable.qingzhu_praise_on);
        }

        ((MyViewHolder) _holder).tv_praise_num.setText(String.valueOf(dynamicModule.getPraise()));

        ((MyViewHolder) _holder).tv_comment_num.setText(String.valueOf(dynamicModule.getMessage()));
        ((MyViewHolder) _holder).tv_nickanme.setText(dynamicModule.getNickname());
        // Only the exact strings for male and female get the coloured background and icon with the
        // age alone. Any other value shows the gender text and age together with no icon, e.g.
        // gender "x" and age 25 display "x 25".
        if("男".equals(dynamicModule.getGender())){
            ((MyViewHolder) _holder).lin_gender_contains.setBackgroundResource(R.drawable.men_bg);
            ((MyViewHolder) _holder).img_gender_tag.setImageResource(R.drawable.qingzhu_men);
            ((MyViewHolder) _holder).tv_gender_age.setText(String.valueOf(dynamicModule.getAgeNum()));
            ((MyViewHolder) _holder).img_gender_tag.setVisibility(View.VISIBLE);
        }else if("女".equals(dynamicModule.getGender())){
            ((MyViewHolder) _holder).lin_gender_contains.setBackgroundResource(R.drawable.girl_bg);
            ((MyViewHolder) _holder).img_gender_tag.setImageResource(R.drawable.qingzhu_women);
            ((MyViewHolder) _holder).tv_gender_age.setText(String.valueOf(dynamicModule.getAgeNum()));
            ((MyViewHolder) _holder).img_gender_tag.setVisibility(View.VISIBLE);
        }else{
            ((MyViewHolder) _holder).lin_gender_contains.setBackgroundResource(R.drawable.main_color_bg);
            ((MyViewHolder) _holder).tv_gender_age.setText(String.valueOf(dynamicModule.getGender()+" "+dynamicModule.getAgeNum()));
            ((MyViewHolder) _holder).img_gender_tag.setVisibility(View.GONE);
        }

        // Orientation, hobby and second-role tags are each shown only when the value is non-blank.
        // A whitespace-only value such as "  " trims to length 0 and hides the tag.
        if(StringUtils.isEmpty(dynamicModule.getOrientation()) || dynamicModule.getOrientation().trim().length()<=0) {
            ((MyViewHolder) _holder).tv_inter.setVisibility(View.GONE);
        }else{
            ((MyViewHolder) _holder).tv_inter.setVisibility(View.VISIBLE);
            ((MyViewHolder) _holder).tv_inter.setBackgroundResource(R.drawable.inter1_bg);
            ((MyViewHolder) _holder).tv_inter.setText(dynamicModule.getOrientation());
        }

        if(StringUtils.isEmpty(dynamicModule.getHobby()) || dynamicModule.getHobby().trim().length()<=0) {
            ((MyViewHolder) _holder).tv_hobby.setVisibility(View.GONE);
        }else{
            ((MyViewHolder) _holder).tv_hobby.setText(dynamicModule.getHobby());
            ((MyViewHolder) _holder).tv_hobby.setVisibility(View.VISIBLE);
        }

        if(StringUtils.isEmpty(dynamicModule.getSecondrole()) || dynamicModule.getSecondrole().trim().length()<=0) {
            ((MyViewHolder) _holder).tv_access.setVisibility(View.GONE);
        }else{
            ((MyViewHolder) _holder).tv_access.setText(dynamicModule.getSecondrole());
            ((MyViewHolder) _holder).tv_access.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call installs a new flex layout manager and a new ImageListAdapter (built with 25) on
     * the nested grid. This replaces whatever a recycled row had, then hands it the URL list.
     */
    private void setRecycls(RecyclerView recyclerView,List<String> urls){
        recyclerView.setLayoutManager(ViewUtils.getFlexManager(recyclerView.getContext()));
        ImageListAdapter imageListAdapter = new ImageListAdapter(recyclerView,25);
        recyclerView.setAdapter(imageListAdapter);
        imageListAdapter.setData(urls);
    }

    /**
     * Looks up every row view once at creation. It also sizes the single-media frame from the
     * window width.
     */
    class MyViewHolder extends BaseViewHolder {

        CircleImageView cir_userhead;
        LinearLayout lin_gender_contains;
        LinearLayout lin_foucs;
        ImageView img_foucs_tag;
        TextView tv_focus_text;
        TextView tv_words;
        TextView tv_nickanme;
        TextView tv_time_city;
        LinearLayout lin_pics_contains;
        GeneralRoundFrameLayout gen_one;//单张图片或视频时使用
        ImageView image_one_big;
        RecyclerView recyl_pics;
        LinearLayout lin_select_praise;
        ImageView img_praise;
        TextView tv_praise_num;
        LinearLayout lin_focus_contains;
        LinearLayout lin_comment_contains;
        TextView tv_comment_num;
        RelativeLayout rel_more;
        ImageView img_video_tag;

        ImageView image_vips;
        TextView tv_gender_age;
        ImageView img_gender_tag;
        TextView tv_inter;
        TextView tv_access;
        TextView tv_hobby;

        public MyViewHolder(View itemView) {
            super(itemView);
            cir_userhead = (CircleImageView)itemView.findViewById(R.id.cir_userhead);
            lin_gender_contains =  (LinearLayout)itemView.findViewById(R.id.lin_gender_contains);
            lin_foucs = (LinearLayout)itemView.findViewById(R.id.lin_foucs);
            img_foucs_tag = (ImageView)itemView.findViewById(R.id.img_foucs_tag);
            tv_focus_text = (TextView)itemView.findViewById(R.id.tv_focus_text);
            tv_words = (TextView)itemView.findViewById(R.id.tv_words);
            tv_nickanme = (TextView)itemView.findViewById(R.id.tv_nickanme);
            tv_time_city = (TextView)itemView.findViewById(R.id.tv_time_city);
            lin_pics_contains = (LinearLayout)itemView.findViewById(R.id.lin_pics_contains);
            gen_one = (GeneralRoundFrameLayout)itemView.findViewById(R.id.gen_one);
            image_one_big = (ImageView)itemView.findViewById(R.id.image_one_big);
            recyl_pics = (RecyclerView)itemView.findViewById(R.id.recyl_pics);
            lin_select_praise = (LinearLayout)itemView.findViewById(R.id.lin_select_praise);
            img_praise = (ImageView)itemView.findViewById(R.id.img_praise);
            tv_praise_num = (TextView)itemView.findViewById(R.id.tv_praise_num);
            lin_comment_contains = (LinearLayout)itemView.findViewById(R.id.lin_comment_contains);
            tv_comment_num = (TextView)itemView.findViewById(R.id.tv_comment_num);
            rel_more = (RelativeLayout) itemView.findViewById(R.id.rel_more);
            img_video_tag = (ImageView)itemView.findViewById(R.id.img_video_tag);

            image_vips = (ImageView)itemView.findViewById(R.id.image_vips);
            tv_gender_age = (TextView)itemView.findViewById(R.id.tv_gender_age);
            img_gender_tag = (ImageView)itemView.findViewById(R.id.img_gender_tag);
            lin_gender_contains = (LinearLayout)itemView.findViewById(R.id.lin_gender_contains);
            tv_inter = (TextView)itemView.findViewById(R.id.tv_inter);
            tv_access =(TextView) itemView.findViewById(R.id.tv_access);
            tv_hobby =(TextView) itemView.findViewById(R.id.tv_hobby);

            //gen_one 为正方形，边长取可用宽度的三分之二
            int windowWith = SystemUtil.getWindowWith((Activity)itemView.getContext())
                    - SystemUtil.dp2px(gen_one.getContext(),20);
            // The frame is a square two thirds of the window width less 20dp. For example, a
            // 1080px window at density 3 gives 1080 - 60 = 1020, and 1020 * 2 / 3 = 680px per
            // side. The context is cast to Activity for the window width, so rows must be inflated
            // with an Activity context.
            int gnOneSize = windowWith * 2 / 3;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) gen_one.getLayoutParams();
            lp.width = lp.height = gnOneSize;
            lp.setMargins(0,0, SystemUtil.dp2px(gen_one.getContext(),10),0);
            gen_one.setLayoutParams(lp);

            // Registers the whole row with the base class's delegated click handling. Only a click
            // on the row root itself is forwarded, as the item at that position, and only when an
            // item listener is set.
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener((view, holder, position) -> {
                if(holder.itemView == view) {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getItem(position), position);
                    }
                }
            });
        }
    }
}
