/*
 * Checks the my-page tab of MainHuanxinActivity against the test backend. The first test seeds a
 * user with coins, one followee, one fan and a two-image post, and sets the VIP red-dot cache
 * flag. It then waits for the page to show these, posts a third image, signals the page through
 * LiveDataBus, and clicks each entry while reading the intent Robolectric recorded. The second
 * test follows a user from UserHost2Activity while another tab is shown and expects the follow
 * count to update when the my tab is shown again.
 */
package com.fentenor.qingzhu.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.main.view.WhoseemeActivity;
import com.fentenor.qingzhu.setting.view.SettingHostActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.user.view.PostDynamicActivity;
import com.fentenor.qingzhu.user.view.UserDynamicActivity;
import com.fentenor.qingzhu.user.view.UserFriendListContainsActivity;
import com.fentenor.qingzhu.user.view.UserHost2Activity;
import com.fentenor.qingzhu.user.view.UserModifyActivity;
import com.fentenor.qingzhu.vip.view.FillVipActivity;
import com.fentenor.qingzhu.vip.view.MyPocketActivity;
import com.jalvino.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My page: profile, counters (new again when the tab is shown again), post thumbnails, red dots and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTabTest extends AppTestBase {

    /**
     * Returns the view's text as a String; it throws if the id is not a TextView in the current
     * layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the entry and then pops the newest started intent. If the click starts nothing, the
     * result is null and the caller's getStringExtra or getComponent throws, so each entry must be
     * checked right after its own click.
     */
    private static Intent open(MainHuanxinActivity activity, int entry) {
        activity.findViewById(entry).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void profileCountersThumbnailsRedDotsAndEntries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = backend.createUser("13400000001", "123456", "我自己", "男", "武汉市");
        String idol = backend.createUser("13400000002", "123456", "偶像", "女", "武汉市");
        String fan = backend.createUser("13400000003", "123456", "粉丝", "女", "武汉市");
        // The 88 appears inside the balance text that is waited for below.
        backend.setCoin(me, 88);
        // One follow each way, me following idol and fan following me, gives follow and fan counts
        // of 1 each; the friend count stays 0.
        call(me, "userRelation/applyFollow", "user_id", me, "friend_id", idol);
        call(fan, "userRelation/applyFollow", "user_id", fan, "friend_id", me);
        // Two URLs joined by ';' make one post with two thumbnails, and its text is empty.
        call(me, "userDynamic/releaseDynamic", "user_id", me, "images", "http://127.0.0.1/a.jpg;http://127.0.0.1/b.jpg", "text", "");
        // With this key set to 1, the VIP entry counts as already opened, so its red dot is
        // expected hidden. The who-sees-me key is left unset, so that dot shows.
        ACache.get(app).put("checkeyredpointvip", "1");
        startService();
        signIn(me);

        MainHuanxinActivity activity = start(MainHuanxinActivity.class, null);
        activity.findViewById(R.id.tv_tab_me).performClick();
        idle();
        RecyclerView thumbs = activity.findViewById(R.id.rel_dynamic_pics);
        // The thumbnails adapter can still be null while polling starts, hence the null check
        // before getItemCount.
        waitUntil("my page", () -> text(activity, R.id.tv_show_coin_text).equals("余额 88浅调币")
                && text(activity, R.id.tv_follow_num).equals("1") && text(activity, R.id.tv_fans_num).equals("1")
                && thumbs.getAdapter() != null && thumbs.getAdapter().getItemCount() == 2);
        assertEquals("我自己", text(activity, R.id.tv_nickanme));
        // The id label is the user id prefixed with "ID: ".
        assertEquals("ID: " + me, text(activity, R.id.tv_userid));
        assertEquals("0", text(activity, R.id.tv_friend_num));
        // no signature set: none is shown
        assertEquals(View.GONE, activity.findViewById(R.id.tv_personwords).getVisibility());
        // red dots only for screens never opened
        assertEquals(View.GONE, activity.findViewById(R.id.iv_redpoint_vip).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_redpoint_whoseeme).getVisibility());

        // a new post with a picture reloads the thumbnails (PostDynamicActivity's signal)
        call(me, "userDynamic/releaseDynamic", "user_id", me, "images", "http://127.0.0.1/c.jpg", "text", "");
        // Posting true on the "updatemypagedata" channel is what makes the page reload, taking the
        // thumbnail count from 2 to 3.
        LiveDataBus.get().with("updatemypagedata", Boolean.class).postValue(true);
        waitUntil("thumbnails reloaded", () -> thumbs.getAdapter().getItemCount() == 3);

        // each entry opens its screen
        assertEquals("好友", open(activity, R.id.lin_go_userlist_friend).getStringExtra("userlistkey"));
        assertEquals("关注", open(activity, R.id.lin_focus).getStringExtra("userlistkey"));
        assertEquals("粉丝", open(activity, R.id.lin_fensi).getStringExtra("userlistkey"));
        Intent groups = open(activity, R.id.lin_qunzu);
        assertEquals(UserFriendListContainsActivity.class.getName(), groups.getComponent().getClassName());
        assertEquals("群组", groups.getStringExtra("userlistkey"));
        assertEquals(SettingHostActivity.class.getName(), open(activity, R.id.lin_setting).getComponent().getClassName());
        assertEquals(MyPocketActivity.class.getName(), open(activity, R.id.lin_my_pocket).getComponent().getClassName());
        assertEquals(FillVipActivity.class.getName(), open(activity, R.id.lin_vip_host).getComponent().getClassName());
        assertEquals(PostDynamicActivity.class.getName(), open(activity, R.id.lin_post_dynamic).getComponent().getClassName());
        Intent posts = open(activity, R.id.lin_person_dynaimc);
        assertEquals(UserDynamicActivity.class.getName(), posts.getComponent().getClassName());
        Intent profile = open(activity, R.id.lin_user_doc_contains);
        assertEquals(UserModifyActivity.class.getName(), profile.getComponent().getClassName());
        // The profile editor receives the signed-in user's id.
        assertEquals(me, profile.getStringExtra("intentdatastring"));
        assertEquals(WhoseemeActivity.class.getName(), open(activity, R.id.lin_who_loveme).getComponent().getClassName());
        // Opening WhoseemeActivity marks that screen as seen; after the wait its red dot must be
        // gone.
        idleFor(600);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_redpoint_whoseeme).getVisibility());
    }

    @Test
    public void followCountIsNewOnReturnToTheTab() throws Exception {
        String me = newUser("13400000011", "我自己");
        String other = newUser("13400000012", "她");
        startService();
        signIn(me);
        MainHuanxinActivity activity = start(MainHuanxinActivity.class, null);
        activity.findViewById(R.id.tv_tab_me).performClick();
        waitUntil("my page", () -> text(activity, R.id.tv_follow_num).equals("0"));

        // on another tab, her page is opened and followed, then the user comes back
        activity.findViewById(R.id.tv_tab_index).performClick();
        // intentdatastring is the page owner and intentdatavisitid is the viewer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHost2Activity.class)
                .putExtra("intentdatastring", other).putExtra("intentdatavisitid", me);
        UserHost2Activity page = start(UserHost2Activity.class, intent);
        // Waits until the follow label is filled, which is taken as the page having loaded before
        // the follow click.
        waitUntil("her page", () -> text(page, R.id.tv_focus_text).length() > 0);
        page.findViewById(R.id.lin_foucs).performClick();
        waitUntil("followed", () -> backend.follows(me, other));
        // Finishing the page stands for going back, so the count of 1 has to come from the tab
        // being shown again.
        page.finish();
        activity.findViewById(R.id.tv_tab_me).performClick();
        waitUntil("new follow count", () -> text(activity, R.id.tv_follow_num).equals("1"));
    }
}
