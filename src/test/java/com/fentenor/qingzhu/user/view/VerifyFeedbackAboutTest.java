/*
 * Exercises three user screens against the test backend. The licence verification tab needs two
 * photos before it posts, and then shows the application's state. On the feedback screen, the
 * picture upload fails once against an unreachable endpoint and succeeds on the next post. The
 * about page has two rows that start WebActivity with their own titles. Pictures are fed straight
 * into each screen's onActivityResult.
 */
package com.fentenor.qingzhu.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.user.view.fragment.CheckPicFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Licence verification with two photos, feedback with a picture, the about page's web pages. */
@RunWith(RobolectricTestRunner.class)
public class VerifyFeedbackAboutTest extends AppTestBase {

    @Test
    public void licenceVerificationUploadsBothSidesAndIsUnderReview() throws Exception {
        signIn("13800000041", "我");
        CheckPic2Activity screen = start(CheckPic2Activity.class, null);
        // A false condition makes waitUntil only idle, here for 300 ms before the pager's fragment
        // is read.
        waitUntil(() -> false, 300);
        // the 行驶证 (vehicle licence) tab
        CheckPicFragment idCard = (CheckPicFragment) screen.checkPicPageAdapter.getItem(1);
        // Posting with no photos is refused with the front-side toast.
        idCard.tv_post_pics.performClick();
        assertTrue(toastShown("请上传照片正面"));

        int uploadsBefore = backend.uploadedKeys().size();
        RecyclerView slots = idCard.getView().findViewById(R.id.recycle);
        // Each of the two slots is clicked and then given its own image, id0.png or id1.png; the
        // short idles let the click and the result settle.
        for (int slot = 0; slot < 2; slot++) {
            row(slots, slot).findViewById(R.id.rel_showadtlast).performClick();
            waitUntil(() -> false, 100);
            screen.onActivityResult(188, Activity.RESULT_OK, pickerResult(imageFile("id" + slot + ".png")));
            waitUntil(() -> false, 100);
        }
        idCard.tv_post_pics.performClick();
        // After posting, the button text must turn to 审核通过 within 10000 ms, and the backend must
        // hold exactly two new keys, one per side.
        assertTrue(waitUntil(() -> "审核通过".equals(idCard.tv_post_pics.getText().toString()), 10000));
        assertEquals(uploadsBefore + 2, backend.uploadedKeys().size());

        // opened again, the backend has the application under review
        CheckPic2Activity again = start(CheckPic2Activity.class, null);
        CheckPicFragment reopened = (CheckPicFragment) again.checkPicPageAdapter.getItem(1);
        assertTrue(waitUntil(() -> "审核中".equals(reopened.tv_post_pics.getText().toString()), 5000));
    }

    @Test
    public void feedbackWithAPicture() throws Exception {
        signIn("13800000042", "我");
        startService();
        FadeBackActivity screen = start(FadeBackActivity.class, null);
        screen.findViewById(R.id.tv_post).performClick();
        // Posting an empty form is refused with a toast asking for a description.
        assertTrue(toastShown("请详情描述问题"));

        RecyclerView types = screen.findViewById(R.id.recyle_type);
        row(types, 1).findViewById(R.id.rel_contains).performClick();
        ((EditText) screen.findViewById(R.id.edit_content)).setText("发布按钮没反应");
        screen.onActivityResult(188, Activity.RESULT_OK, pickerResult(imageFile("bug.png")));
        // a failed upload ends the wait with a toast, and posting again sends it
        System.setProperty(App.KEY_OSS_ENDPOINT, "http://127.0.0.1:1"); // nothing listens there
        try {
            screen.findViewById(R.id.tv_post).performClick();
            assertTrue(waitUntil(() -> toasts.contains("上传失败"), 10000));
        } finally {
            System.setProperty(App.KEY_OSS_ENDPOINT, backend.ossEndpoint());
        }
        screen.findViewById(R.id.tv_post).performClick();
        assertTrue(waitUntil(() -> !backend.feedbacks().isEmpty(), 10000));
        Map<String, String> f = backend.feedbacks().get(0);
        assertEquals("发布按钮没反应", f.get("feedbackText"));
        // The stored image URL must begin with the backend's endpoint, so the picture went up on
        // the second post.
        assertTrue(f.get("feedbackImage"), f.get("feedbackImage").startsWith(backend.ossEndpoint()));
        assertTrue(toastShown("感谢您的反馈"));
    }

    @Test
    public void aboutPageOpensItsWebPages() throws Exception {
        // (its version check and update alert are covered by update.AppUpdateFlowTest)
        signIn("13800000043", "我");
        UserAboutActivity about = start(UserAboutActivity.class, null);
        about.findViewById(R.id.rel_show_yinsi).performClick();
        // Each row's intent is started by hand, since Robolectric records started activities but
        // does not launch them; the two titles show that each row passed its own page.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = start(WebActivity.class, web);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        about.findViewById(R.id.rel_show_service).performClick();
        WebActivity terms = start(WebActivity.class, shadowOf(about).getNextStartedActivity());
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.tv_title)).getText().toString());
    }
}
