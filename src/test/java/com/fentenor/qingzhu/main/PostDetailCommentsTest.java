/*
 * Runs DynamicDetailActivity against the test backend. A third user gives the author's post one
 * comment and one nested reply through direct API calls; then the reader signs in, opens the post
 * and works the comment box, the reply lists, praise, report and delete. One input box serves both
 * new comments and replies: clicking a reply or comment row before send() sets what the next send
 * targets, so the click, idle and send steps must stay in that order. Backend state is read back
 * with detail() and replyCount(), and waitBackend() adapts these throwing queries to waitUntil.
 */
package com.fentenor.qingzhu.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.main.adapter.CommentAdapter;
import com.fentenor.qingzhu.main.module.CommentModule;
import com.fentenor.qingzhu.main.view.DynamicDetailActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.user.view.fragment.ShowJubaoDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Post detail: comments, replies to a comment and to a reply, a new comment, praise, report, delete own post. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailCommentsTest extends AppTestBase {

    /**
     * Returns the info object of the post's first page of ten comments as seen by the given user.
     * It holds totalCount, userReplyList and userDynamicDetail.
     */
    private static JsonObject detail(String me, String uuid) throws Exception {
        return call(me, "userDynamic/getUserReplyList", "uuid", uuid, "visit_id", me, "pageNum", "1", "pageSize", "10")
                .getAsJsonObject("info");
    }

    /**
     * totalCount counts every reply under the comment, including replies to replies, as the 1 to 2
     * to 3 sequence below relies on.
     */
    private static int replyCount(String me, String commentId) throws Exception {
        return call(me, "userDynamic/getReplyMessageList", "reply_id", commentId, "pageNum", "1", "pageSize", "10")
                .getAsJsonObject("info").get("totalCount").getAsInt();
    }

    /**
     * Same shape as a waitUntil condition, but it may throw checked exceptions.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    /**
     * An exception from the check is rethrown unchecked, so the wait ends with a failure instead
     * of treating it as false.
     */
    private static void waitBackend(String what, Check check) throws InterruptedException {
        waitUntil(what, () -> {
            try {
                return check.ok();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * The post uuid is passed in intentdatastring.
     */
    private static DynamicDetailActivity open(String uuid) {
        return start(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("intentdatastring", uuid));
    }

    /**
     * The text is set before the send click; whether it becomes a comment or a reply depends on
     * the row clicked last.
     */
    private static void send(DynamicDetailActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edit_coment_content)).setText(text);
        activity.findViewById(R.id.tv_post_comment).performClick();
    }

    @Test
    public void commentsRepliesPraiseReportAndDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = backend.createUser("13600000001", "123456", "读者", "男", "武汉市");
        String author = backend.createUser("13600000002", "123456", "作者", "女", "武汉市");
        String other = backend.createUser("13600000003", "123456", "路人", "男", "武汉市");
        call(author, "userDynamic/releaseDynamic", "user_id", author, "text", "春天来了");
        call(me, "userDynamic/releaseDynamic", "user_id", me, "text", "我的动态");
        String post = backend.postUuidsOf(author).get(0);
        // The comment comes from a third user, so it is not the reader's own; its id is then read
        // from the first entry of userReplyList.
        call(other, "userDynamic/replyDynamic", "uuid", post, "text", "第一条评论", "user_id", other, "nickname", "路人", "userlogo", "");
        String comment = detail(other, post).getAsJsonArray("userReplyList").get(0).getAsJsonObject().get("id").getAsString();
        // Seeds the single reply that the comment shows when its replies are expanded.
        call(other, "userDynamic/applyReplyMessage", "reply_id", comment, "target_id", other, "target_nickname", "路人",
                "post_id", author, "post_nickname", "作者", "post_userlogo", "", "replyType", "0", "text", "楼中楼");
        startService();
        signIn(me);

        DynamicDetailActivity activity = open(post);
        RecyclerView comments = activity.findViewById(R.id.recycl_comments);
        // contentEquals compares against the TextView's CharSequence, which need not be a String.
        waitUntil("post and comments", () -> "春天来了".contentEquals(((TextView) activity.findViewById(R.id.tv_words)).getText())
                && comments.getAdapter().getItemCount() == 1);

        // an empty comment is refused
        send(activity, "  ");
        waitToast("评论不能为空");

        // a new comment; the list reloads
        send(activity, "写得好");
        waitBackend("new comment", () -> detail(me, post).get("totalCount").getAsInt() == 2);
        waitUntil("comments reloaded", () -> comments.getAdapter().getItemCount() == 2);

        // the first comment's replies, a reply to that reply, then a reply to the comment itself
        int first = "第一条评论".equals(((CommentModule) ((CommentAdapter) comments.getAdapter()).getItem(0)).getText()) ? 0 : 1;
        View commentRow = row(comments, first);
        // lin_look_more expands the replies inside that row, and its nested list then holds the
        // one seeded reply.
        commentRow.findViewById(R.id.lin_look_more).performClick();
        RecyclerView replies = commentRow.findViewById(R.id.recycl_recall);
        waitUntil("replies", () -> replies.getAdapter().getItemCount() == 1);
        row(replies, 0).findViewById(R.id.rel_contains).performClick();
        idle();
        send(activity, "回复楼中楼");
        // The count going from 1 to 2 shows the reply was filed under the original comment rather
        // than as a new top-level comment.
        waitBackend("reply to a reply", () -> replyCount(me, comment) == 2);
        row(comments, first).findViewById(R.id.rel_contains).performClick();
        idle();
        send(activity, "回复评论");
        waitBackend("reply to the comment", () -> replyCount(me, comment) == 3);
        // Index 1 is expected to hold the reply that was sent to the nested reply.
        JsonObject sub = call(me, "userDynamic/getReplyMessageList", "reply_id", comment, "pageNum", "1", "pageSize", "10")
                .getAsJsonObject("info").getAsJsonArray("replyMessageList").get(1).getAsJsonObject();
        assertEquals("回复楼中楼", sub.get("text").getAsString());

        // praise
        activity.findViewById(R.id.lin_select_praise).performClick();
        waitBackend("praise", () -> detail(me, post).getAsJsonObject("userDynamicDetail").get("praiseState").getAsBoolean());

        // report through the ops popup
        activity.findViewById(R.id.rel_more).performClick();
        // Opening the activity's own more button and then its report entry brings up the report
        // dialog, found by its class-name tag.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_jubao).performClick();
        idle();
        DialogFragment jubao = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ShowJubaoDialogFragment.class.getName());
        row(jubao.getView().findViewById(R.id.recyle_text_content), 0).findViewById(R.id.rel_contains).performClick();
        ((EditText) jubao.getView().findViewById(R.id.edt_other_reason)).setText("低俗");
        jubao.getView().findViewById(R.id.tv_post).performClick();
        waitUntil("report", () -> backend.reports().size() == 1);
        Map<String, String> report = backend.reports().get(0);
        assertEquals("dynamic", report.get("kind"));
        assertEquals(post, report.get("uuid"));
        // report_id is the author's id, not the reporter's.
        assertEquals(author, report.get("report_id"));

        // my own post: delete, and the screen closes
        String mine = backend.postUuidsOf(me).get(0);
        // A second detail activity is opened on the reader's own post, where the popup offers
        // delete.
        DynamicDetailActivity own = open(mine);
        waitUntil("own post", () -> "我的动态".contentEquals(((TextView) own.findViewById(R.id.tv_words)).getText()));
        own.findViewById(R.id.rel_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        idle();
        // The confirming popup reuses the tv_delete id.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        // The delete passes only when the post is gone from the backend and this screen is
        // finishing.
        waitUntil("deleted and closed", () -> backend.postUuidsOf(me).isEmpty() && own.isFinishing());
    }
}
