/*
 * Opens message screens directly by intent for a signed-in user and checks their lists against the
 * test backend. It covers system notices on refresh and on a load-more that fails once, and the
 * about-me list of praises, whose row opens the praised post. Lists are read through their
 * RecyclerView adapters, and waitUntil polls the item counts while the requests complete.
 */
package com.fentenor.qingzhu.message;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.chats.view.ConversationListActivity;
import com.fentenor.qingzhu.message.view.MyGroupActivity;
import com.fentenor.qingzhu.message.view.SysMessageListActivity;
import com.fentenor.qingzhu.main.view.DynamicDetailActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.user.view.AboutMeListActivity;
import com.jalvino.okhttpretrofit.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Message screens started by intent: system notices, my groups, conversations, who praised or replied to me. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensByIntentTest extends AppTestBase {
    @Test
    public void systemNoticesComeFromTheBackendAndOtherScreensOpen() throws Exception {
        String userid = signIn("13800000501", "小月");
        SysMessageListActivity notices = start(SysMessageListActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.recycleView);
        // a new user has the backend's welcome notice
        waitUntil("welcome listed", () -> list.getAdapter().getItemCount() == 1);

        backend.addSystemNotice(userid, "系统维护", "今晚<b>23点</b>维护");
        // onRefresh(null) plays a pull-down. The count goes from the welcome notice to 2, and the
        // newer notice, 系统维护, is row 0, so the newest notice is listed first.
        notices.onRefresh(null); // pull to refresh
        waitUntil("new notice listed", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, notices.findViewById(R.id.rel_nodata).getVisibility());
        TextView title = row(list, 0).findViewById(R.id.tv_title);
        assertEquals("系统维护", title.getText().toString());

        // The group and conversation screens are only started; the title check shows that the
        // group screen set its title.
        MyGroupActivity groups = start(MyGroupActivity.class, null);
        assertEquals("我加入的群组", ((TextView) groups.findViewById(R.id.tv_title)).getText().toString());
        start(ConversationListActivity.class, null);
    }

    @Test
    public void aLoadMoreThatFailedIsAskedForAgain() throws Exception {
        String userid = signIn("13800000504", "小雨");
        // Ten added notices plus the welcome notice make 11, so a first page of 10 leaves one row
        // for the second page.
        for (int i = 0; i < 10; i++) backend.addSystemNotice(userid, "通知" + i, "内容" + i);
        SysMessageListActivity notices = start(SysMessageListActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.recycleView);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);

        // the server can't be reached for the next page, and can again for the next pull
        HttpUtils.initMainClient("http://127.0.0.1:1/"); // nothing listens there
        notices.onLoadMore(null);
        // A condition that never holds makes waitUntil simply idle for 2000 ms, so the failed
        // request ends before the client is pointed back at the backend.
        waitUntil(() -> false, 2000);
        HttpUtils.initMainClient(backend.url());
        // The count reaches 11 only if the failed page was not taken as loaded and the same page
        // is asked for again.
        notices.onLoadMore(null);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aboutMeListsWhoPraisedMyPostAndOpensThePost() throws Exception {
        String other = newUser("13800000503", "小星");
        String userid = signIn("13800000502", "小林");
        // call posts to the backend as the given user, and status 0 is success. The post's uuid is
        // read from the backend before the other user praises it.
        assertEquals(0, call(userid, "userDynamic/releaseDynamic", "user_id", userid, "text", "今天去爬山").get("status").getAsInt());
        String uuid = backend.postUuidsOf(userid).get(0);
        assertEquals(0, call(other, "userDynamic/userPraise", "uuid", uuid, "praise", "1", "user_id", userid).get("status").getAsInt());

        // The about-me screen takes the userid under intentdatastring, and its row passes the post
        // uuid on to DynamicDetailActivity under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutMeListActivity.class).putExtra("intentdatastring", userid);
        AboutMeListActivity aboutMe = start(AboutMeListActivity.class, intent);
        RecyclerView list = aboutMe.findViewById(R.id.recycleView);
        waitUntil("praise listed", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent next = shadowOf(aboutMe).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uuid, next.getStringExtra("intentdatastring"));
    }
}
