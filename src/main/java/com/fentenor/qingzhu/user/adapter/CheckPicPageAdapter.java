/*
 * Feeds a two-tab ViewPager with one CheckPicFragment per tab. Each fragment receives its tab
 * index under "intentdataint". The adapter keeps references to the live fragments so that
 * upDateByCheckMoudle can push data into whichever page a module's type names. getItem creates
 * fragments lazily, and instantiateItem replaces the references with the instances the pager
 * actually shows.
 */
package com.fentenor.qingzhu.user.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentenor.qingzhu.user.module.CheckPicMoudle;
import com.fentenor.qingzhu.user.view.fragment.CheckPicFragment;

public class CheckPicPageAdapter extends FragmentPagerAdapter {
    public CheckPicPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The bundle is built on every call but is attached only when a fragment is newly created.
        Bundle bundle = new Bundle();
        bundle.putInt("intentdataint", position);
        if (position == 0) {
            if (null == checkPicFragment) {
                checkPicFragment = new CheckPicFragment();
                checkPicFragment.setArguments(bundle);
            }
            return checkPicFragment;
        } else if (position == 1) {
            if (null == checkPicFragment3) {
                checkPicFragment3 = new CheckPicFragment();
                checkPicFragment3.setArguments(bundle);
            }
            return checkPicFragment3;
        } else {
            // Positions above 1 return null. getCount reports 2, so the pager only asks for
            // positions 0 and 1.
            return null;
        }
    }
    CheckPicFragment checkPicFragment;
    CheckPicFragment checkPicFragment2;
    CheckPicFragment checkPicFragment3;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter can hand back a fragment that the FragmentManager restored, without
        // calling getItem. Reassigning the fields here keeps them pointing at the instance
        // actually on screen.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            checkPicFragment = (CheckPicFragment) item;
        } else if (position == 1) {
            checkPicFragment3 = (CheckPicFragment) item;
        }
        return item;
    }

    /**
     * Type 0 updates page 0, type 1 updates page 1, and type 2 does nothing. The page must already
     * have been instantiated, or the field is null.
     */
    public void upDateByCheckMoudle(CheckPicMoudle checkPicMoudle) {
        if (checkPicMoudle.getType() == 0) {
            checkPicFragment.upDateByChckModuel(checkPicMoudle);
        } else if (checkPicMoudle.getType() == 1) {
            checkPicFragment3.upDateByChckModuel(checkPicMoudle);
        } else if (checkPicMoudle.getType() == 2) {

        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab 0 is titled for the identity card and tab 1 for the driving licence. Any other
        // position gets an empty title.
        switch (position) {
            case 0:
                return "身份证";
            case 1:
                return "行驶证";
        }
        return "";
    }


}
