/*
 * A two-page pager. Page 0 is a UserDocFragment profile page and page 1 is a UserDynamicFragment
 * post list; each is created on first request and kept in a field. instantiateItem records the
 * page-0 fragment that the FragmentManager actually attaches, which may be a restored one. This
 * keeps setUserData aimed at the live instance.
 */
package com.fentenor.qingzhu.user.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.user.view.fragment.UserDocFragment;
import com.fentenor.qingzhu.user.view.fragment.UserDynamicFragment;

public class UserHostPageAdapter extends FragmentPagerAdapter {
    UserDocFragment fragmentDoc;
    UserDynamicFragment fragmentDynamic;

    public UserHostPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getCount is 2, so only positions 0 and 1 are requested here.
        Fragment fragment = null;
        if (position == 0) {
            if (fragmentDoc == null) {
                fragmentDoc = new UserDocFragment();
            }
            fragment = fragmentDoc;
        }
        if (position == 1) {
            if (fragmentDynamic == null) {
                fragmentDynamic = new UserDynamicFragment();
            }
            fragment = fragmentDynamic;
        }
        // Each page receives its own index under "intentdataint"; the arguments are replaced every
        // time getItem hands out the cached fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("intentdataint", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super can return a fragment the FragmentManager already holds without calling getItem,
        // for example after recreation. Storing that one keeps fragmentDoc pointing at the
        // attached page.
        Object item = super.instantiateItem(container, position);
        if (position == 0 && item instanceof UserDocFragment) {
            fragmentDoc = (UserDocFragment) item;
        }
        return item;
    }
    /**
     * Forwards only to the profile fragment, and ignores null. fragmentDoc exists only after
     * page 0 has been instantiated; until then the data is not forwarded.
     */
    public void setUserData(BaseData baseData){
        if (null!=baseData && null!=fragmentDoc){
            fragmentDoc.setUserData(baseData);
        }
    }
    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get an empty title.
        String title = "";
        if (position == 0) {
            title = "资料";
        }
        if (position == 1) {
            title = "动态";
        }
        return title;
    }
}
