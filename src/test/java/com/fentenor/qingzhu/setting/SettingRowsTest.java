package com.fentenor.qingzhu.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.help.view.HelpCenterActivity;
import com.fentenor.qingzhu.message.hyphenate.widget.SwitchItemView;
import com.fentenor.qingzhu.setting.view.SettingFadbackActivity;
import com.fentenor.qingzhu.setting.view.SettingHostActivity;
import com.fentenor.qingzhu.setting.view.SettingMessageActivity;
import com.fentenor.qingzhu.user.view.UserFriendListContainsActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings rows that work on the device alone: message switch, clear cache, black list row, help center, feedback tags. */
@RunWith(RobolectricTestRunner.class)
public class SettingRowsTest {

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void messageSwitchIsRememberedAndTurnsChatNotificationsOff() {
        SettingMessageActivity screen = Robolectric.buildActivity(SettingMessageActivity.class).setup().get();
        SwitchItemView row = screen.findViewById(R.id.switch_message_notify);
        assertTrue(row.getSwitch().isChecked());
        row.getSwitch().setChecked(false);

        Application app = RuntimeEnvironment.getApplication();
        assertFalse(app.getSharedPreferences("hyphenate_settings", Context.MODE_PRIVATE).getBoolean("setting_msg_notification", true));
        SettingMessageActivity again = Robolectric.buildActivity(SettingMessageActivity.class).setup().get();
        assertFalse(((SwitchItemView) again.findViewById(R.id.switch_message_notify)).getSwitch().isChecked());
    }

    @Test
    public void clearCacheAsksFirstAndEmptiesTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "picture.jpg"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingHostActivity settings = Robolectric.buildActivity(SettingHostActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_show_cache);
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("300."));

        // the user first backs out of the question: nothing is deleted
        settings.findViewById(R.id.rel_select_clear_cache).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancle).performClick();
        assertTrue(new File(app.getCacheDir(), "picture.jpg").exists());

        settings.findViewById(R.id.rel_select_clear_cache).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        assertFalse(new File(app.getCacheDir(), "picture.jpg").exists());
        assertEquals("0K", size.getText().toString());

        settings.findViewById(R.id.rel_balck_list).performClick();
        Intent blackList = next(settings);
        assertEquals(UserFriendListContainsActivity.class.getName(), blackList.getComponent().getClassName());
        assertEquals("黑名单", blackList.getStringExtra("userlistkey"));
    }

    @Test
    public void helpCenterRowsOpenTheirPagesAndFeedbackOffersTags() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        help.findViewById(R.id.rel_privocy_list).performClick();
        Intent page = next(help);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("web_title"));
        assertEquals("http://app.site-b.example/fuwu.html", page.getStringExtra("web_url"));

        SettingFadbackActivity feedback = Robolectric.buildActivity(SettingFadbackActivity.class).setup().get();
        RecyclerView tags = feedback.findViewById(R.id.recyl_tags);
        assertEquals(5, tags.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) feedback.findViewById(R.id.recyle_image)).getAdapter().getItemCount());
    }
}
