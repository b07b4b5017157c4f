package com.fentenor.qingzhu.message.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.message.hyphenate.db.dao.InviteMessageDao;
import com.fentenor.qingzhu.message.hyphenate.db.entity.InviteMessage;
import com.fentenor.qingzhu.message.hyphenate.db.entity.SystemModule;
import com.fentenor.qingzhu.message.hyphenate.message.delegates.AgreeMsgDelegate;
import com.fentenor.qingzhu.message.hyphenate.message.delegates.OtherMsgDelegate;
import com.fentenor.qingzhu.message.presenter.INewFrendsRequestContract;
import com.fentenor.qingzhu.message.presenter.NewFriendsRequestPresenter;
import com.fentenor.qingzhu.tool.Constant;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.adapter.EaseBaseDelegateAdapter;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 新朋友：本地库里收到的好友邀请（新的在前）。待处理的邀请可以同意或拒绝，
 * 后台处理成功后再接受/拒绝环信邀请，并把这条通知改成已同意/已拒绝。
 */
@LayoutInject(getLayout = R.layout.activity_new_friends_request)
public class NewFriendsRequestActivity extends BaseActivityFullScreen implements INewFrendsRequestContract.Iview {
    private static final String TAG = "NewFriendsRequestActivity";

    TextView tv_title;
    RecyclerView recycleView;
    EaseBaseDelegateAdapter<InviteMessage> inviteAdapter;
    /**
     * 正在同意/拒绝的那条邀请（拒绝成功的回调不带 id）
     */
    InviteMessage handling;
    NewFriendsRequestPresenter newFriendsRequestPresenter = new NewFriendsRequestPresenter(this);

    @Override
    protected ImageView initIcBack() {
        return findViewById(R.id.ic_back);
    }

    @Override
    public void afterBindView() {
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title = findViewById(R.id.tv_title);
        recycleView = findViewById(R.id.recycleView);
        tv_title.setText("新朋友");

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        inviteAdapter = new EaseBaseDelegateAdapter<InviteMessage>() {
            @Override
            public int getItemViewType(int position) {
                // 待处理的邀请（BEINVITEED）两个代理都不认领：给普通条目类型 0，即第一个加入的 AgreeMsgDelegate，
                // 用它的资料卡显示，下面带同意/拒绝
                if (mData != null && !mData.isEmpty()
                        && getItem(position).getStatusEnum() == InviteMessage.InviteMessageStatus.BEINVITEED) {
                    return VIEW_TYPE_ITEM;
                }
                return super.getItemViewType(position);
            }

            @Override
            public void onBindViewHolder(EaseBaseRecyclerViewAdapter.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (mData != null && !mData.isEmpty()) {
                    setActions(holder.itemView, getItem(position));
                }
            }
        };
        inviteAdapter.addDelegate(new AgreeMsgDelegate());
        inviteAdapter.addDelegate(new OtherMsgDelegate());
        recycleView.setAdapter(inviteAdapter);

        loadInviteMessages();
    }

    /**
     * 同意/拒绝只在待处理的邀请上显示
     */
    private void setActions(View row, InviteMessage msg) {
        View btn_agree = row.findViewById(R.id.btn_agree);
        View btn_refuse = row.findViewById(R.id.btn_refuse);
        int visibility = msg.getStatusEnum() == InviteMessage.InviteMessageStatus.BEINVITEED ? View.VISIBLE : View.GONE;
        btn_agree.setVisibility(visibility);
        btn_refuse.setVisibility(visibility);
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handling = msg;
                newFriendsRequestPresenter.addFriend(Constant.baseData.getUserid(), msg.getFrom());
            }
        });
        btn_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handling = msg;
                newFriendsRequestPresenter.rejectFriend(Constant.baseData.getUserid(), msg.getFrom());
            }
        });
    }

    private void loadInviteMessages() {
        InviteMessageDao dao = DemoDbHelper.getInstance(this).getInviteMessageDao();
        List<InviteMessage> list = dao == null ? new ArrayList<>() : dao.loadAll();
        inviteAdapter.setData(list);
    }

    /**
     * 后台处理成功后：这条通知改成新状态并刷新列表
     */
    private void updateHandling(InviteMessage.InviteMessageStatus status) {
        InviteMessage msg = handling;
        handling = null;
        if (msg == null) {
            return;
        }
        InviteMessageDao dao = DemoDbHelper.getInstance(this).getInviteMessageDao();
        if (dao != null) {
            dao.updateStatus(msg.getTime(), status.name());
        }
        loadInviteMessages();
    }

    @Override
    public void addFriendSuccss(String userId) {
        // 后台已加为好友，环信这边接受邀请，双方成为联系人
        EaseThreadManager.getInstance().runOnIOThread(() -> {
            try {
                EMClient.getInstance().contactManager().acceptInvitation(userId);
            } catch (HyphenateException e) {
                EMLog.e(TAG, "acceptInvitation " + userId + ": " + e.getDescription());
            }
        });
        updateHandling(InviteMessage.InviteMessageStatus.AGREED);
    }

    @Override
    public void rejectFriendSuccess() {
        if (handling != null) {
            String from = handling.getFrom();
            EaseThreadManager.getInstance().runOnIOThread(() -> {
                try {
                    EMClient.getInstance().contactManager().declineInvitation(from);
                } catch (HyphenateException e) {
                    EMLog.e(TAG, "declineInvitation " + from + ": " + e.getDescription());
                }
            });
        }
        updateHandling(InviteMessage.InviteMessageStatus.REFUSED);
    }

    @Override
    public void getSystemNotice(List<SystemModule> list, int status) {
        // 这个界面只列好友邀请，不取系统通知
    }

    @Override
    public Context getContext() {
        return this;
    }
}
