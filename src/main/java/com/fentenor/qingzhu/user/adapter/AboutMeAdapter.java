/*
 * Shows the list of interactions directed at the user. Each row has the sender's avatar and name,
 * a line of text chosen by the item's type, a time, and an optional thumbnail. Tapping the avatar
 * opens UserHost2Activity for that item's result id together with the current user id from
 * Constant.baseData. Tapping the row goes to the adapter's item-click listener.
 */
package com.fentenor.qingzhu.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.message.hyphenate.db.entity.AboutMeModule;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.view.CircleImageView;
import com.jalvino.utils.view.captcha.Utils;

public class AboutMeAdapter extends BaseRecyclerViewAdapter<AboutMeModule> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflateItemView(parent, R.layout.item_list_about_me));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final AboutMeModule aboutMeModule = mDataList.get(position);
        if (!StringUtils.isEmpty(aboutMeModule.getUserlogo())) {
            ImageLoader.load(myViewHolder.circle_userhead, aboutMeModule.getUserlogo());
        } else {
            // With no avatar URL, Utils.getUrlRandom supplies the image instead.
            ImageLoader.load(myViewHolder.circle_userhead, Utils.getUrlRandom());
        }
        // The listener is replaced on every bind and captures this row's item, so a recycled
        // holder opens the user of the item it currently shows.
        myViewHolder.circle_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHost2Activity.startlocal(myViewHolder.circle_userhead.getContext(), aboutMeModule.getResultId(), Constant.baseData.getUserid());
            }
        });
        if (!StringUtils.isEmpty(aboutMeModule.getNickName())) {
            myViewHolder.tv_name.setText(aboutMeModule.getNickName());
        } else {
            // An empty name is written as "" so a recycled row does not keep the previous name.
            myViewHolder.tv_name.setText("");
        }
        // Type 1 shows the item's own content text and type 0 shows a fixed line. Any other type
        // leaves the text from the row's last bind.
        if (aboutMeModule.getType() == 1) {
            myViewHolder.tv_content.setText(aboutMeModule.getContent());
        } else if (aboutMeModule.getType() == 0) {
            myViewHolder.tv_content.setText("他给你点赞了");
        }
        // An empty timestamp skips setText, leaving the previous value in a recycled row.
        if (!StringUtils.isEmpty(aboutMeModule.getTimeStamp())) {
            myViewHolder.tv_time.setText(aboutMeModule.getTimeStamp());
        }
        // Images take precedence over video. The images field is split on semicolons and only the
        // first entry is loaded, so "a.jpg;b.jpg" shows "a.jpg". The video tag is hidden in this
        // branch.
        if (!StringUtils.isEmpty(aboutMeModule.getImages())) {
            myViewHolder.gen_one.setVisibility(View.VISIBLE);
            String[] url = aboutMeModule.getImages().split(";");
            ImageLoader.load(myViewHolder.image_one_big, url[0]);
            myViewHolder.image_one_big.setVisibility(View.VISIBLE);
            myViewHolder.img_video_tag.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(aboutMeModule.getVideo())) {
            myViewHolder.gen_one.setVisibility(View.VISIBLE);
            // The video string is loaded into the same image view as a picture, and the tag icon
            // is shown to mark it as video.
            ImageLoader.load(myViewHolder.image_one_big, aboutMeModule.getVideo());
            myViewHolder.image_one_big.setVisibility(View.VISIBLE);
            myViewHolder.img_video_tag.setVisibility(View.VISIBLE);
        } else {
            // With neither images nor video, the whole thumbnail container is hidden.
            myViewHolder.gen_one.setVisibility(View.GONE);
        }
    }

    class MyViewHolder extends BaseViewHolder {

        CircleImageView circle_userhead;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        ImageView image_one_big, img_video_tag;
        GeneralRoundFrameLayout gen_one;

        public MyViewHolder(View itemView) {
            super(itemView);
            circle_userhead = (CircleImageView) itemView.findViewById(R.id.circle_userhead);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            image_one_big = (ImageView) itemView.findViewById(R.id.image_one_big);
            img_video_tag = (ImageView) itemView.findViewById(R.id.img_video_tag);
            gen_one = (GeneralRoundFrameLayout) itemView.findViewById(R.id.gen_one);
            setDelegateViewOnClick(itemView);
            setDelegatedViewClickListener((delegateView, myBaseViewHolder, position) -> {
                if (myBaseViewHolder.itemView == delegateView) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getItem(position), position);
                    }
                }
            });
        }
    }
}
