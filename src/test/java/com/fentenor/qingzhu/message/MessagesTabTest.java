/*
 * Checks the messages tab of MainHuanxinActivity using chat messages and backend praise and
 * comments. messageRows switches to the tab and waits for its fragment. send logs into chat as the
 * sender and sends one text. Each test arranges its data before starting the main activity. The
 * first test checks the conversation list's order, last message and per-chat unread count, and
 * that tapping a row starts ChatActivity for that peer. The second test checks that the 与我相关 row
 * shows the newest comment, and that it updates again after a value is posted on the
 * API_REQUEST_FORRWOARD bus key.
 */
package com.fentenor.qingzhu.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.chats.view.ConversationListActivity;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.message.hyphenate.chat.activity.ChatActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.constants.EaseConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages tab: 会话 lists the chats with last message and unread count; 与我相关 shows the latest praise or comment. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends AppTestBase {

    /**
     * The tab's fragment is looked up only after the tab is clicked, and messagesTab is polled
     * until it is non-null before its view is read.
     */
    private static RecyclerView messageRows(MainHuanxinActivity main) throws InterruptedException {
        main.findViewById(R.id.tv_tab_message).performClick();
        waitUntil("messages tab", () -> messagesTab(main) != null);
        return messagesTab(main).requireView().findViewById(R.id.recycleView);
    }

    /** A text message, stamped later than the one before. */
    private static void send(String from, String to, String text) throws InterruptedException {
        // Sleeping 5 ms before each send keeps timestamps strictly increasing, so the ordering
        // assertions can rely on send order; for example 晚上见 is stamped after 在吗.
        Thread.sleep(5);
        // Logging in as the sender each time makes the message leave from that account.
        chatLogin(from);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to));
    }

    @Test
    public void conversationsListBothChatsAndATapOpensTheChat() throws Exception {
        String a = newUser("13800000611", "小甲");
        String b = newUser("13800000612", "小乙");
        String me = signIn("13800000613", "我");
        ensureChatAccount(me);
        send(a, me, "你好");
        send(b, me, "在吗");
        send(b, me, "晚上见");
        // Logging back in as me after the sends makes the conversation list read from my side.
        chatLogin(me);

        MainHuanxinActivity main = start(MainHuanxinActivity.class, null);
        // Row 0 of the messages tab starts ConversationListActivity; the started intent is
        // captured and used to bring that screen up.
        row(messageRows(main), 0).performClick();
        ConversationListActivity conversations = start(ConversationListActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = conversations.findViewById(com.hyphenate.easeui.R.id.rv_conversation_list);
        waitUntil("two conversations", () -> list.getAdapter().getItemCount() == 2);
        // the newest conversation first
        View first = row(list, 0);
        // b's conversation comes first because b sent last; b's two unread messages give "2",
        // while a's single message gives "1".
        assertEquals(b, text(first, com.hyphenate.easeui.R.id.name));
        assertEquals("晚上见", text(first, com.hyphenate.easeui.R.id.message));
        assertEquals("2", text(first, com.hyphenate.easeui.R.id.unread_msg_number));
        View second = row(list, 1);
        assertEquals(a, text(second, com.hyphenate.easeui.R.id.name));
        assertEquals("你好", text(second, com.hyphenate.easeui.R.id.message));
        assertEquals("1", text(second, com.hyphenate.easeui.R.id.unread_msg_number));

        // Tapping a's row must start the chat with EXTRA_CONVERSATION_ID equal to a's user id.
        second.performClick();
        Intent chat = shadowOf(conversations).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(a, chat.getStringExtra(EaseConstant.EXTRA_CONVERSATION_ID));
    }

    @Test
    public void aboutMeRowShowsTheLatestPraiseOrComment() throws Exception {
        String other = newUser("13800000621", "小丙");
        String me = signIn("13800000622", "我");
        call(me, "userDynamic/releaseDynamic", "user_id", me, "text", "今天去爬山");
        String uuid = backend.postUuidsOf(me).get(0);
        call(other, "userDynamic/userPraise", "uuid", uuid, "praise", "1", "user_id", me);
        call(other, "userDynamic/replyDynamic", "uuid", uuid, "text", "好美", "user_id", other);
        // The service is started before the main activity, so it is already running when the
        // activity comes up as described below.
        startService();

        // the app comes to the foreground: the service stores the latest and tells the tab
        MainHuanxinActivity main = start(MainHuanxinActivity.class, null);
        RecyclerView rows = messageRows(main);
        // Row 2 of the tab is the 与我相关 row; the reply 好美 was made after the praise, so it is the
        // content expected there.
        waitUntil("latest comment", () -> "好美".equals(text(row(rows, 2), R.id.tv_content)));
        assertEquals("与我相关", text(row(rows, 2), R.id.tv_title));
        // Only a non-empty time is checked, since the exact text depends on when the reply was
        // made.
        assertTrue(text(row(rows, 2), R.id.tv_time).length() > 0);

        // another comment, seen when the app is back in the foreground
        call(other, "userDynamic/replyDynamic", "uuid", uuid, "text", "下次带上我", "user_id", other);
        // The test posts true on this key itself instead of backgrounding the app, then waits for
        // row 2 to change to the newer comment.
        LiveDataBus.get().with(Constant.API_REQUEST_FORRWOARD, Boolean.class).postValue(true);
        waitUntil("newer comment", () -> "下次带上我".equals(text(row(rows, 2), R.id.tv_content)));
    }
}
