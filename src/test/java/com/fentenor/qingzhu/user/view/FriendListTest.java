package com.fentenor.qingzhu.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.contact.adapter.ContactList2ContainsAdapter;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.DataUtil;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The friend list (我 → 好友): grouped by initial letter with the side bar, searched, and a friend deleted on long press. */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest extends AppTestBase {

    /** The chat stand-in outlives the test, and the next test's backend hands out the same userids again. */
    /** userid becomes my friend as the app gets there: my request and its acceptance, at the backend and in chat. */
    private void befriend(String me, String userid) throws Exception {
        call(me, "userRelation/applyFriend", "user_id", me, "friend_id", userid);
        call(userid, "userRelation/applyThrough", "user_id", userid, "friend_id", me);
        ensureChatAccount(userid);
        EMClient.getInstance().contactManager().addContact(userid, "hi");
        chatLogin(userid);
        EMClient.getInstance().contactManager().acceptInvitation(me);
        chatLogin(me); // takes the acceptance, so no chat event waits for a later test
    }

    private List<String> groups(ContactList2ContainsAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (BaseData group : adapter.mDataList) out.add(group.getNickname() + group.getUserInfoList().size());
        return out;
    }

    /** A finger held on the view past the long-press timeout, then lifted. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleFor(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    @Test
    public void friendsAreGroupedSearchedAndDeleted() throws Exception {
        String me = signIn("13900000000", "我");
        chatLogin(me);
        // 8 friends each under A, B (白 = bai) and C (陈 = chen), so a group is taller than the screen
        List<String> chen = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            befriend(me, newUser("1390000001" + i, "Amy" + i));
            befriend(me, newUser("1390000002" + i, "白" + i));
            chen.add(newUser("1390000003" + i, "陈" + i));
            befriend(me, chen.get(i));
        }
        String friend = chen.get(2);

        Intent intent = new Intent(ctx(), UserFriendListContainsActivity.class).putExtra("userlistkey", "好友");
        UserFriendListContainsActivity activity = start(UserFriendListContainsActivity.class, intent);
        assertEquals("好友", text(activity.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = activity.findViewById(R.id.recy_list);
        ContactList2ContainsAdapter adapter = (ContactList2ContainsAdapter) list.getAdapter();
        waitUntil("friends grouped", () -> adapter.getItemCount() == 3);
        assertEquals(Arrays.asList("A8", "B8", "C8"), groups(adapter));
        // every friend is also kept in the user's chat database
        waitUntil("friends stored", () -> DataUtil.getBaseUserById(chen.get(7), activity) != null);

        // touching "B" on the side bar shows the letter and scrolls to the B group
        TextView floatingHeader = activity.findViewById(R.id.floating_header);
        activity.contactListFragment2.presenter.onActionDown(null, "B");
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        assertEquals(View.VISIBLE, floatingHeader.getVisibility());
        assertEquals("B", floatingHeader.getText().toString());
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        activity.contactListFragment2.presenter.onActionUp(null);
        assertEquals(View.GONE, floatingHeader.getVisibility());

        // the search box keeps the friends whose name holds the text; clearing it brings all back
        EditText query = activity.findViewById(R.id.query);
        query.setText("陈2");
        waitUntil("search result", () -> groups(adapter).equals(Arrays.asList("C1")));
        query.setText("");
        waitUntil("search cleared", () -> adapter.getItemCount() == 3);

        // long press 陈2 (third row under C): cancel keeps the friend, confirm deletes it
        RecyclerView cRows = row(list, 2).findViewById(R.id.recy_contains);
        View row = row(cRows, 2);
        assertEquals("陈2", text(row, R.id.tv_name));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        longPress(row.findViewById(R.id.rel_all_contains));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // the press that asks to delete does not also open the friend's page
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("是否删除当前好友", text(pop.getContentView(), R.id.tv_title));
        pop.getContentView().findViewById(R.id.tv_cancle).performClick();
        waitUntil(() -> false, 300);
        assertFalse(pop.isShowing());
        assertTrue(backend.areFriends(me, friend));
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().contains(friend));
        assertEquals(Arrays.asList("A8", "B8", "C8"), groups(adapter));

        row.findViewById(R.id.rel_all_contains).performLongClick();
        idle();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_delete).performClick();
        waitUntil("friend deleted", () -> groups(adapter).equals(Arrays.asList("A8", "B8", "C7")));
        assertFalse(backend.areFriends(me, friend));
        assertFalse(EMClient.getInstance().contactManager().getAllContactsFromServer().contains(friend));
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().contains(chen.get(3)));

        // the list reloaded after the delete is what search filters and restores
        query.setText("陈");
        waitUntil("search after delete", () -> groups(adapter).equals(Arrays.asList("C7")));
        query.setText("");
        waitUntil("search cleared after delete", () -> groups(adapter).equals(Arrays.asList("A8", "B8", "C7")));
    }
}
