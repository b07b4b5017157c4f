/*
 * A full-screen activity that sets its title, puts a WhoseemePageAdapter into the ViewPager and
 * ties the indicator to it, and stores a flag in ACache once it is shown. afterBindView does all
 * of this setup after the views are bound, and onDestroy unregisters the activity from EventBus.
 */
package com.fentenor.qingzhu.main.view;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.main.adapter.WhoseemePageAdapter;
import com.jalvino.utils.ACache;
import com.jalvino.utils.annotation.LayoutInject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@LayoutInject(getLayout = R.layout.activity_whosee_me)
public class WhoseemeActivity extends BaseActivityFullScreen {
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.dynamic_pager)
    DynamicPagerIndicator dynamic_pager;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    WhoseemePageAdapter whoseemePageAdapter;
    /**
     * Handles EventMessage posts on the main thread; the body is empty, so an event has no effect.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage message) {
    }
    @Override
    public void afterBindView() {
        tv_title.setText("看看谁喜欢了我");
        setViewager();
        setclickListener();
        ACache aCache=ACache.get(WhoseemeActivity.this);
        // Stores the value "1" under this key every time the page is set up.
        aCache.put("checkeyredpointwhoseeme","1");
    }

    private void setViewager() {
        whoseemePageAdapter=new WhoseemePageAdapter(getSupportFragmentManager(),null);
        viewpager.setAdapter(whoseemePageAdapter);
        // Links the indicator only after the adapter is set on the pager.
        dynamic_pager.setViewPager(viewpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected ImageView initIcBack() {
        return ic_back;
    }


    private void setclickListener() {

    }
}
