/*
 * Supplies two tabs for a FragmentPagerAdapter. Each requested page is a new
 * GroupContactManageFragment created without arguments. Titles are chosen by position: 0 gets the
 * manage label and any other position gets the participate label.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.message.hyphenate.contact.fragment.GroupContactManageFragment;

public class GroupContactFragmentAdapter extends FragmentPagerAdapter {
    private Context mContext;

    public GroupContactFragmentAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Both positions return the same fragment class, so the two pages differ only in their
        // titles here.
        return new GroupContactManageFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(
                position == 0 ? R.string.em_friends_group_contact_manage : R.string.em_friends_group_contact_participate);
    }

    @Override
    public int getCount() {
        // The fixed count of 2 matches the two cases in getPageTitle.
        return 2;
    }
}
