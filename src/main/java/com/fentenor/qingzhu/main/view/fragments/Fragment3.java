/*
 * Holds a pager of FragmentDynamic pages under a pager indicator, plus an edit button that opens
 * PostDynamicActivity. initData calls setdata, which binds the views, hides the pager, and only
 * 200 ms later creates the adapter, attaches it and the indicator, and shows the pager. Until that
 * delayed runnable runs, the adapter field stays null, so both public forwarding methods do
 * nothing; afterwards they act on whichever page is currently selected.
 */
package com.fentenor.qingzhu.main.view.fragments;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.main.adapter.Fragment3PageAdapter;
import com.fentenor.qingzhu.message.hyphenate.base.BaseInitFragment;
import com.fentenor.qingzhu.user.view.PostDynamicActivity;

public class Fragment3 extends BaseInitFragment {

    /**
     * Null until the delayed setup in setdata runs, which is why both forwarding methods check it
     * before touching the pager.
     */
    Fragment3PageAdapter fragment3PageAdapter;
    ViewPager viewpager_fragment3;
    DynamicPagerIndicator dynamic_pager_fragment3;
    ImageView img_post_edit;
    boolean isloaded = false;

    /**
     * Looks up the selected page through the adapter and asks it to re-run its pull-to-refresh.
     */
    public void refreshCurrentShowPageData() {
        if (fragment3PageAdapter != null) {
            FragmentDynamic fragmentDynamic = (FragmentDynamic) fragment3PageAdapter.getItem(viewpager_fragment3.getCurrentItem());
            fragmentDynamic.refreshData();
        }
    }

    /**
     * The argument is handed to the selected page's list adapter as an item index; which page
     * receives it comes from the pager's current item, not from this argument.
     */
    public void updatefouces(int position) {
        if (fragment3PageAdapter != null) {
            FragmentDynamic fragmentDynamic = (FragmentDynamic) fragment3PageAdapter.getItem(viewpager_fragment3.getCurrentItem());
            fragmentDynamic.updatefouces(position);
        }
    }

    private void setdata() {
        dynamic_pager_fragment3 = findViewById(R.id.dynamic_pager_fragment3);
        viewpager_fragment3 = findViewById(R.id.viewpager_fragment3);
        img_post_edit = findViewById(R.id.img_post_edit);
        // Kept hidden so the pager never shows empty before its adapter is attached.
        viewpager_fragment3.setVisibility(View.GONE);
        img_post_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PostDynamicActivity.class);
                startActivity(intent);
            }
        });
        // Set up the pager after a short delay, then reveal it
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment3PageAdapter = new Fragment3PageAdapter(getChildFragmentManager());
                viewpager_fragment3.setAdapter(fragment3PageAdapter);
                // Keeps two pages on each side of the current one alive, so switching to a nearby
                // tab does not recreate its fragment.
                viewpager_fragment3.setOffscreenPageLimit(2);
                viewpager_fragment3.setCurrentItem(0);
                dynamic_pager_fragment3.setViewPager(viewpager_fragment3);
                viewpager_fragment3.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment3_main;
    }

    @Override
    protected void initData() {
        super.initData();
        setdata();
    }
}
