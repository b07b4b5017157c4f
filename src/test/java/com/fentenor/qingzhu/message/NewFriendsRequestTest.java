package com.fentenor.qingzhu.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.main.view.fragments.FragmentMessage;
import com.fentenor.qingzhu.message.view.NewFriendsRequestActivity;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.fentenor.qingzhu.user.view.fragment.ShowrequestFriendDialogFragment;
import com.fentenor.qingzhu.vip.StandinSession;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

/** A friend request sent from a profile reaches the other user's 新朋友 list (messages tab), where it is agreed to. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendsRequestTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StandinSession.startServer();
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // their bus observers (e.g. the profile's "applyfriendkey") must not outlive the test
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        EMClient.getInstance().logout(true, null);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.stop();
    }

    /** The chat account the app server keeps for each user (password = userid). */
    private static void chatLogin(String userid) {
        try {
            EMClient.getInstance().createAccount(userid, userid);
        } catch (Exception madeByAnEarlierTest) {
            // same userid from another test class in this process
        }
        EMClient.getInstance().logout(true, null);
        EMClient.getInstance().login(userid, userid, null);
    }

    /** The row view at this position, laying the list out by hand (no window lays it out here). */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static FragmentMessage messagesTab(MainHuanxinActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentMessage && fragment.getView() != null) {
                return (FragmentMessage) fragment;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void requestFromAProfileIsListedUnderNewFriendsAndAgreed() throws Exception {
        String b = StandinSession.signIn(server, "13800000902", "小北");
        String a = StandinSession.signIn(server, "13800000901", "小安");
        server.setProfileField(b, "city", "浙江-杭州"); // the profile page shows the part after "-"
        chatLogin(b);
        chatLogin(a);

        // A opens B's profile and asks to be friends through its dialog
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), UserHost2Activity.class)
                .putExtra("intentdatastring", b).putExtra("intentdatavisitid", a);
        UserHost2Activity host = open(UserHost2Activity.class, profile);
        StandinSession.waitUntil("relation queried", () -> "申请好友".equals(text(host.getWindow().getDecorView(), R.id.tv_request_show)));
        host.findViewById(R.id.lin_request_friend).performClick();
        StandinSession.waitUntil("dialog", () -> host.getSupportFragmentManager()
                .findFragmentByTag(ShowrequestFriendDialogFragment.class.getName()) != null);
        View dialog = ((DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(ShowrequestFriendDialogFragment.class.getName())).requireView();
        // an empty request is refused by the dialog
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入好友申请", StandinSession.latestToast());
        assertTrue(!server.hasFriendRequest(a, b));
        ((EditText) dialog.findViewById(R.id.edit_input)).setText("我是小安");
        dialog.findViewById(R.id.tv_confirm).performClick();
        StandinSession.waitUntil("request sent", () -> server.hasFriendRequest(a, b)
                && "好友申请已发送".equals(StandinSession.latestToast()));
        assertEquals("已申请", text(host.getWindow().getDecorView(), R.id.tv_request_show));

        // B logs in and opens 新朋友 from the messages tab
        StandinSession.signIn(server, "13800000902", "小北");
        chatLogin(b);
        MainHuanxinActivity main = open(MainHuanxinActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainHuanxinActivity.class));
        main.findViewById(R.id.tv_tab_message).performClick();
        StandinSession.waitUntil("messages tab", () -> messagesTab(main) != null);
        RecyclerView rows = messagesTab(main).requireView().findViewById(R.id.recycleView);
        View newFriendsRow = row(rows, 4);
        assertEquals("新朋友", text(newFriendsRow, R.id.tv_title));
        newFriendsRow.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewFriendsRequestActivity.class.getName(), next.getComponent().getClassName());
        NewFriendsRequestActivity newFriends = open(NewFriendsRequestActivity.class, next);
        assertEquals("新朋友", text(newFriends.getWindow().getDecorView(), R.id.tv_title));

        RecyclerView list = newFriends.findViewById(R.id.recycleView);
        assertEquals(1, list.getAdapter().getItemCount());
        View request = row(list, 0);
        assertEquals(a, text(request, R.id.tv_name));
        assertEquals("我是小安", text(request, R.id.tv_message));
        assertEquals(View.VISIBLE, request.findViewById(R.id.btn_agree).getVisibility());

        request.findViewById(R.id.btn_agree).performClick();
        StandinSession.waitUntil("friends on the backend", () -> server.areFriends(a, b));
        StandinSession.waitUntil("row agreed", () -> row(list, 0).findViewById(R.id.btn_agree).getVisibility() == View.GONE);
        StandinSession.waitUntil("chat contacts", () -> {
            try {
                return EMClient.getInstance().contactManager().getAllContactsFromServer().contains(a);
            } catch (Exception e) {
                return false;
            }
        });
        chatLogin(a);
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().contains(b));
    }
}
