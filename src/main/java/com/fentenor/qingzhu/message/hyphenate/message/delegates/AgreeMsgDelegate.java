/*
 * Renders invite-list rows whose status is AGREED or BEAGREED, as a delegate of an EaseUI recycler
 * adapter. The adapter calls isForViewType to pick this delegate and inflates the layout from
 * getLayoutId. It then builds a ViewHolder, whose initView looks up the row's views once; setData
 * fills them each time a message is bound. Profile details come from DataUtil, looked up by the
 * sender id. When no profile is found, the row falls back to the raw sender id and resets every
 * profile view, because a recycled holder would still show the previous row.
 */
package com.fentenor.qingzhu.message.hyphenate.message.delegates;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hyphenate.easeui.adapter.EaseBaseDelegate;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.hyphenate.util.DateUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.db.entity.InviteMessage;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;

import java.util.Date;

public class AgreeMsgDelegate extends EaseBaseDelegate<InviteMessage, AgreeMsgDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(InviteMessage item, int position) {
        // Returns false for every status other than these two.
        return item.getStatusEnum() == InviteMessage.InviteMessageStatus.BEAGREED ||
                item.getStatusEnum() == InviteMessage.InviteMessageStatus.AGREED;
    }

    @Override
    protected ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_layout_item_invite_msg_agree;
    }

    public class ViewHolder extends EaseBaseRecyclerViewAdapter.ViewHolder<InviteMessage> {

        /**
         * These view references are cached once by initView so that setData does not search the
         * view hierarchy on every bind.
         */
        private CircleImageView circle_userhead;
        private TextView tv_name, tv_time, tv_gender_age, tv_inter, tv_hobby, tv_access, tv_message;
        private ImageView img_gender_tag;
        private LinearLayout lin_gender_contains;
        private RelativeLayout rel_contains;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            circle_userhead = (CircleImageView) findViewById(R.id.circle_userhead);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_time = (TextView) findViewById(R.id.tv_time);
            lin_gender_contains = (LinearLayout) findViewById(R.id.lin_gender_contains);
            img_gender_tag = (ImageView) findViewById(R.id.img_gender_tag);
            tv_gender_age = (TextView) findViewById(R.id.tv_gender_age);
            tv_inter = (TextView) findViewById(R.id.tv_inter);
            tv_hobby = (TextView) findViewById(R.id.tv_hobby);
            tv_access = (TextView) findViewById(R.id.tv_access);
            tv_message = (TextView) findViewById(R.id.tv_message);
            rel_contains = findViewById(R.id.rel_contains);
        }

        @Override
        public void setData(InviteMessage msg, int position) {
            // The profile is looked up by the sender id. A null result selects the fallback branch
            // below, which shows the id itself and clears every profile view.
            BaseData baseUserById = DataUtil.getBaseUserById(msg.getFrom(), tv_access.getContext());
            if (baseUserById != null){
                tv_name.setText(baseUserById.getNickname());
                ImageLoader.load(circle_userhead , baseUserById.getUserlogo());
                // Tapping the row opens the sender's profile page, passing the sender id and the
                // signed-in user's id from Constant.baseData. The listener captures this bind's
                // msg, so it is set again on every bind.
                rel_contains.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserHost2Activity.startlocal(rel_contains.getContext() , msg.getFrom() , Constant.baseData.getUserid());
                    }
                });

                // Styling has three branches. Each of the two literal gender values gets its own
                // background and icon, and only the age is shown. Any other value hides the icon
                // and prints the gender text, a space, then the age.
                if (baseUserById.getGender().equals("男")){
                    lin_gender_contains.setBackgroundResource(R.drawable.men_bg);
                    img_gender_tag.setImageResource(R.drawable.qingzhu_men);
                    tv_gender_age.setText(String.valueOf(baseUserById.getAgeNum()));
                    img_gender_tag.setVisibility(View.VISIBLE);
                }else if (baseUserById.getGender().equals("女")){
                    lin_gender_contains.setBackgroundResource(R.drawable.girl_bg);
                    img_gender_tag.setImageResource(R.drawable.qingzhu_women);
                    tv_gender_age.setText(String.valueOf(baseUserById.getAgeNum()));
                    img_gender_tag.setVisibility(View.VISIBLE);
                }else {
                    lin_gender_contains.setBackgroundResource(R.drawable.main_color_bg);
                    tv_gender_age.setText(baseUserById.getGender() +" "+String.valueOf(baseUserById.getAgeNum()));
                    img_gender_tag.setVisibility(View.GONE);
                }

                //特点
                if (StringUtils.isEmpty(baseUserById.getOrientation()) == false && baseUserById.getOrientation().trim().length() > 0){
                    // Reached only when the orientation is neither null, empty nor
                    // whitespace-only, so a value of "  " hides the tag just as an empty one does.
                    tv_inter.setVisibility(View.VISIBLE);
                    tv_inter.setBackgroundResource(R.drawable.inter1_bg);
                    tv_inter.setText(baseUserById.getOrientation());
                }else {
                    tv_inter.setVisibility(View.GONE);
                }
                //爱好
                if (StringUtils.isEmpty(baseUserById.getHobby()) == false && baseUserById.getHobby().trim().length() > 0){
                    // This uses the same non-blank test as the orientation tag. Otherwise the view
                    // is hidden, so a recycled row never keeps a previous user's hobby.
                    tv_hobby.setText(baseUserById.getHobby());
                    tv_hobby.setVisibility(View.VISIBLE);
                }else {
                    tv_hobby.setVisibility(View.GONE);
                }
                //身份
                if (StringUtils.isEmpty(baseUserById.getSecondrole()) == false && baseUserById.getSecondrole().trim().length() > 0){
                    tv_access.setText(baseUserById.getSecondrole());
                    tv_access.setVisibility(View.VISIBLE);
                }else {
                    tv_access.setVisibility(View.GONE);
                }
            }else {
                //暂时显示hx id
                tv_name.setText(msg.getFrom());
                // Every view that the profile branch sets is reset here, including the click
                // listener. Otherwise a recycled holder would keep the previous row's avatar, tags
                // and navigation target.
                circle_userhead.setImageDrawable(null);
                rel_contains.setOnClickListener(null);
                lin_gender_contains.setBackgroundResource(0);
                tv_gender_age.setText("");
                img_gender_tag.setVisibility(View.GONE);
                tv_inter.setVisibility(View.GONE);
                tv_hobby.setVisibility(View.GONE);
                tv_access.setVisibility(View.GONE);
            }
            // A stored reason wins. Only when it is null or empty is a status-specific string
            // resource formatted in its place.
            String reason = msg.getReason();
            // show invite message
            if(TextUtils.isEmpty(reason)){
                if(msg.getStatusEnum() == InviteMessage.InviteMessageStatus.AGREED){
                    if (baseUserById != null){
                        // For AGREED, the template is filled with the profile nickname, or with
                        // the sender id when no profile exists.
                        reason = tv_name.getContext().getString(InviteMessage.InviteMessageStatus.AGREED.getMsgContent(), baseUserById.getNickname());
                    }else {
                        reason = tv_name.getContext().getString(InviteMessage.InviteMessageStatus.AGREED.getMsgContent(), msg.getFrom());
                    }
                }else if(msg.getStatusEnum() == InviteMessage.InviteMessageStatus.BEAGREED){
                    if (baseUserById != null){
                        // For BEAGREED, the nickname is taken from the message itself rather than
                        // from the profile. Without a profile, the template is formatted with no
                        // arguments.
                        reason = tv_name.getContext().getString(InviteMessage.InviteMessageStatus.BEAGREED.getMsgContent(), msg.getNickName());
                    }else {
                        reason = tv_name.getContext().getString(InviteMessage.InviteMessageStatus.BEAGREED.getMsgContent());
                    }
                }
            }
            tv_message.setText(reason);
            // The message time is treated as epoch milliseconds by java.util.Date and then
            // formatted by the SDK's DateUtils.
            tv_time.setText(DateUtils.getTimestampString(new Date(msg.getTime())));
        }
    }
}
