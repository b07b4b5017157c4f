/*
 * Binds EMGroupInfo items into rows of a recycler list. getViewHolder inflates the contact item
 * layout for each position and wraps it in a GroupViewHolder. Its initView looks up the row's
 * views once per holder, and setData fills them for each item it is bound to. Every row shows the
 * fixed group icon, the group name and the group id, and the header line is always hidden.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMGroupInfo;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.hyphenate.easeui.widget.EaseImageView;
import com.fentenor.qingzhu.R;

/**
 * 公共群组adpater
 */
public class PublicGroupContactAdapter extends EaseBaseRecyclerViewAdapter<EMGroupInfo> {

    @Override
    public EaseBaseRecyclerViewAdapter.ViewHolder getViewHolder(ViewGroup parent, int position) {
        // The position argument is not used, so every row gets the same layout and holder type.
        return new GroupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.demo_widget_contact_item, parent, false));
    }

    private class GroupViewHolder extends EaseBaseRecyclerViewAdapter.ViewHolder<EMGroupInfo> {

        private TextView mHeader;
        private EaseImageView mAvatar;
        private TextView mName;
        private TextView mUnreadMsgNumber;
        private TextView mSignature;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            mHeader = (TextView) findViewById(R.id.header);
            mAvatar = (EaseImageView) findViewById(R.id.avatar);
            mName = (TextView) findViewById(R.id.name);
            mSignature = (TextView) findViewById(R.id.signature);
            mUnreadMsgNumber = (TextView) findViewById(R.id.unread_msg_number);
            // The header is hidden once, when the holder is created, and setData never shows it
            // again, so recycled rows keep it hidden.
            mHeader.setVisibility(View.GONE);
        }

        @Override
        public void setData(EMGroupInfo item, int position) {
            mAvatar.setImageResource(R.drawable.ease_group_icon);
            mName.setText(item.getGroupName());
            // The signature line is made visible on every bind rather than left to the layout's
            // own setting.
            mSignature.setVisibility(View.VISIBLE);
            // Adding "" turns the id into a String for setText, so a null id would show as the
            // text "null".
            mSignature.setText(item.getGroupId() + "");
        }
    }

}
