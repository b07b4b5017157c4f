package com.fentenor.qingzhu.user.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.service.ApiRequestService;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** Backend stand-in started before the Application; a signed-in user; helpers to drive the user screens. */
public abstract class UserScreensTestBase {
    protected static BackendServer backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private ServiceController<ApiRequestService> service;
    protected final List<String> toasts = new ArrayList<>();
    protected String me;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("qingzhu.baseUrl", backend.url());
        System.setProperty("qingzhu.websocketUrl", backend.websocketUrl());
        System.setProperty("qingzhu.ossEndpoint", backend.ossEndpoint());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    protected static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers a user at the backend and signs the app in as that user (token and profile as after a login). */
    protected String signIn(String phone, String nickname) throws Exception {
        me = newUser(phone, nickname);
        Constant.token = backend.login(me);
        DataUtil.saveToken(Constant.token, ctx().getSharedPreferences("qingzhu", 0));
        Constant.baseData = profileOf(me);
        resetDbHelper();
        DemoDbHelper.getInstance(ctx()).initDb(me);
        return me;
    }

    protected static String newUser(String phone, String nickname) {
        String id = backend.createUser(phone, "pw123456", nickname, "男", "广东-深圳-南山");
        backend.setProfileField(id, "shape", "175cm/65kg");
        backend.setProfileField(id, "age", "1995年3月8日");
        return id;
    }

    protected static BaseData profileOf(String userid) {
        return new Gson().fromJson(backend.profile(userid), BaseData.class);
    }

    protected static String field(String userid, String name) {
        return backend.profile(userid).has(name) && !backend.profile(userid).get(name).isJsonNull()
                ? backend.profile(userid).get(name).getAsString() : null;
    }

    /** The app's request service, as SplashActivity starts it. */
    protected void startApiService() {
        service = Robolectric.buildService(ApiRequestService.class).create().startCommand(0, 1);
    }

    @After
    public void closeAll() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (Exception ignored) {
            }
        }
        if (service != null) {
            // its bus observers live as long as its lifecycle; end it so they don't serve the next test
            Field f = ApiRequestService.class.getDeclaredField("mLifecycleRegistry");
            f.setAccessible(true);
            ((LifecycleRegistry) f.get(service.get())).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            service.destroy();
        }
        EMClient.getInstance().logout(true, null);
        resetDbHelper();
    }

    private static void resetDbHelper() throws Exception {
        Field field = DemoDbHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(ctx(), cls) : intent);
        controllers.add(c);
        c.setup();
        return c.get();
    }

    /** Seeds data as another client would: a POST straight to the backend as that user. */
    protected static void call(String userid, String path, String... kv) throws Exception {
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        String token = backend.tokenFor(userid) != null ? backend.tokenFor(userid) : backend.login(userid);
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(backend.url() + path)
                .header("token", token).post(body.build()).build()).execute().close();
    }

    /** Runs the main looper (advancing its clock) until cond holds or timeoutMs of real time passed. */
    protected boolean waitUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sampleToast();
            if (cond.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return cond.getAsBoolean();
    }

    protected boolean toastShown(String part) throws InterruptedException {
        return waitUntil(() -> {
            for (String s : toasts) if (s.contains(part)) return true;
            return false;
        }, 5000);
    }

    private void sampleToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() != null) collect(t.getView(), toasts);
        String latest = ShadowToast.getTextOfLatestToast();
        if (latest != null) toasts.add(latest);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(String.valueOf(((TextView) v).getText()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A small real image file in the app's cache dir, as the picker would hand back. */
    protected static String imageFile(String name) throws Exception {
        File f = new File(ctx().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // a 1x1 PNG
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        }
        return f.getAbsolutePath();
    }

    /** The Intent the picture selector returns for request 188 (read back by PictureSelector.obtainMultipleResult). */
    protected static Intent pickerResult(String... paths) {
        List<LocalMedia> list = new ArrayList<>();
        for (String p : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(p);
            m.setCompressPath(p);
            list.add(m);
        }
        return PictureSelector.putIntentResult(list);
    }

    /** Row pos of a list, made and bound by its adapter as the list would. */
    @SuppressWarnings("unchecked")
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int pos) {
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> a = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** Lays out a RecyclerView so its rows exist. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
