/*
 * Exercises settings rows whose effects can be seen on the device alone. The message switch is
 * read back from the hyphenate_settings preferences and from a freshly started screen. Clear cache
 * is judged by file existence and the shown size, and the test also checks that the agreement and
 * the switch survive the clear. Navigation rows are judged by the next started intent and its
 * extras, which the next helper pulls from an activity's shadow.
 */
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
import com.fentenor.qingzhu.login.view.SplashActivity;
import com.fentenor.qingzhu.message.hyphenate.widget.SwitchItemView;
import com.fentenor.qingzhu.setting.view.SettingFadbackActivity;
import com.fentenor.qingzhu.setting.view.SettingHostActivity;
import com.fentenor.qingzhu.setting.view.SettingMessageActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.user.view.UserFriendListContainsActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings rows that work on the device alone: message switch, clear cache (the app's settings stay), black list row,
 * help center, feedback tags.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingRowsTest extends AppTestBase {

    /**
     * getNextStartedActivity removes the intent it returns, so each start is seen once; it returns
     * null when nothing new was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void messageSwitchIsRememberedAndTurnsChatNotificationsOff() {
        // Built directly instead of through start(), so closeAll() does not destroy this screen;
        // the first assertion shows the switch starts on for a fresh install.
        SettingMessageActivity screen = Robolectric.buildActivity(SettingMessageActivity.class).setup().get();
        SwitchItemView row = screen.findViewById(R.id.switch_message_notify);
        assertTrue(row.getSwitch().isChecked());
        row.getSwitch().setChecked(false);

        Application app = RuntimeEnvironment.getApplication();
        // Reading with a default of true means only a stored false passes, which proves the switch
        // wrote its state.
        assertFalse(app.getSharedPreferences("hyphenate_settings", Context.MODE_PRIVATE).getBoolean("setting_msg_notification", true));
        SettingMessageActivity again = start(SettingMessageActivity.class, null);
        assertFalse(((SwitchItemView) again.findViewById(R.id.switch_message_notify)).getSwitch().isChecked());
    }

    @Test
    public void clearCacheAsksFirstAndEmptiesTheCacheButKeepsTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // first start: the agreement is agreed to; then chat notifications are turned off
        start(SplashActivity.class, null);
        // On a first start the agreement dialog is the latest dialog, and agreeing lets the splash
        // import regions; the dbloaded flag in the SHAREP_KEY preferences marks that import as
        // done.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        waitUntil("regions imported", () -> app.getSharedPreferences(Constant.SHAREP_KEY, Context.MODE_PRIVATE).getBoolean("dbloaded", false));
        SettingMessageActivity messages = start(SettingMessageActivity.class, null);
        ((SwitchItemView) messages.findViewById(R.id.switch_message_notify)).getSwitch().setChecked(false);

        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "picture.jpg"))) {
            // Writes 300 × 1024 = 307 200 zero bytes, so a size shown in units of 1024 bytes
            // begins with 300.; the prefix check leaves the decimals free.
            out.write(new byte[300 * 1024]);
        }
        // The screen is set up after the file exists, so the size it shows already counts the
        // file.
        SettingHostActivity settings = Robolectric.buildActivity(SettingHostActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_show_cache);
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("300."));

        // the user first backs out of the question: nothing is deleted
        settings.findViewById(R.id.rel_select_clear_cache).performClick();
        // tv_cancle closes the question popup, and the file must still be there afterwards.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancle).performClick();
        assertTrue(new File(app.getCacheDir(), "picture.jpg").exists());

        settings.findViewById(R.id.rel_select_clear_cache).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        assertFalse(new File(app.getCacheDir(), "picture.jpg").exists());
        // The label is rewritten to 0K, so the shown size is recomputed after the delete rather
        // than kept.
        assertEquals("0K", size.getText().toString());

        // the next start asks for no agreement, and notifications stay off
        int dialogs = ShadowDialog.getShownDialogs().size();
        start(SplashActivity.class, null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        SettingMessageActivity again = start(SettingMessageActivity.class, null);
        assertFalse(((SwitchItemView) again.findViewById(R.id.switch_message_notify)).getSwitch().isChecked());

        // The black list row opens the user list screen, and the userlistkey extra names which
        // list it shows.
        settings.findViewById(R.id.rel_balck_list).performClick();
        Intent blackList = next(settings);
        assertEquals(UserFriendListContainsActivity.class.getName(), blackList.getComponent().getClassName());
        assertEquals("黑名单", blackList.getStringExtra("userlistkey"));
    }

    @Test
    public void helpCenterOpensFromSettingsItsRowsOpenTheirPagesAndFeedbackOffersTags() {
        SettingHostActivity settings = Robolectric.buildActivity(SettingHostActivity.class).setup().get();
        settings.findViewById(R.id.rel_help_center).performClick();
        Intent open = next(settings);
        assertEquals(HelpCenterActivity.class.getName(), open.getComponent().getClassName());
        // Started from the captured intent, so the help screen receives the same extras the app
        // sent.
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class, open).setup().get();
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        help.findViewById(R.id.rel_privocy_list).performClick();
        Intent page = next(help);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page title and address travel as the web_title and web_url extras of the WebActivity
        // intent.
        assertEquals("隐私政策", page.getStringExtra("web_title"));
        assertEquals("http://app.site-b.example/fuwu.html", page.getStringExtra("web_url"));

        SettingFadbackActivity feedback = Robolectric.buildActivity(SettingFadbackActivity.class).setup().get();
        RecyclerView tags = feedback.findViewById(R.id.recyl_tags);
        // Right after setup, with no backend call, the tag list holds five entries and the image
        // list three.
        assertEquals(5, tags.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) feedback.findViewById(R.id.recyle_image)).getAdapter().getItemCount());
    }
}
