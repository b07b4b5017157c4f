/*
 * Supplies three tab pages, each its own FragmentDynamic, created on first request and cached in a
 * field. Each getItem call gives the fragment a new argument bundle holding its tab index, so the
 * fragments differ only by that index. Titles are recommended, nearby and followed posts, in page
 * order.
 */
package com.fentenor.qingzhu.main.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentenor.qingzhu.main.view.fragments.FragmentDynamic;

public class Fragment3PageAdapter extends FragmentPagerAdapter {

    /**
     * One cached fragment per tab, so repeated getItem calls for a position return the same
     * instance.
     */
    FragmentDynamic fragmentDynamic;
    FragmentDynamic fragmentDynamic2;
    FragmentDynamic fragmentDynamic3;
    public Fragment3PageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions outside 0 to 2 leave fragment null, and setArguments would then throw
        // NullPointerException. getCount returning 3 keeps the pager within range.
        if(position==0){
            if(fragmentDynamic==null)fragmentDynamic = new FragmentDynamic();
            fragment = fragmentDynamic;
        }else if(position==1){
            if(fragmentDynamic2==null)fragmentDynamic2 = new FragmentDynamic();
            fragment = fragmentDynamic2;
        }else if(position==2){
            if(fragmentDynamic3==null)fragmentDynamic3 = new FragmentDynamic();
            fragment = fragmentDynamic3;
        }

        //fragment传参
        Bundle bundle = new Bundle();
        // The tab index goes under "intentdataint". A new bundle replaces any earlier arguments on
        // each call.
        bundle.putInt("intentdataint",position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the three branches in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions without a branch get an empty title.
        String text = "";
        if(position==0){
            text ="推荐动态";
        }else if(position==1){
            text ="附近动态";
        }else if(position==2){
            text ="关注动态";
        }
        return text;
    }
}
