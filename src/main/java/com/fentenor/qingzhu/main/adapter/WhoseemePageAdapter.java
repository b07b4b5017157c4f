/*
 * Pages two tabs: tab 0 is a UserListFragment and tab 1 is a FragmentVisitList that receives the
 * swipe listener given to the constructor. Both fragments are created lazily and cached in fields.
 * instantiateItem re-captures whatever FragmentVisitList the FragmentManager hands back and sets
 * the listener on it again.
 */
package com.fentenor.qingzhu.main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentenor.qingzhu.main.view.fragments.FragmentVisitList;
import com.fentenor.qingzhu.user.view.fragment.UserListFragment;
import com.jalvino.utils.view.slideview.SwipeMenuListView;

public class WhoseemePageAdapter extends FragmentPagerAdapter {
    UserListFragment userListFragment_visit;
    FragmentVisitList fragmentVisit_visit;
    SwipeMenuListView.OnSwipeLeftRightListener onSwipeLeftRightListener;

    public WhoseemePageAdapter(FragmentManager fm, SwipeMenuListView.OnSwipeLeftRightListener onSwipeLeftRightListener) {
        super(fm);
        this.onSwipeLeftRightListener = onSwipeLeftRightListener;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment is built once and cached. FragmentPagerAdapter calls getItem only when it
        // has no fragment yet for that position.
        if (position == 0) {
            if (userListFragment_visit == null)
                userListFragment_visit = new UserListFragment();
            return userListFragment_visit;
        } else if (position == 1) {
            if (fragmentVisit_visit == null) {
                fragmentVisit_visit = new FragmentVisitList();
                // The listener is set here when the fragment is created. A fragment restored
                // by the FragmentManager gets it in instantiateItem.
                fragmentVisit_visit.onSwipeLeftRightListener = onSwipeLeftRightListener;
            }
            return fragmentVisit_visit;
        }
        // getCount limits the pager to 2 pages, so only positions 0 and 1 are requested.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment already held by the FragmentManager for this position, or
        // otherwise the one from getItem.
        Object item = super.instantiateItem(container, position);
        if (item instanceof FragmentVisitList) {
            fragmentVisit_visit = (FragmentVisitList) item;
            fragmentVisit_visit.onSwipeLeftRightListener = onSwipeLeftRightListener;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are "谁看了我" (who viewed me) and "我的足迹" (my footprints); any other position gets an
        // empty title.
        return position == 0 ? "谁看了我" : position == 1 ? "我的足迹" : "";
    }
}
