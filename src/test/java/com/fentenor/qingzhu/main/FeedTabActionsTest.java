/*
 * Drives the feed tab of MainHuanxinActivity against the test backend. Two users post, the reader
 * signs in, and the test clicks row controls in the recommended and nearby FragmentDynamic pages,
 * then polls the backend until each action is stored. The steps depend on each other's state: the
 * follow control is clicked twice on the same row, a report needs the ops popup and then the
 * dialog, and a delete needs the ops popup and then a confirming popup.
 */
package com.fentenor.qingzhu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.main.view.fragments.FragmentDynamic;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.user.view.PostDynamicActivity;
import com.fentenor.qingzhu.user.view.fragment.ShowJubaoDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Feed tab: the row actions answered by MainHuanxinActivity (praise, follow, unfollow, report, delete) and the post button. */
@RunWith(RobolectricTestRunner.class)
public class FeedTabActionsTest extends AppTestBase {

    /**
     * The list is looked up through the fragment's view each time, so this may only be called once
     * the fragment has created its view, since getView() is null before that.
     */
    private static RecyclerView list(FragmentDynamic f) {
        return f.getView().findViewById(R.id.recycleView);
    }

    /**
     * Reads praiseState from the post detail fetched with the reader as visit_id, so it tells
     * whether this user has praised the post. It throws if the response lacks info or
     * userDynamicDetail.
     */
    private static boolean praised(String me, String uuid) throws Exception {
        return call(me, "userDynamic/getUserReplyList", "uuid", uuid, "visit_id", me, "pageNum", "1", "pageSize", "10")
                .getAsJsonObject("info").getAsJsonObject("userDynamicDetail").get("praiseState").getAsBoolean();
    }

    @Test
    public void rowActionsReachTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The two positions are close together, and the nearby page later expects both posts.
        String me = backend.createUser("13700000001", "123456", "读者", "男", "武汉市");
        String author = backend.createUser("13700000002", "123456", "作者", "女", "武汉市");
        backend.setPosition(me, 114.30, 30.60);
        backend.setPosition(author, 114.31, 30.61);
        call(author, "userDynamic/releaseDynamic", "user_id", author, "text", "春天来了", "lng", "114.31", "lat", "30.61");
        call(me, "userDynamic/releaseDynamic", "user_id", me, "text", "我的动态", "lng", "114.30", "lat", "30.60");
        String post = backend.postUuidsOf(author).get(0);
        startService();
        signIn(me);

        MainHuanxinActivity activity = start(MainHuanxinActivity.class, null);
        activity.findViewById(R.id.tv_tab_dynamic).performClick();
        // Lets the tab switch settle before fragments() collects the pager's pages. pages.get(0)
        // is used as the recommended page and get(1) as the nearby page.
        idleFor(300);
        List<FragmentDynamic> pages = fragments(activity.getSupportFragmentManager(), FragmentDynamic.class);
        FragmentDynamic recommend = pages.get(0);
        // Two posts exist but exactly one row is expected here, and every row-0 action below
        // targets that row as the author's post.
        waitUntil("recommended posts", () -> list(recommend).getAdapter().getItemCount() == 1);

        // praise, follow, unfollow
        row(list(recommend), 0).findViewById(R.id.lin_select_praise).performClick();
        // The waitUntil predicate cannot throw the query's checked Exception, so it is wrapped in
        // a RuntimeException and ends the wait as a failure.
        waitUntil("praise stored", () -> {
            try {
                return praised(me, post);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        row(list(recommend), 0).findViewById(R.id.lin_foucs).performClick();
        waitUntil("follow stored", () -> backend.follows(me, author));
        // The second click on the same control is expected to undo the follow, so it only runs
        // after the follow is confirmed stored.
        row(list(recommend), 0).findViewById(R.id.lin_foucs).performClick();
        waitUntil("unfollow stored", () -> !backend.follows(me, author));

        // more on another's post: report only; an empty report is refused
        row(list(recommend), 0).findViewById(R.id.rel_more).performClick();
        idle();
        // The latest popup is the row's ops menu; on another user's post its delete entry must be
        // hidden.
        PopupWindow ops = shadowOf(app).getLatestPopupWindow();
        assertEquals(View.GONE, ops.getContentView().findViewById(R.id.tv_delete).getVisibility());
        ops.getContentView().findViewById(R.id.tv_jubao).performClick();
        idle();
        // The report dialog is found with its class name as the fragment tag.
        DialogFragment jubao = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ShowJubaoDialogFragment.class.getName());
        View form = jubao.getView();
        // Sending before a reason is picked must only raise the toast; the later size()==1 check
        // confirms that no report was stored by this click.
        form.findViewById(R.id.tv_post).performClick();
        waitToast("请选择举报类型");
        RecyclerView reasons = form.findViewById(R.id.recyle_text_content);
        // Row 0 of the reason list picks the first report type, which the backend stores as the
        // reportType checked below.
        row(reasons, 0).findViewById(R.id.rel_contains).performClick();
        ((EditText) form.findViewById(R.id.edt_other_reason)).setText("一直发广告");
        form.findViewById(R.id.tv_post).performClick();
        waitUntil("report stored", () -> backend.reports().size() == 1);
        Map<String, String> report = backend.reports().get(0);
        assertEquals("dynamic", report.get("kind"));
        assertEquals(post, report.get("uuid"));
        // report_id holds the post author's id, not the reporter's.
        assertEquals(author, report.get("report_id"));
        assertEquals("色情污秽或低俗内容", report.get("reportType"));

        // nearby posts hold my own: more → delete → confirm
        ((ViewPager) activity.findViewById(R.id.viewpager_fragment3)).setCurrentItem(1);
        FragmentDynamic nearby = pages.get(1);
        waitUntil("nearby posts", () -> list(nearby).getAdapter().getItemCount() == 2);
        // The order of the nearby rows is not fixed, so the index of the reader's own post is
        // found by comparing item 0's uuid with the reader's only post: if they match it is 0,
        // otherwise 1.
        int mine = backend.postUuidsOf(me).get(0).equals(((com.fentenor.qingzhu.main.module.DynamicModule)
                ((com.fentenor.qingzhu.main.adapter.DynamicListAdapter) list(nearby).getAdapter()).getItem(0)).getUuid()) ? 0 : 1;
        row(list(nearby), mine).findViewById(R.id.rel_more).performClick();
        idle();
        ops = shadowOf(app).getLatestPopupWindow();
        ops.getContentView().findViewById(R.id.tv_delete).performClick();
        idle();
        // The first delete click opens a confirming popup whose button reuses the tv_delete id, so
        // the same lookup is done on the newest popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        waitUntil("post deleted", () -> backend.postUuidsOf(me).isEmpty());
        // After the deletion the nearby list is expected to drop from two rows to one without the
        // test reloading it.
        waitUntil("nearby list refreshed", () -> list(nearby).getAdapter().getItemCount() == 1);

        // the post button opens the editor
        activity.findViewById(R.id.img_post_edit).performClick();
        // getNextStartedActivity pops the next recorded start, and only the intent's target class
        // is checked.
        assertEquals(PostDynamicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The author's post must survive the reader's report.
        assertTrue(backend.postUuidsOf(author).contains(post));
    }
}
