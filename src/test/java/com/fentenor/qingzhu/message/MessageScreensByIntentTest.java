package com.fentenor.qingzhu.message;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.chats.view.ConversationListActivity;
import com.fentenor.qingzhu.message.view.MyGroupActivity;
import com.fentenor.qingzhu.message.view.SysMessageListActivity;
import com.fentenor.qingzhu.vip.StandinSession;
import com.fentenor.qingzhu.main.view.DynamicDetailActivity;
import com.fentenor.qingzhu.user.view.AboutMeListActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** Message screens started by intent: system notices, my groups, conversations, who praised or replied to me. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensByIntentTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StandinSession.startServer();
    }

    @After
    public void stopServices() {
        StandinSession.stopServices();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.stop();
    }

    @Test
    public void systemNoticesComeFromTheBackendAndOtherScreensOpen() throws Exception {
        String userid = StandinSession.signIn(server, "13800000501", "小月");
        SysMessageListActivity notices = Robolectric.buildActivity(SysMessageListActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycleView);
        // a new user has the backend's welcome notice
        StandinSession.waitUntil("welcome listed", () -> list.getAdapter().getItemCount() == 1);

        server.addSystemNotice(userid, "系统维护", "今晚<b>23点</b>维护");
        notices.onRefresh(null); // pull to refresh
        StandinSession.waitUntil("new notice listed", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, notices.findViewById(R.id.rel_nodata).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("系统维护", title.getText().toString());

        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        assertEquals("我加入的群组", ((TextView) groups.findViewById(R.id.tv_title)).getText().toString());
        Robolectric.buildActivity(ConversationListActivity.class).setup();
    }

    private static void post(String userid, String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).header("token", server.tokenFor(userid)).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"status\":0"));
        }
    }

    @Test
    public void aboutMeListsWhoPraisedMyPostAndOpensThePost() throws Exception {
        String other = StandinSession.signIn(server, "13800000503", "小星");
        String userid = StandinSession.signIn(server, "13800000502", "小林");
        post(userid, "userDynamic/releaseDynamic", "user_id", userid, "text", "今天去爬山");
        String uuid = server.postUuidsOf(userid).get(0);
        post(other, "userDynamic/userPraise", "uuid", uuid, "praise", "1", "user_id", userid);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutMeListActivity.class).putExtra("intentdatastring", userid);
        AboutMeListActivity aboutMe = Robolectric.buildActivity(AboutMeListActivity.class, intent).setup().get();
        RecyclerView list = aboutMe.findViewById(R.id.recycleView);
        StandinSession.waitUntil("praise listed", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(aboutMe).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uuid, next.getStringExtra("intentdatastring"));
    }
}
