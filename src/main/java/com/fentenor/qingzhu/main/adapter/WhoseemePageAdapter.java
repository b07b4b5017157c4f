package com.fentenor.qingzhu.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentenor.qingzhu.main.view.fragments.FragmentVisitList;
import com.fentenor.qingzhu.user.view.fragment.UserListFragment;
import com.jalvino.utils.view.slideview.SwipeMenuListView;

/**
 * Two tabs: a UserListFragment and a FragmentVisitList.
 */
public class WhoseemePageAdapter extends FragmentPagerAdapter {
    UserListFragment userListFragment_visit;
    FragmentVisitList fragmentVisit_visit;
    SwipeMenuListView.OnSwipeLeftRightListener onSwipeLeftRightListener;

    public WhoseemePageAdapter(FragmentManager fm, SwipeMenuListView.OnSwipeLeftRightListener onSwipeLeftRightListener) {
        super(fm);
        this.onSwipeLeftRightListener = onSwipeLeftRightListener;
    }

    /**
     * Each fragment is created once and cached. FragmentPagerAdapter calls this only when the
     * FragmentManager does not already hold the fragment.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (userListFragment_visit == null)
                userListFragment_visit = new UserListFragment();
            return userListFragment_visit;
        } else if (position == 1) {
            if (fragmentVisit_visit == null) {
                fragmentVisit_visit = new FragmentVisitList();
                // The listener is set only when the fragment is created here. A fragment restored
                // by the FragmentManager does not get it.
                fragmentVisit_visit.onSwipeLeftRightListener = onSwipeLeftRightListener;
            }
            return fragmentVisit_visit;
        }
        // Unreachable while getCount returns 2.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same index order as getItem. Any other index gets "".
        return position == 0 ? "谁看了我" : position == 1 ? "我的足迹" : "";
    }
}
