/*
 * Lists the groups the SDK currently holds for the signed-in user, each shown as a name and id
 * pair. initView builds the list once. initData then copies each EMGroup into an EMGroupInfo, the
 * type the adapter takes, and hands the list over.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.message.hyphenate.base.BaseInitFragment;
import com.fentenor.qingzhu.message.hyphenate.contact.adapter.PublicGroupContactAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组页的一栏：当前用户加入的环信群组（群名和群 id），没有时显示空页
 */
public class GroupContactManageFragment extends BaseInitFragment {
    private RecyclerView recy_groups;
    private PublicGroupContactAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_contact_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recy_groups = findViewById(R.id.recy_groups);
        recy_groups.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PublicGroupContactAdapter();
        recy_groups.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        List<EMGroupInfo> groups = new ArrayList<>();
        // Reads the groups the SDK already holds. The list is built once each time the view is
        // created and is not refreshed while shown.
        for (EMGroup group : EMClient.getInstance().groupManager().getAllGroups()) {
            // Only the id and the name are carried over.
            groups.add(new EMGroupInfo(group.getGroupId(), group.getGroupName()));
        }
        adapter.setData(groups);
    }
}
