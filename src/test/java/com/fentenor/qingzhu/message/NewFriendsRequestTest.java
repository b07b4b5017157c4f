/*
 * Follows a friend request between two accounts through the UI, switching the signed-in user to
 * act as each side in one process. A opens B's profile, where the relation label reads 申请好友. The
 * request dialog refuses empty text with a toast and sends a filled one, after which the label
 * reads 已申请. B then signs in, opens 新朋友 from the messages tab, sees A's request with its message
 * and agrees. The test waits for the backend friendship, for the agree button to hide and for the
 * chat contact list to include A. Finally A signs back in, and the still-open profile must change
 * its label to 发起聊天.
 */
package com.fentenor.qingzhu.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.message.view.NewFriendsRequestActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.fentenor.qingzhu.user.view.fragment.ShowrequestFriendDialogFragment;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A friend request sent from a profile reaches the other user's 新朋友 list (messages tab), where it is agreed to; the
 * requester's open page then offers a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFriendsRequestTest extends AppTestBase {
    @Test
    public void requestFromAProfileIsListedUnderNewFriendsAndAgreed() throws Exception {
        String b = newUser("13800000902", "小北");
        String a = signIn("13800000901", "小安");
        backend.setProfileField(b, "city", "浙江-杭州"); // the profile page shows the part after "-"
        // Both chat logins happen before the request, and a logs in last, so the chat session
        // belongs to A while A acts.
        chatLogin(b);
        chatLogin(a);

        // A opens B's profile and asks to be friends through its dialog
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), UserHost2Activity.class)
                .putExtra("intentdatastring", b).putExtra("intentdatavisitid", a);
        UserHost2Activity host = start(UserHost2Activity.class, profile);
        // The label is filled after an asynchronous relation query, so the decor view is polled
        // instead of read once.
        waitUntil("relation queried", () -> "申请好友".equals(text(host.getWindow().getDecorView(), R.id.tv_request_show)));
        host.findViewById(R.id.lin_request_friend).performClick();
        // The dialog is found by its class name used as the fragment tag, and is polled because
        // showing a DialogFragment is asynchronous.
        waitUntil("dialog", () -> host.getSupportFragmentManager()
                .findFragmentByTag(ShowrequestFriendDialogFragment.class.getName()) != null);
        View dialog = ((DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(ShowrequestFriendDialogFragment.class.getName())).requireView();
        // an empty request is refused by the dialog
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入好友申请", latestToast());
        // The refused request must not reach the backend at all; showing the toast alone is not
        // enough.
        assertTrue(!backend.hasFriendRequest(a, b));
        ((EditText) dialog.findViewById(R.id.edit_input)).setText("我是小安");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Both conditions are polled together, because the stored request and the toast come from
        // the same asynchronous send.
        waitUntil("request sent", () -> backend.hasFriendRequest(a, b)
                && "好友申请已发送".equals(latestToast()));
        assertEquals("已申请", text(host.getWindow().getDecorView(), R.id.tv_request_show));

        // B logs in and opens 新朋友 from the messages tab
        signIn(b);
        chatLogin(b);
        MainHuanxinActivity main = start(MainHuanxinActivity.class, null);
        main.findViewById(R.id.tv_tab_message).performClick();
        waitUntil("messages tab", () -> messagesTab(main) != null);
        RecyclerView rows = messagesTab(main).requireView().findViewById(R.id.recycleView);
        // Index 4 of the tab's list is expected to be 新朋友; the title assertion catches a change in
        // row order.
        View newFriendsRow = row(rows, 4);
        assertEquals("新朋友", text(newFriendsRow, R.id.tv_title));
        newFriendsRow.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewFriendsRequestActivity.class.getName(), next.getComponent().getClassName());
        NewFriendsRequestActivity newFriends = start(NewFriendsRequestActivity.class, next);
        assertEquals("新朋友", text(newFriends.getWindow().getDecorView(), R.id.tv_title));

        RecyclerView list = newFriends.findViewById(R.id.recycleView);
        // Exactly one request is expected: the one A just sent, with its text shown as tv_message.
        assertEquals(1, list.getAdapter().getItemCount());
        View request = row(list, 0);
        assertEquals(a, text(request, R.id.tv_name));
        assertEquals("我是小安", text(request, R.id.tv_message));
        assertEquals(View.VISIBLE, request.findViewById(R.id.btn_agree).getVisibility());

        request.findViewById(R.id.btn_agree).performClick();
        waitUntil("friends on the backend", () -> backend.areFriends(a, b));
        waitUntil("row agreed", () -> row(list, 0).findViewById(R.id.btn_agree).getVisibility() == View.GONE);
        // getAllContactsFromServer may throw before the contact appears, so an exception counts as
        // "not yet" and polling continues.
        waitUntil("chat contacts", () -> {
            try {
                return EMClient.getInstance().contactManager().getAllContactsFromServer().contains(a);
            } catch (Exception e) {
                return false;
            }
        });
        // back on A's device: the page still open there turns to chat
        signIn(a);
        chatLogin(a);
        // After A logs back in, B must already be in A's chat contacts, so the agreement holds on
        // both chat sides.
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().contains(b));
        waitUntil("chat offered", () -> "发起聊天".equals(text(host.getWindow().getDecorView(), R.id.tv_request_show)));
    }
}
