/*
 * Renders invite-list rows for every status except BEINVITEED, BEAPPLYED, GROUPINVITATION and
 * BEAGREED, showing the sender id, the time and a system text. initView binds the views once and
 * applies the app-wide avatar shape from HyphenateHelper. setData then fills the views for each
 * message, taking the text from PushAndMessageHelper.getSystemMessage.
 */
package com.fentenor.qingzhu.message.hyphenate.message.delegates;

import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.adapter.EaseBaseDelegate;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.db.entity.InviteMessage;
import com.fentenor.qingzhu.message.hyphenate.manager.PushAndMessageHelper;

import java.util.Date;

public class OtherMsgDelegate extends EaseBaseDelegate<InviteMessage, OtherMsgDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(InviteMessage item, int position) {
        // The match is defined by exclusion, so any status value not listed lands here. AGREED
        // also passes AgreeMsgDelegate's test, so which delegate renders it depends on how the
        // adapter chooses among matching delegates.
        return item.getStatusEnum() != InviteMessage.InviteMessageStatus.BEINVITEED &&
                item.getStatusEnum() != InviteMessage.InviteMessageStatus.BEAPPLYED &&
                item.getStatusEnum() != InviteMessage.InviteMessageStatus.GROUPINVITATION &&
                item.getStatusEnum() != InviteMessage.InviteMessageStatus.BEAGREED;
    }

    @Override
    protected ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_layout_item_invite_msg_agree;
    }

    public class ViewHolder extends EaseBaseRecyclerViewAdapter.ViewHolder<InviteMessage> {

        private EaseImageView avatar;
        private TextView name;
        private TextView message;
        private TextView time;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            name = (TextView) findViewById(R.id.name);
            message = (TextView) findViewById(R.id.message);
            avatar = (EaseImageView) findViewById(R.id.avatar);
            time = (TextView) findViewById(R.id.time);
            // The shape is read once, when the view is created, so a later change to the avatar
            // options only affects holders created afterwards.
            avatar.setShapeType(HyphenateHelper.getInstance().getEaseAvatarOptions().getAvatarShape());
        }

        @Override
        public void setData(InviteMessage msg, int position) {
            name.setText(msg.getFrom());
            time.setText(DateUtils.getTimestampString(new Date(msg.getTime())));
            // The helper builds the body text entirely from the message. Unlike AgreeMsgDelegate,
            // no profile lookup is done, and the name shows the raw sender id.
            String systemMessage = PushAndMessageHelper.getSystemMessage(msg);
            message.setText(systemMessage);
        }
    }
}
