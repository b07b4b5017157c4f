/*
 * Binds each DynamicModule post to an item_userdynamic row. The row shows optional text, then
 * either one large image, a grid of images, or a video cover with a play tag, followed by a praise
 * toggle, counts and a time/city line. A tap on the whole row goes through the base adapter's
 * delegated click to mOnItemClickListener. The "more" button and the praise toggle instead post
 * the post object to LiveDataBus channels for an observer to handle. Images arrive as one
 * semicolon-separated string; posts with several images get a nested ImageListAdapter built on
 * each bind.
 */
package com.fentenor.qingzhu.user.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.hyphenate.easeui.ui.EaseShowLocalVideoActivity;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseRecyclerViewAdapter;
import com.fentenor.qingzhu.base.BaseViewHolder;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.main.adapter.ImageListAdapter;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.jalvino.utils.AnimationUtils;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.image.ImageLoader;

import java.util.List;

public class UserDynamicAdapter extends BaseRecyclerViewAdapter<DynamicModule> {
    private String userid;
    public UserDynamicAdapter(String userid){
        this.userid=userid;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflateItemView(viewGroup, R.layout.item_userdynamic));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // mDataList is the base adapter's list, so position must be inside its current size.
        DynamicModule dynamicModule=mDataList.get(position);
        // StringUtils.isEmpty treats both null and "" as empty, so either hides the text view
        // instead of leaving text from a recycled row.
        if (!StringUtils.isEmpty(dynamicModule.getText())) {
            myViewHolder.tv_words.setText(dynamicModule.getText());
            myViewHolder.tv_words.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.tv_words.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so a click refers to the post currently bound to
        // this recycled holder, not an earlier one.
        myViewHolder.rel_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter shows no menu itself; it only publishes the post on the
                // "dynamicshowposelctops" channel.
                LiveDataBus.get().with("dynamicshowposelctops",DynamicModule.class).postValue(dynamicModule);
            }
        });
        // With neither images nor video the whole media container is gone; otherwise exactly one
        // of the branches below fills it.
        if (StringUtils.isEmpty(dynamicModule.getImages())&&StringUtils.isEmpty(dynamicModule.getVideo())){
            myViewHolder.lin_pics_contains.setVisibility(View.GONE);
        }else {
            myViewHolder.lin_pics_contains.setVisibility(View.VISIBLE);
            // When both fields are set, images win and the video is not shown.
            if (!StringUtils.isEmpty(dynamicModule.getImages())){
                // For "a.jpg;b.jpg" this gives two entries and the grid path; "a.jpg" gives one
                // entry. Java's split drops trailing empty strings, so "a.jpg;" also gives one
                // entry.
                String temps[]=dynamicModule.getImages().split(";");
                if (temps.length==1){
                    myViewHolder.gen_one.setVisibility(View.VISIBLE);
                    // The video tag is hidden explicitly because this holder may last have shown a
                    // video post.
                    myViewHolder.img_video_tag.setVisibility(View.GONE);
                    myViewHolder.recyl_pics.setVisibility(View.GONE);
                    ImageLoader.load(myViewHolder.image_one_big,temps[0],400,400);
                    myViewHolder.image_one_big.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        // The row's context is cast to AppCompatActivity, so the adapter must live
                        // in such an activity or this click throws ClassCastException.
                        ImageUtils.selectOnt(myViewHolder.itemView,temps[0], (AppCompatActivity) myViewHolder.itemView.getContext());
                        }
                    });

                }else {
                    myViewHolder.gen_one.setVisibility(View.GONE);
                    myViewHolder.recyl_pics.setVisibility(View.VISIBLE);
                    // Each multi-image bind builds a fresh layout manager and adapter for the
                    // nested list.
                    setRecycls(myViewHolder.recyl_pics, DataUtil.converArray2List(temps));
                }
            }else {
                // Video branch: the cover goes into the same square frame as a single image,
                // loaded from the video address itself.
                myViewHolder.gen_one.setVisibility(View.VISIBLE);
                myViewHolder.recyl_pics.setVisibility(View.GONE);
                ImageLoader.load(myViewHolder.image_one_big,dynamicModule.getVideo(),400,400);
                myViewHolder.img_video_tag.setVisibility(View.VISIBLE);
                // Only the tag starts playback, passing the video address to
                // EaseShowLocalVideoActivity.
                myViewHolder.img_video_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EaseShowLocalVideoActivity.actionStart(myViewHolder.img_video_tag.getContext(),dynamicModule.getVideo());
                    }
                });
            }
        }
        myViewHolder.lin_select_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Un-praising updates the model and icon and posts to "apirequestuserpraise" at
                // once. Praising also plays a scale animation, and its post is delayed 600 ms
                // through a Handler created on the current thread. Both branches post the same
                // module object, already changed by setPraise.
                if (dynamicModule.isPraiseState()){
                    dynamicModule.setPraise(-1);
                    myViewHolder.img_praise.setImageResource(R.drawable.qingzhu_praise_off);
                    LiveDataBus.get().with("apirequestuserpraise",DynamicModule.class).postValue(dynamicModule);
                }else {
                    dynamicModule.setPraise(1);
                    myViewHolder.img_praise.setImageResource(R.drawable.qingzhu_praise_on);
                    myViewHolder.img_praise.startAnimation(AnimationUtils.startScaleAnimation());
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            LiveDataBus.get().with("apirequestuserpraise",DynamicModule.class).postValue(dynamicModule);
                        }
                    }, 600);
                }
            }
        });
        // The icon is reset from the model on every bind, since a recycled holder may still show
        // another post's state.
        if (!dynamicModule.isPraiseState()){
            myViewHolder.img_praise.setImageResource(R.drawable.qingzhu_praise_off);
        }else {
            myViewHolder.img_praise.setImageResource(R.drawable.qingzhu_praise_on);
        }
        myViewHolder.tv_praise_num.setText(String.valueOf(dynamicModule.getPraise()));
        myViewHolder.tv_comment_num.setText(String.valueOf(dynamicModule.getMessage()));
        // For a time string "x" and a city "y" this shows "#x y".
        myViewHolder.tv_time_city.setText("#"+dynamicModule.getBothTimeStr()+" "+dynamicModule.getPostCity());
    }
    /**
     * The layout manager comes from ViewUtils.getFlexManager, and the ImageListAdapter is given
     * the nested list itself along with 22.
     */
    private void setRecycls(RecyclerView lists, List<String> datas) {
        lists.setLayoutManager(ViewUtils.getFlexManager(lists.getContext()));
        ImageListAdapter imageListAdapter = new ImageListAdapter(lists,22);
        lists.setAdapter(imageListAdapter);
        imageListAdapter.setData(datas);
    }
    class MyViewHolder extends BaseViewHolder {
        TextView tv_day;
        TextView tv_words;
        LinearLayout lin_pics_contains;
        GeneralRoundFrameLayout gen_one;
        ImageView image_one_big;
        RecyclerView recyl_pics;
        LinearLayout lin_select_praise;
        ImageView img_praise;
        TextView tv_praise_num;
        LinearLayout lin_comment_contains;
        TextView tv_comment_num;
        RelativeLayout rel_more;
        ImageView img_video_tag;
        TextView tv_time_city;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_words = itemView.findViewById(R.id.tv_words);
            lin_pics_contains = itemView.findViewById(R.id.lin_pics_contains);
            gen_one = itemView.findViewById(R.id.gen_one);
            image_one_big = itemView.findViewById(R.id.image_one_big);
            recyl_pics = itemView.findViewById(R.id.recyl_pics);
            lin_select_praise = itemView.findViewById(R.id.lin_select_praise);
            img_praise = itemView.findViewById(R.id.img_praise);
            tv_praise_num = itemView.findViewById(R.id.tv_praise_num);
            lin_comment_contains = itemView.findViewById(R.id.lin_comment_contains);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            rel_more = itemView.findViewById(R.id.rel_more);
            img_video_tag = itemView.findViewById(R.id.img_video_tag);
            tv_time_city = itemView.findViewById(R.id.tv_time_city);
            // The window width is read through an Activity cast, so the row must be inflated with
            // an Activity context.
            int winWidth = SystemUtil.getWindowWith((Activity) itemView.getContext());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gen_one.getLayoutParams();
            // The single-media frame is a square two thirds of the window width less 20dp. With a
            // 1080 px window and density 3 this is (1080 - 60) * 2 / 3 = 680 px per side, with a
            // 30 px right margin.
            layoutParams.height = ((winWidth - SystemUtil.dp2px(gen_one.getContext(), 20)) * 2) / 3;
            layoutParams.width = layoutParams.height;
            layoutParams.setMargins(0, 0, SystemUtil.dp2px(gen_one.getContext(), 10), 0);
            gen_one.setLayoutParams(layoutParams);
            setDelegateViewOnClick(itemView);
            // Only a tap on the row root is reported; the position is turned back into the bound
            // item through getItem.
            setDelegatedViewClickListener((view, viewHolder, position) -> {
                if (viewHolder.itemView==view){
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(getItem(position),position);
                    }
                }
            });
        }
    }
}
