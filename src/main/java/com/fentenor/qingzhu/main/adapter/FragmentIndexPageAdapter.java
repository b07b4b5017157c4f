/*
 * Supplies two tab pages, each its own FragmentPersonList, created lazily and cached in a field.
 * The tab index is passed as the fragment's argument under "intentdataint". Titles are nearby
 * people and same-city people.
 */
package com.fentenor.qingzhu.main.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentenor.qingzhu.main.view.fragments.FragmentPersonList;

public class FragmentIndexPageAdapter  extends FragmentPagerAdapter {

    FragmentPersonList fragmentPersonList;
    FragmentPersonList fragmentPersonList2;
    public FragmentIndexPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Only positions 0 and 1 have branches. Any other position leaves fragment null, and
        // setArguments would throw, so getCount must stay at 2.
        if(position==0){
            if(fragmentPersonList==null)fragmentPersonList = new FragmentPersonList();
            fragment = fragmentPersonList;
        }
        else if(position==1){
            if(fragmentPersonList2==null)fragmentPersonList2 = new FragmentPersonList();
            fragment = fragmentPersonList2;
        }

        //fragment传参
        Bundle bundle = new Bundle();
        // A fresh bundle on each call overwrites the cached fragment's previous arguments with the
        // same index.
        bundle.putInt("intentdataint",position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get an empty title.
        String text = "";
        if(position==0){
            text ="附近的人";
        }else if(position==1){
            text ="同城的人";
        }
        return text;
    }
}
