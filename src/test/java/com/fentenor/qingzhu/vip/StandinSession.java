package com.fentenor.qingzhu.vip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.service.ApiRequestService;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** Test plumbing for the vip / setting / service / update tests: the backend stand-in and a signed-in user. */
public final class StandinSession {
    private StandinSession() {
    }

    /** Starts the stand-in and points the app's three settings at it (call before the App is created). */
    public static BackendServer startServer() throws Exception {
        BackendServer server = new BackendServer();
        server.start(0);
        System.setProperty(App.KEY_BASE_URL, server.url());
        System.setProperty(App.KEY_WEBSOCKET_URL, server.websocketUrl());
        System.setProperty(App.KEY_OSS_ENDPOINT, server.ossEndpoint());
        return server;
    }

    /** A registered user whose token sits where the app keeps it, as after a login. */
    public static String signIn(BackendServer server, String phone, String nickname) {
        String userid = server.createUser(phone, "password1", nickname, "男", "杭州");
        String token = server.login(userid);
        Context app = RuntimeEnvironment.getApplication();
        DataUtil.saveToken(token, app.getSharedPreferences("qingzhu", 0));
        Constant.token = token;
        Constant.baseData = new Gson().fromJson(server.profile(userid), BaseData.class);
        DemoDbHelper.getInstance(app).initDb(userid);
        return userid;
    }

    /** The background service as SplashActivity starts it. */
    public static ApiRequestService startService() {
        ServiceController<ApiRequestService> controller = Robolectric.buildService(ApiRequestService.class).create().startCommand(0, 1);
        services.add(controller);
        return controller.get();
    }

    /** Ends the services a test started, so their bus observers don't answer the next test's requests. */
    public static void stopServices() {
        for (ServiceController<?> controller : services) {
            controller.destroy();
        }
        services.clear();
    }

    private static final List<ServiceController<?>> services = new ArrayList<>();

    /** Text of the latest toast, also of blankj's ToastUtils, which shows its text in its own view. */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            text = message == null ? null : message.getText().toString();
        }
        return text;
    }

    public static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, done.getAsBoolean());
    }
}
