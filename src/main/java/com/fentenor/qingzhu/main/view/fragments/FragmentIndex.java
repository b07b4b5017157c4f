/*
 * Holds a pager of FragmentPersonList pages with a pager indicator, and a filter button that
 * toggles a bottom popup. initView runs afterBindView, which binds the views, attaches the adapter
 * and indicator and registers with EventBus; setClickListener then wires the button, and onDestroy
 * unregisters. The isshowPop flag, the button icon and the popup are kept in step from three
 * places: the button click, the popup's cancel callback, and a touch on the host activity's
 * overlay view.
 */
package com.fentenor.qingzhu.main.view.fragments;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.main.adapter.FragmentIndexPageAdapter;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.main.view.popview.ShowFilterPopuWindow;
import com.fentenor.qingzhu.message.hyphenate.base.BaseInitFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 主界面fragment
 */
public class FragmentIndex extends BaseInitFragment {
    public ViewPager viewPager;
    DynamicPagerIndicator dynamic_pager_indicator2;
    FragmentIndexPageAdapter fragmentIndexPageAdapter;
    ImageView img_select_filter;

    /**
     * Casts the selected page to FragmentPersonList and asks it to refresh its data.
     */
    public void refreshCurrentShowPageData() {
        FragmentPersonList fg = (FragmentPersonList) fragmentIndexPageAdapter.getItem(viewPager.getCurrentItem());
        fg.refreshData();
    }


    ShowFilterPopuWindow showFilterPopuWindow;

    boolean isshowPop = false;

    /**
     * The popup is created once and reused; later calls only show it again, anchored at the filter
     * button.
     */
    void initShowPop() {
        if (showFilterPopuWindow == null) {
            showFilterPopuWindow = new ShowFilterPopuWindow(this, getActivity(), getActivity().getLayoutInflater());
            showFilterPopuWindow.setClickListner(new ShowFilterPopuWindow.ClickListener() {
                @Override
                public void cancelListener() {
                    img_select_filter.setImageResource(R.drawable.qingzhu_select_filter_off);
                    isshowPop = false;
                }
            });
            // Borrows the overlay view from the host, so the cast needs the host activity to be a
            // MainHuanxinActivity.
            showFilterPopuWindow.viewmeng = ((MainHuanxinActivity) getActivity()).view_meng;
            showFilterPopuWindow.setViewmeng(((MainHuanxinActivity) getActivity()).view_meng);
            // Any touch on the overlay consumes the event, closes the popup, hides the overlay,
            // and resets the icon and flag to off.
            showFilterPopuWindow.viewmeng.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    showFilterPopuWindow.cancel();
                    showFilterPopuWindow.viewmeng.setVisibility(View.GONE);
                    img_select_filter.setImageResource(R.drawable.qingzhu_select_filter_off);
                    isshowPop = false;
                    return true;
                }
            });
        }
        showFilterPopuWindow.showFromBottom(img_select_filter);
        isshowPop = true;
    }

    private void setdata() {
        dynamic_pager_indicator2 = findViewById(R.id.dynamic_pager_indicator2);
        viewPager = findViewById(R.id.viewpager);
        img_select_filter = findViewById(R.id.img_select_filter);
        fragmentIndexPageAdapter = new FragmentIndexPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentIndexPageAdapter);
        dynamic_pager_indicator2.setViewPager(viewPager);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        afterBindView();
        setClickListener();
    }

    private void setClickListener() {
        img_select_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // XOR with true flips the flag: false becomes true and opens the popup with the
                // "on" icon, while true becomes false and closes it with the "off" icon. If the
                // popup was closed through its cancel callback or the overlay, the flag is already
                // false, so the next click opens it again.
                isshowPop = isshowPop ^ true;
                if (isshowPop) {
                    initShowPop();
                    img_select_filter.setImageResource(R.drawable.qingzhu_select_filter_on);
                } else {
                    showFilterPopuWindow.cancel();
                    img_select_filter.setImageResource(R.drawable.qingzhu_select_filter_off);
                }
            }
        });
    }

    public void afterBindView() {
        setdata();
        // Registering here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * 接受到消息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EventMessage msg) {
        switch (msg.getType()) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
