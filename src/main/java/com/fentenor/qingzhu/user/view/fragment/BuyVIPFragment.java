/*
 * Shows a bottom-anchored, full-width purchase dialog for a membership. onCreateDialog builds the
 * window: no title, the bottom style, outside-tap cancel and a slide animation. onCreateView
 * inflates the same layout as the fragment view. onViewCreated then runs four steps in order: it
 * finds the views, fills the banner with 11 random image URLs, attaches the paging adapter and its
 * indicator, and wires the click handlers. Choosing a payment option only swaps the two selection
 * icons, and nothing else records the choice.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.user.adapter.PopBuyPageAdapter;
import com.youth.banner.Banner;
import com.jalvino.utils.proxy.ClickProxy;
import com.jalvino.utils.view.captcha.Utils;

import java.util.ArrayList;
import java.util.List;

public class BuyVIPFragment extends DialogFragment {

    PopBuyPageAdapter popBuyPageAdapter;

    ImageView img_close;
    DynamicPagerIndicator dynamic_pager_indicator2;
    ViewPager viewpager;
    LinearLayout lin_select_wechat_pay;
    LinearLayout lin_zhifubao_pay;
    ImageView img_wechat_select_tag;
    ImageView img_zhifubao_select_tag;
    Banner banner;
    TextView tv_send_friend;
    TextView tv_buy_now;
    TextView tv_service_list;

    /**
     * @return 返回创建的fragment
     */
    public static BuyVIPFragment newInstance() {
        BuyVIPFragment fragment = new BuyVIPFragment();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity must be non-null here, which holds while the fragment is attached.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_buy_vip);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window attributes are read, changed and written back. Without setAttributes, the
        // gravity and width changes would not apply.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_vip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        setBanner();
        setViewPager();
        listen();
    }

    /**
     * Every lookup runs against the view from onCreateView. A missing id leaves its field null,
     * and the later setup steps then throw.
     */
    void init(View view) {
        banner = view.findViewById(R.id.banner);
        img_close = view.findViewById(R.id.img_close);
        dynamic_pager_indicator2 = view.findViewById(R.id.dynamic_pager_indicator2);
        viewpager = view.findViewById(R.id.viewpager);
        lin_select_wechat_pay = view.findViewById(R.id.lin_select_wechat_pay);
        lin_zhifubao_pay = view.findViewById(R.id.lin_zhifubao_pay);
        img_wechat_select_tag = view.findViewById(R.id.img_wechat_select_tag);
        img_zhifubao_select_tag = view.findViewById(R.id.img_zhifubao_select_tag);
        tv_send_friend = view.findViewById(R.id.tv_send_friend);
        tv_buy_now = view.findViewById(R.id.tv_buy_now);
        tv_service_list = view.findViewById(R.id.tv_service_list);

    }

    /**
     * Pages are nested fragments, so they use the child fragment manager. The indicator is bound
     * after the adapter is set.
     */
    void setViewPager() {
        popBuyPageAdapter = new PopBuyPageAdapter(getChildFragmentManager());
        viewpager.setAdapter(popBuyPageAdapter);
        dynamic_pager_indicator2.setViewPager(viewpager);
    }

    /**
     * Builds exactly 11 URLs from the captcha helper's random source. The project's own Utils is
     * fully qualified here because the imported Utils is a different class.
     */
    void setBanner() {
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            String imgurl = Utils.getUrlRandom();
            imgs.add(imgurl);
        }
        com.fentenor.qingzhu.tool.Utils.setBannerWithString(imgs, banner);
    }

    void listen() {

        // Opens the in-app web page, passing the title and address under the extras web_title and
        // web_url.
        tv_service_list.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_title", "服务条款");
                intent.putExtra("web_url", "http://app.example/yinsi.html");
                startActivity(intent);
            }
        }));

        // The two payment rows act as a pair. Tapping one sets its icon to selected and the other
        // to normal, so only one ever shows as selected.
        lin_select_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Closing only dismisses the dialog, and no purchase state is kept.
                dismiss();
            }
        });
    }

}
