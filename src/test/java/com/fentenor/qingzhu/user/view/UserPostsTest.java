/*
 * Publishes a post with one picture through the posting screen, then works the posts list first as
 * the post's owner and then as a visitor, checking each step in the backend. The same list
 * activity serves both cases: started with my id, a row's menu leads to deletion; started with
 * another user's id, it leads to a report. The pop-ups are reached through the activity's
 * showSelectOpsPopuWindow, showDeletePopuWindow and showJubaoDialogFragment fields, which the test
 * polls until they are set.
 */
package com.fentenor.qingzhu.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.support.AppTestBase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posting with a picture (uploaded to OSS), then my posts list, where I delete it; another user's post is reported. */
@RunWith(RobolectricTestRunner.class)
public class UserPostsTest extends AppTestBase {

    @Test
    public void postWithPictureListDeleteAndReportAnother() throws Exception {
        signIn("13800000031", "我");
        startService();

        PostDynamicActivity post = start(PostDynamicActivity.class, null);
        post.findViewById(R.id.tv_right).performClick();
        // Posting with neither text nor picture is refused with the "发布动态不能为空" toast.
        assertTrue(toastShown("发布动态不能为空"));

        ((EditText) post.findViewById(R.id.edt_other_reason)).setText("今天天气真好");
        // The picked image arrives through onActivityResult under request code 188, as though from
        // the picture selector; the picture list then shows two rows for the one image.
        post.onActivityResult(188, Activity.RESULT_OK, pickerResult(imageFile("sky.png")));
        RecyclerView pics = post.findViewById(R.id.recyle_contents);
        assertTrue(waitUntil(() -> pics.getAdapter().getItemCount() == 2, 3000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-click guard
        post.findViewById(R.id.tv_right).performClick();
        // The post counts as made once the backend holds one post id for me and the screen has
        // finished. The single uploaded key is the picture.
        assertTrue(waitUntil(() -> backend.postUuidsOf(me).size() == 1, 10000));
        assertTrue(waitUntil(post::isFinishing, 3000));
        assertEquals(1, backend.uploadedKeys().size());

        // my posts: the one just made, with its uploaded picture
        Intent intent = new Intent(ctx(), UserDynamicActivity.class);
        intent.putExtra("intentdatastring", me);
        // Started with my own id under "intentdatastring", so the page lists my posts under the
        // nickname "我" given at signIn.
        UserDynamicActivity mine = start(UserDynamicActivity.class, intent);
        RecyclerView list = mine.findViewById(R.id.recycleView);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        View item = row(list, 0);
        assertEquals("今天天气真好", ((TextView) item.findViewById(R.id.tv_words)).getText().toString());
        assertEquals("我", ((TextView) mine.findViewById(R.id.tv_nickanme)).getText().toString());

        // delete it through the row's menu and the confirmation
        item.findViewById(R.id.rel_more).performClick();
        // The row's more button opens the operations pop-up. Its delete item opens a second,
        // confirmation pop-up, whose own tv_delete confirms. Neither wait is asserted, so a pop-up
        // that never appears surfaces as a null pointer on the following line.
        waitUntil(() -> mine.showSelectOpsPopuWindow != null, 2000);
        mine.showSelectOpsPopuWindow.getRoot().findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> mine.showDeletePopuWindow != null, 2000);
        mine.showDeletePopuWindow.getRoot().findViewById(R.id.tv_delete).performClick();
        // The deletion is done once the backend holds no post id for me.
        assertTrue(waitUntil(() -> backend.postUuidsOf(me).isEmpty(), 5000));

        // another user's post offers a report instead
        String other = newUser("13800000032", "别人");
        // The other account's post is released straight on the backend at position 0, 0; the list
        // below is opened by user id.
        call(other, "userDynamic/releaseDynamic", "user_id", other, "images", "", "video", "", "text", "广告", "lng", "0", "lat", "0");
        Intent theirs = new Intent(ctx(), UserDynamicActivity.class);
        theirs.putExtra("intentdatastring", other);
        UserDynamicActivity page = start(UserDynamicActivity.class, theirs);
        RecyclerView posts = page.findViewById(R.id.recycleView);
        assertTrue(waitUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1, 5000));
        row(posts, 0).findViewById(R.id.rel_more).performClick();
        waitUntil(() -> page.showSelectOpsPopuWindow != null, 2000);
        // On someone else's post the same menu's tv_jubao item is used. The wait requires both the
        // report fragment and its dialog before the dialog is read.
        page.showSelectOpsPopuWindow.getRoot().findViewById(R.id.tv_jubao).performClick();
        waitUntil(() -> page.showJubaoDialogFragment != null && page.showJubaoDialogFragment.getDialog() != null, 2000);
        android.app.Dialog report = page.showJubaoDialogFragment.getDialog();
        row(report.findViewById(R.id.recyle_text_content), 1).findViewById(R.id.rel_contains).performClick();
        ((EditText) report.findViewById(R.id.edt_other_reason)).setText("广告");
        report.findViewById(R.id.tv_post).performClick();
        assertTrue(waitUntil(() -> !backend.reports().isEmpty(), 5000));
        // The stored report must carry kind "dynamic" and the uuid of the other account's only
        // post.
        assertEquals("dynamic", backend.reports().get(0).get("kind"));
        assertEquals(backend.postUuidsOf(other).get(0), backend.reports().get(0).get("uuid"));
    }
}
