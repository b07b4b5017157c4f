/*
 * Works on the signed-in user's own profile screens and checks every change through the backend's
 * stored fields rather than only the UI. The first test picks a feeling in a popup, then shows
 * that a non-VIP gets a dialog instead of the picture picker. After VIP is granted, a picked
 * picture is uploaded and stored as the background. The second test checks that a blank nickname
 * is rejected, that a new one is saved, and that a tag chosen from backend-provided groups is
 * saved.
 */
package com.fentenor.qingzhu.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** My profile: the feelings picker, the VIP-only background, nickname, and tags. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditTest extends AppTestBase {

    @Test
    public void feelingsPickerAndVipOnlyBackground() throws Exception {
        signIn("13800000021", "我");
        Intent intent = new Intent(ctx(), UserModifyActivity.class);
        intent.putExtra("intentdatastring", me);
        UserModifyActivity screen = start(UserModifyActivity.class, intent);
        TextView gender = screen.findViewById(R.id.tv_show_gender);
        // The gender text turning "男" shows the profile has loaded from the backend before any row
        // is touched.
        assertTrue(waitUntil(() -> "男".equals(gender.getText().toString()), 5000));

        screen.findViewById(R.id.rel_show_feels).performClick();
        View pop = screen.showSelectFeelsPopuWindow.getRoot();
        // Picks the second entry of the feelings list and confirms; the stored emotional field
        // must then read 恋爱中.
        row(pop.findViewById(R.id.recycl_quxiangtags), 1).findViewById(R.id.tv_title).performClick();
        pop.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitUntil(() -> "恋爱中".equals(field(me, "emotional")), 5000));

        // not a VIP: the background row offers the upgrade instead of the picker
        screen.findViewById(R.id.rel_modify_backiamge).performClick();
        // A dialog appears and no activity starts, so the non-VIP tap never reaches the picture
        // picker.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // a VIP picks a picture; it is uploaded and becomes the background
        backend.setVip(me, 1, "2099-01-01");
        Constant.baseData.setVip(1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-click guard
        screen.findViewById(R.id.rel_modify_backiamge).performClick();
        // The picker's result for bg.png is given to the screen directly through onActivityResult,
        // so no real picker runs.
        screen.onActivityResult(188, Activity.RESULT_OK, pickerResult(imageFile("bg.png")));
        // The saved URL must begin with the OSS endpoint, which shows the picture was uploaded to
        // the bucket rather than stored locally; the upload gets up to 10000 ms.
        assertTrue(waitUntil(() -> field(me, "backgroundImage") != null
                && field(me, "backgroundImage").startsWith(backend.ossEndpoint()), 10000));
    }

    @Test
    public void nicknameAndTags() throws Exception {
        signIn("13800000022", "旧名");
        Intent intent = new Intent(ctx(), UserModifyNickNameActivity.class);
        intent.putExtra("nickname", "旧名");
        intent.putExtra("intentdatastring", me);
        UserModifyNickNameActivity nick = start(UserModifyNickNameActivity.class, intent);
        EditText name = nick.findViewById(R.id.edit_name);
        // A nickname of spaces only counts as empty and is refused with a toast.
        name.setText("  ");
        nick.findViewById(R.id.tv_right).performClick();
        assertTrue(toastShown("昵称不能为空"));
        name.setText("新名字");
        nick.findViewById(R.id.tv_right).performClick();
        assertTrue(waitUntil(() -> "新名字".equals(field(me, "nickname")), 5000));
        // Once the new name is stored, the screen closes itself.
        assertTrue(waitUntil(nick::isFinishing, 3000));

        // tags: the groups come from the backend; pick one and save
        startService();
        UserModifyTags2Activity tags = start(UserModifyTags2Activity.class, null);
        RecyclerView groups = tags.findViewById(R.id.recyle_data);
        // Three rows means the tag groups arrived from the backend; each row holds its own
        // RecyclerView of tags.
        assertTrue(waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3, 5000));
        RecyclerView firstGroup = row(groups, 0).findViewById(R.id.recycle_data);
        row(firstGroup, 1).performClick();
        tags.findViewById(R.id.tv_right).performClick();
        // Choosing the second tag of the first group and saving stores "电影" in the lable field.
        assertTrue(waitUntil(() -> "电影".equals(field(me, "lable")), 5000));
    }
}
