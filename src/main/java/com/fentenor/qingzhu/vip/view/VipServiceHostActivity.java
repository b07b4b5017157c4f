/*
 * Sets up the membership-service screen: a page pager with an indicator, two function pagers with
 * their own adapters, a terms link and a choice between two payment methods. afterBindView
 * registers with EventBus, wires the clicks and then fills the pagers, and onDestroy unregisters.
 * The payment rows only swap the checked and unchecked icons and keep no selection state, and the
 * screen starts no payment.
 */
package com.fentenor.qingzhu.vip.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.user.adapter.PopBuyPageAdapter;
import com.fentenor.qingzhu.vip.adapter.VipHostPageFuncAdapter;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.proxy.ClickProxy;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@LayoutInject(getLayout = R.layout.activity_service_vip_host)
public class VipServiceHostActivity extends BaseActivityFullScreen {

    @BindView(R.id.dynamic_pager_indicator2)
    DynamicPagerIndicator dynamic_pager_indicator2;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.view_sss_function)
    ViewPager view_sss_function;
    @BindView(R.id.view_function)
    ViewPager view_function;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.lin_select_wechat_pay)
    LinearLayout lin_select_wechat_pay;
    @BindView(R.id.lin_zhifubao_pay)
    LinearLayout lin_zhifubao_pay;
    @BindView(R.id.img_wechat_select_tag)
    ImageView img_wechat_select_tag;
    @BindView(R.id.img_zhifubao_select_tag)
    ImageView img_zhifubao_select_tag;
    @BindView(R.id.tv_service_list)
    TextView tv_service_list;

    PopBuyPageAdapter popBuyPageAdapter;
    VipHostPageFuncAdapter vipHostPageFuncAdapter;
    VipHostPageFuncAdapter vipHostPageFuncAdapter_up;

    /**
     * Sets the adapter before attaching the indicator, so the indicator sees a pager that already
     * has pages.
     */
    void setViewPager() {
        popBuyPageAdapter = new PopBuyPageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(popBuyPageAdapter);
        dynamic_pager_indicator2.setViewPager(viewpager);
    }

    /**
     * Builds two instances of the same adapter class with different argument pairs, one per
     * function pager; every adapter here uses the support fragment manager.
     */
    void setfuncViewPager() {
        vipHostPageFuncAdapter_up = new VipHostPageFuncAdapter(getSupportFragmentManager(), 1, 8);
        view_sss_function.setAdapter(vipHostPageFuncAdapter_up);
        vipHostPageFuncAdapter = new VipHostPageFuncAdapter(getSupportFragmentManager(), 3, 3);
        view_function.setAdapter(vipHostPageFuncAdapter);

    }

    @Override
    public void afterBindView() {
        EventBus.getDefault().register(this);
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title.setText("会员服务");
        // tv_right gets its text here but no click listener.
        tv_right.setText("交易记录");
        setclickListener();
        setViewPager();
        setfuncViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void setclickListener() {

        // Opens WebActivity with a title and an address passed as the web_title and web_url
        // extras; the listener is wrapped in ClickProxy.
        tv_service_list.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VipServiceHostActivity.this, WebActivity.class);
                intent.putExtra("web_title", "服务条款");
                intent.putExtra("web_url", "http://app.example/yinsi.html");
                startActivity(intent);
            }
        }));

        // Marks wechat as chosen by swapping the two icons. The zhifubao row does the reverse, so
        // after either tap exactly one row looks selected.
        lin_select_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_wechat_select_tag.setImageResource(R.drawable.picture_icon_org_selected);
                img_zhifubao_select_tag.setImageResource(R.drawable.picture_icon_org_normal);
            }
        });

        lin_zhifubao_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_wechat_select_tag.setImageResource(R.drawable.picture_icon_org_normal);
                img_zhifubao_select_tag.setImageResource(R.drawable.picture_icon_org_selected);
            }
        });
    }


    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }

    /**
     * Receives EventMessage posts on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage message) {

    }
}
