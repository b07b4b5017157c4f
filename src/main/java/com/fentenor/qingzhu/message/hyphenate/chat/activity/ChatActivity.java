/*
 * Shows one Hyphenate conversation and sends plain text into it. The intent built by actionStart
 * carries the conversation id and chat type. initView sets the title and list, and initListener
 * wires the back and send buttons and registers the SDK message listener. initData opens or
 * creates the conversation and draws it. Every change, whether a sent message or a received one
 * for this id, goes through refreshMessages, which marks everything read, reloads the whole list
 * and scrolls to the end. The listener is removed in onDestroy, so a closed screen stops
 * refreshing.
 */
package com.fentenor.qingzhu.message.hyphenate.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.base.BaseInitActivity;
import com.fentenor.qingzhu.message.hyphenate.utils.ToastUtils;
import com.fentenor.qingzhu.tool.DataUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.constants.EaseConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面：与 conversationId（单聊时是对方 userid）的会话，列出消息，底部输入框发文字消息
 */
public class ChatActivity extends BaseInitActivity {
    private String conversationId;
    /**
     * Holds one of the EaseConstant chat type values; it decides both the conversation type and
     * the message type.
     */
    private int chatType;
    /**
     * Null until initData runs; refreshMessages does nothing before then.
     */
    private EMConversation conversation;

    private ImageView ic_back;
    private TextView tv_title;
    private RecyclerView recy_messages;
    private EditText et_message;
    private Button btn_send;
    /**
     * Created with the activity, so initView only has to attach it.
     */
    private final MessageAdapter adapter = new MessageAdapter();

    /**
     * 收到属于这个会话的消息时刷新列表
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // One refresh per batch: the first message for this conversation triggers it and the
            // rest are skipped, because a refresh reloads everything anyway.
            for (EMMessage message : messages) {
                if (conversationId.equals(message.conversationId())) {
                    // runOnUiThread posts the refresh to the UI thread, so the adapter and
                    // RecyclerView are only touched there.
                    runOnUiThread(() -> refreshMessages());
                    return;
                }
            }
        }
    };

    /**
     * @param conversationId 单聊时是对方的 userid
     * @param chatType       EaseConstant.CHATTYPE_SINGLE / CHATTYPE_GROUP / CHATTYPE_CHATROOM
     */
    public static void actionStart(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EaseConstant.EXTRA_CONVERSATION_ID, conversationId);
        intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, chatType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initIntent(Intent intent) {
        conversationId = intent.getStringExtra(EaseConstant.EXTRA_CONVERSATION_ID);
        // A missing chat type falls back to single chat.
        chatType = intent.getIntExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ic_back = findViewById(R.id.ic_back);
        tv_title = findViewById(R.id.tv_title);
        recy_messages = findViewById(R.id.recy_messages);
        et_message = findViewById(R.id.et_message);
        btn_send = findViewById(R.id.btn_send);

        // 单聊标题用本地存的对方昵称，没有时用 id
        BaseData user = chatType == EaseConstant.CHATTYPE_SINGLE ? DataUtil.getBaseUserById(conversationId, this) : null;
        // Group and chat room titles always show the raw id, because user is null for them.
        tv_title.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : conversationId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacks items from the bottom, so a short conversation sits against the input box.
        layoutManager.setStackFromEnd(true);
        recy_messages.setLayoutManager(layoutManager);
        recy_messages.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        ic_back.setOnClickListener(v -> finish());
        btn_send.setOnClickListener(v -> sendTextMessage(et_message.getText().toString()));
        // Registered here and removed in onDestroy; the two calls must stay paired or messages
        // keep refreshing a destroyed screen.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void initData() {
        // The true argument asks the SDK to create the conversation if it does not exist yet, so a
        // first chat still gets a conversation object.
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, conversationType(chatType), true);
        refreshMessages();
    }

    private void sendTextMessage(String content) {
        // Blank input, such as only spaces, is not sent; anything else is sent exactly as typed,
        // spaces included.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        // Uses the same chatType mapping as the conversation, so group and chat room messages go
        // to the group rather than to a single user.
        message.setChatType(messageChatType(chatType));
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                // A failure shows the SDK's error text as a toast on the UI thread. Success needs
                // nothing, because the message is already listed.
                runOnUiThread(() -> ToastUtils.showToast(error));
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        et_message.setText("");
        // Refreshes right after sendMessage, so the new message appears at once with whatever send
        // status it has at that moment.
        refreshMessages();
    }

    private void refreshMessages() {
        if (conversation == null) {
            return;
        }
        // Opening or updating the screen clears the unread count for this conversation.
        conversation.markAllMessagesAsRead();
        adapter.setMessages(conversation.getAllMessages());
        if (adapter.getItemCount() > 0) {
            // Scrolls to the last index; for 3 messages that is position 2.
            recy_messages.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Any value other than group or chat room, including unknown ones, maps to single chat.
     */
    private static EMConversation.EMConversationType conversationType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /**
     * Mirrors conversationType for the message side, with the same fallback to single chat.
     */
    private static EMMessage.ChatType messageChatType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMMessage.ChatType.GroupChat;
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            return EMMessage.ChatType.ChatRoom;
        }
        return EMMessage.ChatType.Chat;
    }

    @Override
    protected void onDestroy() {
        // Without this removal the SDK keeps a reference to the destroyed activity and its
        // listener keeps firing.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    /**
     * 一行一条消息：自己发的靠右，收到的靠左；不是文字的消息显示其类型
     */
    private static class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
        /**
         * Holds its own copy, so later changes to the SDK's list only show after the next
         * setMessages.
         */
        private final List<EMMessage> messages = new ArrayList<>();

        void setMessages(List<EMMessage> list) {
            messages.clear();
            messages.addAll(list);
            // Redraws every row, which means a full rebind on each refresh.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare TextView with 10dp padding and 15sp text, built in code without a
            // layout file.
            TextView textView = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            EMMessage message = messages.get(position);
            TextView textView = (TextView) holder.itemView;
            if (message.getBody() instanceof EMTextMessageBody) {
                textView.setText(((EMTextMessageBody) message.getBody()).getMessage());
            } else {
                // A non-text message shows its type name in brackets, for example [IMAGE].
                textView.setText("[" + message.getType().name() + "]");
            }
            // Gravity is set on every bind because views are recycled between sent and received
            // rows.
            textView.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            Holder(TextView itemView) {
                super(itemView);
            }
        }
    }
}
