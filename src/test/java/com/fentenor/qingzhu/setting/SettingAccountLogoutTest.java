/*
 * Checks the account and logout rows of settings against the backend. The first test follows the
 * account screen's intent into UpdatePasswordActivity and checks that mismatched entries are
 * refused before any request. It then submits matching entries and proves the change by logging in
 * over plain HTTP with the new and old passwords. The second test opens the long connection, then
 * logs out through the settings confirm popup. It expects the connection closed, Constant.baseData
 * cleared, the screen finishing and LoginActivity started next.
 */
package com.fentenor.qingzhu.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.launcher.UpdatePasswordActivity;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.setting.view.SettingAccountActivity;
import com.fentenor.qingzhu.setting.view.SettingHostActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: account and changing the password, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountLogoutTest extends AppTestBase {
    /**
     * Logs in outside the app with its own OkHttpClient and returns the raw JSON text, so the
     * result reflects what the backend stored; try-with-resources closes the response.
     */
    private static String passwordLogin(String phone, String password) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "qingzhu/password_login")
                .post(new FormBody.Builder().add("userPhone", phone).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void accountScreenLeadsToAPasswordChangeStoredByTheBackend() throws Exception {
        signIn("13800000301", "小雨");
        startService();
        SettingAccountActivity account = start(SettingAccountActivity.class, null);
        assertEquals("13800000301", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        account.findViewById(R.id.rel_update_password).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(UpdatePasswordActivity.class.getName(), next.getComponent().getClassName());

        // Starting the captured intent through start() registers the screen, so closeAll()
        // destroys it after the test.
        UpdatePasswordActivity screen = start(UpdatePasswordActivity.class, next);
        EditText first = screen.findViewById(R.id.et_put_password);
        EditText second = screen.findViewById(R.id.et_reput_password);
        // the two entries differ: the screen says so and sends nothing
        first.setText("newpass88");
        second.setText("newpass89");
        screen.findViewById(R.id.tv_confirm).performClick();
        // latestToast idles the looper first, so the toast posted by the click is already shown
        // here.
        assertEquals("两次密码不一致!", latestToast());

        second.setText("newpass88");
        screen.findViewById(R.id.tv_confirm).performClick();
        waitUntil("backend answered", () -> "修改成功".equals(latestToast()));
        // Gives work the screen posted 300 ms of looper time before isFinishing is checked.
        idleFor(300);
        assertTrue(screen.isFinishing());
        // A status of 0 marks a successful login; password1, which newUser gave every user, must
        // now be refused.
        assertTrue(passwordLogin("13800000301", "newpass88").contains("\"status\":0"));
        assertTrue(passwordLogin("13800000301", "password1").contains("账号或密码错误"));
    }

    @Test
    public void logoutClosesTheLongConnectionAndOpensLogin() throws Exception {
        String userid = signIn("13800000302", "小晴");
        startService();
        LiveDataBus.get().with("apiwslongline", String.class).postValue(userid);
        waitUntil("long connection open", () -> backend.isOnline(userid));

        SettingHostActivity settings = start(SettingHostActivity.class, null);
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
        settings.findViewById(R.id.tv_login).performClick();
        // The logout confirmation is a PopupWindow, not a dialog, so it is reached through the
        // application shadow's latest popup, and tv_delete confirms it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();

        waitUntil("long connection closed", () -> !backend.isOnline(userid));
        assertEquals(null, Constant.baseData);
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
