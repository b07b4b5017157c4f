/*
 * Builds the message tab as a fixed five-row list and sends each tap, by row position, to the
 * matching screen. initData adds the rows in the order that the click switch in initView expects,
 * so position 0 is conversations and position 4 is new friends. Reordering one without the other
 * sends taps to the wrong screen. Row 2 is then refreshed from the local database with the newest
 * like or comment. This happens once at start and again whenever the notify_change bus event fires
 * while the view is alive.
 */
package com.fentenor.qingzhu.main.view.fragments;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.chats.view.ConversationListActivity;
import com.fentenor.qingzhu.message.adapter.MessageListAdapter;
import com.fentenor.qingzhu.message.hyphenate.base.BaseInitFragment;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.message.hyphenate.db.dao.AboutMeModuleDao;
import com.fentenor.qingzhu.message.hyphenate.db.entity.AboutMeModule;
import com.fentenor.qingzhu.message.module.MessgeModule;
import com.fentenor.qingzhu.message.view.MyGroupActivity;
import com.fentenor.qingzhu.message.view.NewFriendsRequestActivity;
import com.fentenor.qingzhu.message.view.SysMessageListActivity;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.view.AboutMeListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 tab：会话、系统通知、与我相关、我的群组、新朋友，点一行进入对应界面；与我相关显示最新一条赞或评论
 */
public class FragmentMessage extends BaseInitFragment {

    RecyclerView recycleView;
    MessageListAdapter messageListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        messageListAdapter = new MessageListAdapter();
        recycleView.setAdapter(messageListAdapter);
        messageListAdapter.setOnItemClickListener(new OnItemClickListener<MessgeModule>() {
            @Override
            public void onItemClick(MessgeModule data, int position) {
                // Positions follow the insertion order in initData; a position outside 0 to 4
                // matches no case and does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(mContext, ConversationListActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, SysMessageListActivity.class));
                        break;
                    case 2:
                        // Opens the about-me list for the signed-in user's own id, read from
                        // Constant.baseData.
                        AboutMeListActivity.startlocal(mContext, Constant.baseData.getUserid());
                        break;
                    case 3:
                        startActivity(new Intent(mContext, MyGroupActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(mContext, NewFriendsRequestActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A new list is built on each call, so every row starts from its description text before
        // showAboutMe overwrites row 2.
        List<MessgeModule> list = new ArrayList<>();
        list.add(getModule("会话", "好友的聊天消息"));
        list.add(getModule("系统通知", "官方发给你的通知"));
        list.add(getModule("与我相关", "谁赞了或评论了你的动态"));
        list.add(getModule("我的群组", "你加入的群聊"));
        list.add(getModule("新朋友", "加你为好友的申请"));
        messageListAdapter.setData(list);
        showAboutMe();
        // 点赞评论存库后或读过后发来
        LiveDataBus.get().with("notify_change").observe(getViewLifecycleOwner(), event -> showAboutMe());
    }

    /**
     * 与我相关：库里存的最新一条赞或评论和它的时间，没有时保持说明文字
     */
    private void showAboutMe() {
        AboutMeModuleDao dao = DemoDbHelper.getInstance(mContext).aboutMeModuleDao();
        // The DAO is null until DemoDbHelper.initDb has opened the current user's database. A
        // missing DAO and an empty table both leave row 2 with its description text.
        AboutMeModule latest = dao == null ? null : dao.loadAboutModule();
        if (latest == null) {
            return;
        }
        // Index 2 is the about-me row, the third one added in initData. The row object is edited
        // in place and only that item is redrawn.
        MessgeModule row = messageListAdapter.getItem(2);
        row.content = latest.getContent();
        row.time = latest.getTimeStamp();
        messageListAdapter.notifyItemChanged(2);
    }

    /**
     * Rows start with only a title and content; time stays unset until showAboutMe fills it for
     * row 2.
     */
    private MessgeModule getModule(String title, String content) {
        MessgeModule module = new MessgeModule();
        module.title = title;
        module.content = content;
        return module;
    }
}
