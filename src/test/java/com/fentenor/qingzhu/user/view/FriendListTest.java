package com.fentenor.qingzhu.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.contact.adapter.ContactList2ContainsAdapter;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.jalvino.okhttpretrofit.HttpUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The friend list (我 → 好友): friends from the server grouped by initial letter, and the letter side bar. */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest extends AppTestBase {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        HttpUtils.initMainClient(server.url("/").toString());
        resetDbHelper();
        HyphenateHelper.getInstance().init(context);
        DemoDbHelper.getInstance(context).initDb("me1");
        BaseData me = new BaseData();
        me.setUserid("me1");
        me.setNickname("我");
        Constant.baseData = me;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static JSONObject friend(String userid, String nickname) throws Exception {
        return new JSONObject().put("userid", userid).put("nickname", nickname).put("gender", "女").put("ageNum", 22);
    }

    @Test
    public void friendsAreGroupedByInitialAndTheSideBarJumpsToALetter() throws Exception {
        // 8 friends each under A, B (白 = bai) and C (陈 = chen), so a group is taller than the screen
        JSONArray friends = new JSONArray();
        for (int i = 0; i < 8; i++) {
            friends.put(friend("a" + i, "Amy" + i));
            friends.put(friend("b" + i, "白" + i));
            friends.put(friend("c" + i, "陈" + i));
        }
        JSONObject body = new JSONObject().put("status_code", 200).put("message", "ok")
                .put("data", new JSONObject().put("status", 0).put("info", new JSONObject().put("userInfoList", friends)));
        server.enqueue(new MockResponse().setBody(body.toString()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFriendListContainsActivity.class);
        intent.putExtra("userlistkey", "好友");
        UserFriendListContainsActivity activity = start(UserFriendListContainsActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.recy_list);
        ContactList2ContainsAdapter adapter = (ContactList2ContainsAdapter) list.getAdapter();

        waitUntil(() -> adapter.getItemCount() == 3, 5000);
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath().endsWith("userRelation/getFriendsList"));
        assertTrue(request.getBody().readUtf8().contains("user_id=me1"));

        List<String> headers = new ArrayList<>();
        for (BaseData group : adapter.mDataList) {
            headers.add(group.getNickname());
            assertEquals(8, group.getUserInfoList().size());
        }
        assertEquals(java.util.Arrays.asList("A", "B", "C"), headers);
        // every friend is also kept in the user's chat database
        waitUntil(() -> DataUtil.getBaseUserById("c7", activity) != null, 5000);
        assertNotNull(DataUtil.getBaseUserById("c7", activity));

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
    }
}
