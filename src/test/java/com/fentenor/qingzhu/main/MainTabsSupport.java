package com.fentenor.qingzhu.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.login.tool.LoginUtil;
import com.fentenor.qingzhu.service.ApiRequestService;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.BackendServer;

/** Backend, sign-in and view lookups shared by the main-tab tests. */
final class MainTabsSupport {
    static BackendServer backend;

    static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty(App.KEY_BASE_URL, backend.url());
        System.setProperty(App.KEY_WEBSOCKET_URL, backend.websocketUrl());
        System.setProperty(App.KEY_OSS_ENDPOINT, backend.ossEndpoint());
    }

    private static final List<ActivityController<?>> activities = new ArrayList<>();
    private static ServiceController<ApiRequestService> service;

    /** Starts a screen the way the tests' user reaches it; cleanUp() destroys it. */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        return controller.get();
    }

    /** The app's request service, as SplashActivity starts it. */
    static void startService() {
        service = Robolectric.buildService(ApiRequestService.class).create().startCommand(0, 1);
    }

    /** LiveDataBus outlives a test: its observers must go with their screens and service. */
    static void cleanUp() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).get().isDestroyed()) activities.get(i).pause().stop().destroy();
        }
        activities.clear();
        if (service != null) service.destroy();
        service = null;
        idle();
    }

    static void stopBackend() throws Exception {
        backend.stop();
        System.clearProperty(App.KEY_BASE_URL);
        System.clearProperty(App.KEY_WEBSOCKET_URL);
        System.clearProperty(App.KEY_OSS_ENDPOINT);
    }

    /** Signs the user in the way a finished login does: token stored, then LoginUtil.afterLoginDone. */
    static BaseData signIn(Context context, String userid) {
        String token = backend.login(userid);
        Constant.token = token;
        DataUtil.saveToken(token, context.getSharedPreferences("qingzhu", Context.MODE_PRIVATE));
        BaseData baseData = new Gson().fromJson(backend.profile(userid), BaseData.class);
        LoginUtil.afterLoginDone(context, baseData);
        idle();
        return baseData;
    }

    /** Seeds data as another client would, straight against the backend. */
    static JsonObject call(String userid, String path, String... params) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) body.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(backend.url() + path)
                .header("token", backend.tokenFor(userid) != null ? backend.tokenFor(userid) : backend.login(userid))
                .post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // the app's own delays (a reload 500 ms after a comment) run on the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The row view at this position, laying the list out by hand if its window never does. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) throws InterruptedException {
        waitUntil("row " + position, () -> {
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            if (!list.isLaidOut() || list.getChildCount() == 0) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 3000);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for a toast with this text: a plain Toast, or blankj ToastUtils' one with its own view. */
    static void waitToast(String text) throws InterruptedException {
        waitUntil("toast " + text, () -> {
            if (text.equals(ShadowToast.getTextOfLatestToast())) return true;
            Toast t = ShadowToast.getLatestToast();
            return t != null && t.getView() != null && text(t.getView(), text) != null;
        });
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> List<T> fragments(FragmentManager fm, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) out.add((T) f);
            if (f.isAdded()) out.addAll(fragments(f.getChildFragmentManager(), type));
        }
        return out;
    }

    /** The first TextView under root showing exactly this text. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private MainTabsSupport() {
    }
}
