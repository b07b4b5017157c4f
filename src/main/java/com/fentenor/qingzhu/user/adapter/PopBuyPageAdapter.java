/*
 * Supplies two pager pages, a VIP selection fragment at position 0 and an SVIP one at position 1,
 * each created on first request and cached in a field for reuse. getPageTitle returns the matching
 * label for the same two positions.
 */
package com.fentenor.qingzhu.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentenor.qingzhu.user.view.fragment.SVIPselectFragment;
import com.fentenor.qingzhu.user.view.fragment.VIPselectFragment;

public class PopBuyPageAdapter extends FragmentPagerAdapter {

    VIPselectFragment viPselectFragment;
    SVIPselectFragment sviPselectFragment;


    public PopBuyPageAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getCount limits the pager to positions 0 and 1.
        Fragment fragment = null;
        if (position == 0) {
            if (viPselectFragment == null) {
                viPselectFragment = new VIPselectFragment();
            }
            fragment = viPselectFragment;
        } else if (position == 1) {
            if (sviPselectFragment == null) {
                sviPselectFragment = new SVIPselectFragment();
            }
            fragment = sviPselectFragment;
        }
        return fragment;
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
            title = "VIP";
        } else if (position == 1) {
            title = "SVIP";
        }
        return title;
    }
}
