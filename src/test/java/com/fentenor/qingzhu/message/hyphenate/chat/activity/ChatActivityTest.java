/*
 * Exercises ChatActivity with two chat account names that carry a nanoTime suffix, so the names
 * differ on every run. setUp initialises HyphenateHelper, has the friend send one text to me, and
 * leaves me logged in. The test starts ChatActivity through actionStart from a plain host activity
 * and checks the title and the one received message. It then sends a text through the input and
 * checks the list, the cleared field, the stored last message and the unread count. Last, it reads
 * the message from the friend's side.
 */
package com.fentenor.qingzhu.message.hyphenate.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.support.AppTestBase;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 发起聊天: the chat screen lists the conversation with a user and sends a text message to them. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends AppTestBase {
    private final String suffix = String.valueOf(System.nanoTime());
    private final String me = "me" + suffix;
    private final String friend = "friend" + suffix;

    @Before
    public void setUp() throws Exception {
        HyphenateHelper.getInstance().init(RuntimeEnvironment.getApplication());
        // me logs in before the friend sends and again afterwards, so the test body runs as me.
        chatLogin(me);
        // the friend writes first
        chatLogin(friend);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", me));
        chatLogin(me);
    }

    @Test
    public void showsTheConversationAndSendsText() throws Exception {
        // started from another screen, as UserHost2Activity does
        Activity host = start(Activity.class, null);
        ChatActivity.actionStart(host, friend, 1);
        // The intent that actionStart fired is taken from the host's started-activity record, so
        // ChatActivity gets exactly the extras actionStart sets.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ChatActivity activity = start(ChatActivity.class, intent);
        RecyclerView messages = activity.findViewById(R.id.recy_messages);
        assertEquals(friend, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, messages.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_message)).setText("在吗");
        activity.findViewById(R.id.btn_send).performClick();
        // idle runs the queued main-looper work, so the sent message is in the adapter before the
        // items are counted.
        idle();

        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_message)).getText().toString());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(friend);
        EMMessage last = conversation.getLastMessage();
        assertEquals(EMMessage.Direct.SEND, last.direct());
        assertEquals("在吗", ((EMTextMessageBody) last.getBody()).getMessage());
        // An unread count of 0 shows that the friend's 你好 counts as read once the chat screen has
        // shown the conversation.
        assertEquals(0, conversation.getUnreadMsgCount());

        // the friend has it in the conversation with me
        chatLogin(friend);
        EMMessage received = EMClient.getInstance().chatManager().getConversation(me).getLastMessage();
        assertEquals("在吗", ((EMTextMessageBody) received.getBody()).getMessage());
    }
}
