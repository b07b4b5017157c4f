package com.fentenor.qingzhu.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.launcher.UpdatePasswordActivity;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.setting.view.SettingAccountActivity;
import com.fentenor.qingzhu.setting.view.SettingHostActivity;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.vip.StandinSession;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** Settings: account and changing the password, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountLogoutTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StandinSession.startServer();
    }

    @After
    public void stopServices() {
        StandinSession.stopServices();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.stop();
    }

    private static String passwordLogin(String phone, String password) throws Exception {
        Request request = new Request.Builder().url(server.url() + "qingzhu/password_login")
                .post(new FormBody.Builder().add("userPhone", phone).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void accountScreenLeadsToAPasswordChangeStoredByTheBackend() throws Exception {
        StandinSession.signIn(server, "13800000301", "小雨");
        StandinSession.startService();
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        assertEquals("13800000301", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        account.findViewById(R.id.rel_update_password).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(UpdatePasswordActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<UpdatePasswordActivity> controller = Robolectric.buildActivity(UpdatePasswordActivity.class, next).setup();
        UpdatePasswordActivity screen = controller.get();
        EditText first = screen.findViewById(R.id.et_put_password);
        EditText second = screen.findViewById(R.id.et_reput_password);
        // the two entries differ: the screen says so and sends nothing
        first.setText("newpass88");
        second.setText("newpass89");
        screen.findViewById(R.id.tv_confirm).performClick();
        assertEquals("两次密码不一致!", StandinSession.latestToast());

        second.setText("newpass88");
        screen.findViewById(R.id.tv_confirm).performClick();
        StandinSession.waitUntil("backend answered", () -> "修改成功".equals(StandinSession.latestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(screen.isFinishing());
        assertTrue(passwordLogin("13800000301", "newpass88").contains("\"status\":0"));
        assertTrue(passwordLogin("13800000301", "password1").contains("账号或密码错误"));
    }

    @Test
    public void logoutClosesTheLongConnectionAndOpensLogin() throws Exception {
        String userid = StandinSession.signIn(server, "13800000302", "小晴");
        StandinSession.startService();
        LiveDataBus.get().with("apiwslongline", String.class).postValue(userid);
        StandinSession.waitUntil("long connection open", () -> server.isOnline(userid));

        SettingHostActivity settings = Robolectric.buildActivity(SettingHostActivity.class).setup().get();
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
        settings.findViewById(R.id.tv_login).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();

        StandinSession.waitUntil("long connection closed", () -> !server.isOnline(userid));
        assertEquals(null, Constant.baseData);
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
