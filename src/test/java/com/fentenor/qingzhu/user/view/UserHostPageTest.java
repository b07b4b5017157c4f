/*
 * Drives another user's profile screen end to end under Robolectric. Accounts and profile fields
 * are seeded in the backend first, then the test reads what the screen shows and what reached the
 * backend after each click. openPage is the way in: it starts the page for a given owner, with the
 * signed-in user as visitor, and holds until both action buttons have their labels. dialog finds
 * an open dialog fragment by class, so the friend-request and report forms can be filled through
 * their own views. The tab test builds the pager adapter inside a bare host activity instead of
 * the full page, and sets Constant.baseData's position so nearby posts can be matched.
 */
package com.fentenor.qingzhu.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.message.hyphenate.chat.activity.ChatActivity;
import com.fentenor.qingzhu.user.adapter.UserHostPageAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Map;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another user's page: profile, follow, friend request, report with a screenshot, chat once friends; the 资料/动态 tabs. */
@RunWith(RobolectricTestRunner.class)
public class UserHostPageTest extends AppTestBase {

    /**
     * Puts the page owner's id under "intentdatastring" and the visitor (me) under
     * "intentdatavisitid". It then waits until the request button has text other than "异常" (error)
     * and the follow button has any text, which the tests take as the profile having loaded. The
     * wait's result is not checked, so a slow load shows up later as a failing assertion rather
     * than here.
     */
    private UserHost2Activity openPage(String userid) throws Exception {
        Intent intent = new Intent(ctx(), UserHost2Activity.class);
        intent.putExtra("intentdatastring", userid);
        intent.putExtra("intentdatavisitid", me);
        UserHost2Activity page = start(UserHost2Activity.class, intent);
        TextView request = page.findViewById(R.id.tv_request_show);
        TextView focus = page.findViewById(R.id.tv_focus_text);
        waitUntil(() -> request.getText().length() > 0 && !request.getText().toString().equals("异常")
                && focus.getText().length() > 0, 5000);
        return page;
    }

    /**
     * Looks only at fragments added directly to the activity's support fragment manager and
     * returns the first one that is an instance of cls, or null when there is none. If two dialogs
     * of the same class are present, it gives back whichever the manager lists first.
     */
    private static DialogFragment dialog(AppCompatActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (DialogFragment) f;
        return null;
    }

    @Test
    public void profileFollowFriendRequestReportAndChat() throws Exception {
        signIn("13800000001", "我");
        String other = newUser("13800000002", "小竹");
        backend.setProfileField(other, "info", "爱旅行");
        // "旅行,电影" is two comma-separated labels, which the tag list must show as two rows.
        backend.setProfileField(other, "lable", "旅行,电影");
        startService();

        UserHost2Activity page = openPage(other);
        assertEquals("小竹", ((TextView) page.findViewById(R.id.tv_nickanme)).getText().toString());
        assertEquals("深圳", ((TextView) page.findViewById(R.id.tv_city_show)).getText().toString());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycle_tags)).getAdapter().getItemCount());
        // "申请好友" (request friendship) and "关注" (follow) are the states for a stranger whom the
        // visitor neither follows nor has asked.
        assertEquals("申请好友", ((TextView) page.findViewById(R.id.tv_request_show)).getText().toString());
        assertEquals("关注", ((TextView) page.findViewById(R.id.tv_focus_text)).getText().toString());

        // follow
        page.findViewById(R.id.lin_foucs).performClick();
        // The click only sends the request; waitUntil polls the backend for up to five seconds
        // until the follow from me to other is recorded.
        assertTrue(waitUntil(() -> backend.follows(me, other), 5000));

        // friend request: an empty message is refused, a real one reaches the backend
        page.findViewById(R.id.lin_request_friend).performClick();
        // The wait lets the dialog fragment be added before getDialog is read on the next line,
        // which has no null check.
        waitUntil(() -> dialog(page, com.fentenor.qingzhu.user.view.fragment.ShowrequestFriendDialogFragment.class) != null, 2000);
        Dialog request = dialog(page, com.fentenor.qingzhu.user.view.fragment.ShowrequestFriendDialogFragment.class).getDialog();
        // Confirming while the input is still empty must be refused with the "请输入好友申请" toast; only
        // the second confirm, after text is entered, must reach the backend.
        request.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toastShown("请输入好友申请"));
        ((EditText) request.findViewById(R.id.edit_input)).setText("你好，交个朋友");
        request.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitUntil(() -> backend.hasFriendRequest(me, other), 5000));
        TextView state = page.findViewById(R.id.tv_request_show);
        // Once the request is stored, the page's button must switch to "已申请" (applied); this is
        // polled on its own for up to three seconds.
        assertTrue(waitUntil(() -> state.getText().toString().equals("已申请"), 3000));

        // report with one screenshot, picked through the picture selector's result
        page.findViewById(R.id.rel_jubao).performClick();
        waitUntil(() -> dialog(page, com.fentenor.qingzhu.user.view.fragment.ShowJubaoDialogFragment.class) != null, 2000);
        Dialog report = dialog(page, com.fentenor.qingzhu.user.view.fragment.ShowJubaoDialogFragment.class).getDialog();
        RecyclerView reasons = report.findViewById(R.id.recyle_text_content);
        // Row 1 of the reason list is the one the backend records as "广告及垃圾信息", which the
        // reportType assertion below ties to that position.
        row(reasons, 1).findViewById(R.id.rel_contains).performClick();
        ((EditText) report.findViewById(R.id.edt_other_reason)).setText("发广告");
        String shot = imageFile("shot1.png");
        // The picture selector is never opened: its result, an intent naming the one image file,
        // is handed straight to the activity's onActivityResult under request code 188.
        page.onActivityResult(188, Activity.RESULT_OK, pickerResult(shot));
        RecyclerView pics = report.findViewById(R.id.recyle_pic_contents);
        // One picked screenshot must take the picture list to two rows.
        assertTrue(waitUntil(() -> pics.getAdapter().getItemCount() == 2, 3000));
        report.findViewById(R.id.tv_post).performClick();
        // The report and its upload get up to ten seconds, the longest wait in this test.
        assertTrue(waitUntil(() -> !backend.reports().isEmpty(), 10000));
        Map<String, String> r = backend.reports().get(0);
        assertEquals(other, r.get("report_id"));
        assertEquals("广告及垃圾信息", r.get("reportType"));
        assertEquals("发广告", r.get("reportInfo"));
        String url = r.get("filePath");
        // The file path must be an object address on the backend's OSS endpoint under its bucket.
        // For endpoint E and bucket B, a value E/B/x.png passes, and the next line cuts it from
        // "B/" on, giving the key B/x.png, which must be among the uploaded objects.
        assertTrue(url, url.startsWith(backend.ossEndpoint() + "/" + backend.bucketName() + "/"));
        assertTrue(backend.uploaded(url.substring(url.indexOf(backend.bucketName() + "/"))) != null);

        // a report without a screenshot goes straight to the backend
        waitUntil(() -> false, 1000);
        page.findViewById(R.id.rel_jubao).performClick();
        // A fixed 300 ms for the new report dialog to be added, since it is looked up below
        // without a null check.
        waitUntil(() -> false, 300);
        Dialog plain = dialog(page, com.fentenor.qingzhu.user.view.fragment.ShowJubaoDialogFragment.class).getDialog();
        // Row 3 is a different reason. With no picture picked, no upload happens and filePath is
        // stored as an empty string.
        row(plain.findViewById(R.id.recyle_text_content), 3).findViewById(R.id.rel_contains).performClick();
        ((EditText) plain.findViewById(R.id.edt_other_reason)).setText("骂人");
        plain.findViewById(R.id.tv_post).performClick();
        assertTrue(waitUntil(() -> backend.reports().size() == 2, 5000));
        assertEquals("", backend.reports().get(1).get("filePath"));

        // once the other user accepts, the button starts a chat
        call(other, "userRelation/applyThrough", "user_id", other, "friend_id", me);
        // A second page is opened so both labels come from a new load; the follow made earlier
        // must now read "已关注" (followed).
        UserHost2Activity again = openPage(other);
        assertEquals("发起聊天", ((TextView) again.findViewById(R.id.tv_request_show)).getText().toString());
        assertEquals("已关注", ((TextView) again.findViewById(R.id.tv_focus_text)).getText().toString());
        again.findViewById(R.id.lin_request_friend).performClick();
        // As friends, the request button starts ChatActivity. Robolectric records the started
        // intent rather than running the activity, so the test reads it with
        // getNextStartedActivity.
        Intent chat = shadowOf(again).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void aCityWithoutProvinceStillFillsThePage() throws Exception {
        signIn("13800000021", "我");
        String other = newUser("13800000022", "小竹");
        // Only the city is set on this account, with no province, and the page must still fill the
        // city, the two tags and the friend button.
        backend.setProfileField(other, "city", "深圳");
        backend.setProfileField(other, "lable", "旅行,电影");
        startService();

        UserHost2Activity page = openPage(other);
        assertEquals("深圳", ((TextView) page.findViewById(R.id.tv_city_show)).getText().toString());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycle_tags)).getAdapter().getItemCount());
        assertEquals("申请好友", ((TextView) page.findViewById(R.id.tv_request_show)).getText().toString());
    }

    @Test
    public void profileTabsShowBodyDataVisitorsAndNearbyPosts() throws Exception {
        signIn("13800000011", "我");
        String visitor = newUser("13800000012", "来访者");
        backend.setProfileField(visitor, "userlogo", "http://127.0.0.1/logo-v.png");
        // the visitor opens my page: the backend keeps a footprint
        call(visitor, "qingzhu/getUserInfo", "user_id", me, "visit_id", visitor);

        // a post of mine near where I am, for the 动态 tab
        call(me, "userDynamic/releaseDynamic", "user_id", me, "images", "", "video", "", "text", "附近的动态",
                "lng", "114.05", "lat", "22.54");
        // The device position is set to the same 114.05, 22.54 the post was released at, so the 动态
        // tab, which lists posts near the viewer, finds exactly that one post.
        Constant.baseData.setLng(114.05);
        Constant.baseData.setLat(22.54);

        // the pager adapter made for the page's 资料/动态 tabs
        AppCompatActivity host = start(AppCompatActivity.class, null);
        // The adapter runs in a bare AppCompatActivity whose only view is a ViewPager. The pager
        // gets R.id.viewpager so the fragment pages have a container id to be added under.
        ViewPager pager = new ViewPager(host);
        pager.setId(R.id.viewpager);
        host.setContentView(pager);
        UserHostPageAdapter tabs = new UserHostPageAdapter(host.getSupportFragmentManager());
        pager.setAdapter(tabs);
        // The first page's view must exist before setUserData fills it and before its views are
        // read.
        waitUntil(() -> tabs.getItem(0).getView() != null, 2000);
        tabs.setUserData(profileOf(me));
        // getItem(0) is read again after setUserData, and its view is used directly, so the
        // adapter must return the same fragment each time rather than a new one that has no view
        // yet.
        Fragment doc = tabs.getItem(0);
        // "身高:175cm" and "地区:深圳" are the height and region lines built from my own profile as
        // profileOf returns it.
        assertEquals("身高:175cm", ((TextView) doc.getView().findViewById(R.id.tv_height)).getText().toString());
        assertEquals("地区:深圳", ((TextView) doc.getView().findViewById(R.id.tv_city)).getText().toString());
        RecyclerView visitors = doc.getView().findViewById(R.id.recyl_visit_users);
        // One visitor, from the getUserInfo call made above; the recycl_huizhang list must stay
        // empty.
        assertTrue(waitUntil(() -> visitors.getAdapter().getItemCount() == 1, 5000));
        assertEquals(0, ((RecyclerView) doc.getView().findViewById(R.id.recycl_huizhang)).getAdapter().getItemCount());

        RecyclerView feed = tabs.getItem(1).getView().findViewById(R.id.recycleView);
        // The 动态 tab's adapter may be set late, so the condition checks it for null before
        // counting the one nearby post.
        assertTrue(waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1, 5000));
    }
}
