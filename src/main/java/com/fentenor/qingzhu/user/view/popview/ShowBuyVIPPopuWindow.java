/*
 * Builds a VIP purchase popup from the pop_buy_vip layout. The constructor runs init, setBanner,
 * setViewPager and listen in that order, and it must stay that way because the last three all use
 * views that init finds. The banner gets eleven random image URLs, and a PopBuyPageAdapter drives
 * a ViewPager that is linked to a dynamic indicator. The two payment rows switch which tick image
 * looks selected, the service-terms text opens WebActivity, and the close icon cancels the popup.
 */
package com.fentenor.qingzhu.user.view.popview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.user.adapter.PopBuyPageAdapter;
import com.youth.banner.Banner;
import com.jalvino.utils.pop.BasePopuWindow;
import com.jalvino.utils.proxy.ClickProxy;
import com.jalvino.utils.view.captcha.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShowBuyVIPPopuWindow extends BasePopuWindow {

    private static final String TAG = "ShowBuyVIPPopuWindow";
    Banner banner;
    ImageView img_close;
    DynamicPagerIndicator dynamic_pager_indicator2;
    ViewPager viewpager;
    PopBuyPageAdapter popBuyPageAdapter;
    LinearLayout lin_select_wechat_pay;
    LinearLayout lin_zhifubao_pay;
    ImageView img_wechat_select_tag;
    ImageView img_zhifubao_select_tag;
    TextView tv_send_friend;
    TextView tv_buy_now;
    TextView tv_service_list;


    public ShowBuyVIPPopuWindow(Context context, LayoutInflater mInflater) {
        super(context, mInflater, R.layout.pop_buy_vip, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, R.drawable.white_top_radius_bg, false);
        // setViewPager later casts this context, so it has to be the activity that created the
        // popup.
        this.context = context;
        init();
        setBanner();
        setViewPager();
        listen();
    }

    void init() {
        banner = root.findViewById(R.id.banner);
        img_close = root.findViewById(R.id.img_close);
        dynamic_pager_indicator2 = root.findViewById(R.id.dynamic_pager_indicator2);
        viewpager = root.findViewById(R.id.viewpager);
        lin_select_wechat_pay = root.findViewById(R.id.lin_select_wechat_pay);
        lin_zhifubao_pay = root.findViewById(R.id.lin_zhifubao_pay);
        img_wechat_select_tag = root.findViewById(R.id.img_wechat_select_tag);
        img_zhifubao_select_tag = root.findViewById(R.id.img_zhifubao_select_tag);
        tv_send_friend = root.findViewById(R.id.tv_send_friend);
        tv_buy_now = root.findViewById(R.id.tv_buy_now);
        tv_service_list = root.findViewById(R.id.tv_service_list);

    }


    void setViewPager() {
        // The context is cast to BaseActivityFullScreen to get its support FragmentManager for the
        // page fragments. Any other kind of context throws a ClassCastException here, during
        // construction.
        popBuyPageAdapter = new PopBuyPageAdapter(((BaseActivityFullScreen) context).getSupportFragmentManager());
        viewpager.setAdapter(popBuyPageAdapter);
        dynamic_pager_indicator2.setViewPager(viewpager);
    }

    void setBanner() {
        List<String> list = new ArrayList<>();
        // The eleven URLs come from the captcha Utils. The fully qualified name on the next line
        // points to a different class, also called Utils, that sets up the banner.
        for (int i = 0; i < 11; i++) {
            list.add(Utils.getUrlRandom());
        }
        com.fentenor.qingzhu.tool.Utils.setBannerWithString(list, banner);
    }

    void listen() {
        // Only this listener is wrapped in ClickProxy; the other handlers are attached directly.
        tv_service_list.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page title and address go to WebActivity as the extras web_title and
                // web_url.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("web_title", "服务条款");
                intent.putExtra("web_url", "http://app.example/yinsi.html");
                context.startActivity(intent);
            }
        }));

        lin_select_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen payment method is held only by which drawable each tick image shows.
                // No field records it, so code that reads the choice has to track it separately.
                img_wechat_select_tag.setImageResource(R.drawable.picture_icon_org_selected);
                img_zhifubao_select_tag.setImageResource(R.drawable.picture_icon_org_normal);
            }
        });

        lin_zhifubao_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_wechat_select_tag.setImageResource(R.drawable.picture_icon_org_normal);
                img_zhifubao_select_tag.setImageResource(R.drawable.picture_icon_org_selected);

            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup through BasePopuWindow's cancel.
                cancel();
            }
        });

    }


    public interface ClickListener {

    }

}
