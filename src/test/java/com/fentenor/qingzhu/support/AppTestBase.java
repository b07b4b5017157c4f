/*
 * Gives every test a BackendServer shared by its class, with the app's three URL settings pointed
 * at it. It also keeps per-test lists of started screens and services, which closeAll tears down
 * in reverse order together with the chat login and the database helper. Helpers create users and
 * sign them in through the backend and LoginUtil.afterLoginDone, and post data as another client
 * would. Waiting runs the main looper in fake time while real background threads get real time,
 * and toast texts are collected after every looper step. Further helpers find rows, texts,
 * fragments and login pages, and build picker results and small image files.
 */
package com.fentenor.qingzhu.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.login.tool.LoginUtil;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.login.view.fragment.Login2DialogFragment;
import com.fentenor.qingzhu.login.view.fragment.Login3DialogFragment;
import com.fentenor.qingzhu.login.view.fragment.LoginDialogFragment;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.main.view.fragments.FragmentMessage;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.service.ApiRequestService;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.BackendServer;

/**
 * Plumbing for the tests: the backend stand-in started (and the app's three qingzhu.* settings pointed at it) before
 * the Application is made, a user signed in as a finished login does, the main looper, toasts, rows and texts, and
 * the screens, request service, chat login and user database closed after each test.
 */
public abstract class AppTestBase {
    protected static BackendServer backend;
    /**
     * Every controller made by start(), in start order; closeAll walks the list backwards, so
     * screens started later close first.
     */
    protected static final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Controllers made by startService(); each one is destroyed in closeAll.
     */
    private static final List<ServiceController<?>> services = new ArrayList<>();
    /** Texts of the toasts seen while the looper ran (sampled after each step of waitUntil). */
    protected static final Set<String> toasts = new LinkedHashSet<>();
    /** The user signed in last. */
    protected String me;

    /**
     * Runs once per class before any test: it clears every static Map field of EMStore by
     * reflection, then starts the server and publishes its three URLs as system properties under
     * App's keys.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        // a new backend hands out the same userids again, so its IM server (the chat stand-in's store) starts empty too
        for (java.lang.reflect.Field f : Class.forName("com.hyphenate.chat.EMStore").getDeclaredFields()) {
            // Only static fields whose type is a Map are cleared; instance fields and static
            // fields of other types keep their values.
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && Map.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                ((Map<?, ?>) f.get(null)).clear();
            }
        }
        backend = new BackendServer();
        backend.start(0);
        // These properties under App's keys are how the app finds the backend, the websocket and
        // the file store.
        System.setProperty(App.KEY_BASE_URL, backend.url());
        System.setProperty(App.KEY_WEBSOCKET_URL, backend.websocketUrl());
        System.setProperty(App.KEY_OSS_ENDPOINT, backend.ossEndpoint());
    }

    /**
     * Stops only the server; the system properties stay set until the next class's startBackend
     * overwrites them.
     */
    @AfterClass
    public static void stopBackend() throws Exception {
        // the settings keep pointing at this machine (pom's surefire sets loopback defaults too)
        backend.stop();
    }

    /** LiveDataBus and the chat stand-in outlive a test: the screens, service and logins go with it. */
    @After
    public void closeAll() throws Exception {
        // Screens already destroyed, for example by follow(), are skipped; the rest go through the
        // full pause, stop and destroy path.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) close(screens.get(i));
        }
        screens.clear();
        for (ServiceController<?> s : services) s.destroy();
        services.clear();
        toasts.clear();
        // The chat logout comes before resetDbHelper closes the Room database; idle() then runs
        // whatever the teardown posted to the main looper.
        EMClient.getInstance().logout(true, null);
        resetDbHelper();
        idle();
    }

    protected static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** A registered user, as the registration screens leave one. */
    protected static String newUser(String phone, String nickname) {
        // Every user gets the password password1 and the same gender, region, shape and age, so
        // each profile is complete.
        String id = backend.createUser(phone, "password1", nickname, "男", "广东-深圳-南山");
        backend.setProfileField(id, "shape", "175cm/65kg");
        backend.setProfileField(id, "age", "1995年3月8日");
        return id;
    }

    protected static BaseData profileOf(String userid) {
        // Maps the backend's profile JSON onto the app's BaseData with Gson.
        return new Gson().fromJson(backend.profile(userid), BaseData.class);
    }

    protected static String field(String userid, String name) {
        JsonObject p = backend.profile(userid);
        // Returns null both for a missing field and for an explicit JSON null; other values are
        // converted with getAsString.
        return p.has(name) && !p.get(name).isJsonNull() ? p.get(name).getAsString() : null;
    }

    /** Signs userid in the way a finished login does: token stored, then LoginUtil.afterLoginDone. */
    protected BaseData signIn(String userid) {
        // The token is set in Constant and saved under the qingzhu preferences before
        // afterLoginDone runs, as after a real login; idle() then runs the main-thread work it
        // posted.
        me = userid;
        Constant.token = backend.login(userid);
        DataUtil.saveToken(Constant.token, ctx().getSharedPreferences("qingzhu", Context.MODE_PRIVATE));
        BaseData baseData = profileOf(userid);
        LoginUtil.afterLoginDone(ctx(), baseData);
        idle();
        return baseData;
    }

    /** A new user, signed in; returns the userid (also in me). */
    protected String signIn(String phone, String nickname) {
        // The userid is read from me, which the overload set.
        signIn(newUser(phone, nickname));
        return me;
    }

    /** The chat account the app server keeps for each registered user (password = userid). */
    protected static void ensureChatAccount(String userid) {
        try {
            EMClient.getInstance().createAccount(userid, userid);
        } catch (Exception madeByAnEarlierTest) {
            // same userid from another test class in this process
        }
    }

    /** Logs the chat stand-in in as userid, with the account the app server keeps. */
    protected static void chatLogin(String userid) {
        ensureChatAccount(userid);
        // Logging out first lets a test switch the chat user within one test; the login passes a
        // null callback.
        EMClient.getInstance().logout(true, null);
        EMClient.getInstance().login(userid, userid, null);
    }

    /** DemoDbHelper is a process singleton: each test starts with a fresh one bound to its own application. */
    protected static void resetDbHelper() throws Exception {
        // Reads the private static instance by reflection and closes its Room database before
        // dropping it, so no open database reaches the next test.
        Field field = DemoDbHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        DemoDbHelper helper = (DemoDbHelper) field.get(null);
        if (helper != null) {
            Field db = DemoDbHelper.class.getDeclaredField("mDatabase");
            db.setAccessible(true);
            if (db.get(helper) != null) ((androidx.room.RoomDatabase) db.get(helper)).close();
        }
        // Leaves the singleton field null for the next test.
        field.set(null, null);
    }

    /** Seeds data as another client would: a POST straight to the backend as that user; returns its data. */
    protected static JsonObject call(String userid, String path, String... params) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // params are name and value pairs: call(id, path, "a", "1", "b", "2") posts a=1 and b=2,
        // and an odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) body.add(params[i], params[i + 1]);
        // Uses the token the backend already holds for the user; otherwise it logs the user in to
        // get one.
        String token = backend.tokenFor(userid) != null ? backend.tokenFor(userid) : backend.login(userid);
        Request request = new Request.Builder().url(backend.url() + path).header("token", token).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns only the data member of the answer, or null if the answer has none.
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }

    /** Starts a screen as the system would; closeAll() destroys it. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // A null intent becomes an explicit intent for cls. The controller is recorded before
        // setup, so closeAll destroys it even if setup throws.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(ctx(), cls) : intent);
        screens.add(c);
        c.setup();
        return c.get();
    }

    /** The app's request service, as SplashActivity starts it; closeAll() ends it. */
    protected static ApiRequestService startService() {
        // create followed by startCommand with flags 0 and startId 1 runs the service through the
        // same calls a system start would.
        ServiceController<ApiRequestService> s = Robolectric.buildService(ApiRequestService.class).create().startCommand(0, 1);
        services.add(s);
        return s.get();
    }

    /** Waits for the next activity the app starts; it must be cls. Then starts it as the system would, and destroys the finished ones. */
    protected static <T extends Activity> T follow(Class<T> cls, long timeoutMs) throws InterruptedException {
        // A one-element array, because the lambda may only capture effectively final locals.
        final Intent[] pending = {null};
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> {
            Intent i;
            // Each step drains every queued start, and pending keeps the last one seen; on a
            // timeout, the assertEquals below then names the class that was started instead.
            while ((i = app.getNextStartedActivity()) != null) {
                pending[0] = i;
                // Intents without a component are skipped, but they are still kept in pending.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return true;
            }
            return false;
        }, timeoutMs);
        assertNotNull("no activity started, expected " + cls.getSimpleName(), pending[0]);
        assertEquals(cls.getName(), pending[0].getComponent().getClassName());
        T started = start(cls, pending[0]);
        // Destroys every screen that called finish, as the system would; the newly started screen
        // is in the list but is not finishing.
        for (ActivityController<?> c : screens) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) close(c);
        }
        return started;
    }

    private static void close(ActivityController<?> c) {
        try {
            // The normal teardown path; if a lifecycle step throws, for example on a screen that
            // was already stopped, destroy is called directly.
            c.pause().stop().destroy();
        } catch (RuntimeException stoppedBefore) {
            c.destroy();
        }
    }

    protected static void idle() {
        // Runs everything due now without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        // Moves the looper's fake clock forward by ms and runs the delayed messages that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (advancing its clock) until cond holds or timeoutMs of real time passed. */
    protected static boolean waitUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        // Real time bounds the wait, while each round adds 50 ms of looper time and costs at least
        // 20 ms of real time. A 10 000 ms wait can therefore move the looper clock by up to about
        // 500 × 50 = 25 000 ms.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idleFor(50);
            sampleToast();
            if (cond.getAsBoolean()) return true;
            // The real sleep gives background threads, such as network and socket ones, time to
            // post their results to the looper.
            Thread.sleep(20);
        }
        // After the deadline there is one last idle and check, so a condition met at the very end
        // still counts.
        idle();
        return cond.getAsBoolean();
    }

    protected static void waitUntil(String what, BooleanSupplier cond) throws InterruptedException {
        // Fails after 10 000 ms of real time with a message that names what was awaited.
        assertTrue("timed out waiting for " + what, waitUntil(cond, 10000));
    }

    /**
     * Adds the texts of every toast shown so far to toasts (blankj's ToastUtils shows its text in its own view; a later
     * toast may replace it within one step); returns the latest toast's text.
     */
    private static String sampleToast() {
        // Scans every toast shown so far, not only the latest, because a later toast may replace
        // an earlier one within one step.
        for (Toast shown : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (shown.getView() != null) collect(shown.getView(), toasts);
        }
        Toast t = ShadowToast.getLatestToast();
        List<String> inView = new ArrayList<>();
        if (t != null && t.getView() != null) collect(t.getView(), inView);
        // When the latest toast has no plain text, the last TextView text found in its view is
        // returned instead.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) toasts.add(text);
        // For example, a toast view holding a title and a message yields the message, because it
        // comes last in depth-first order.
        return text != null || inView.isEmpty() ? text : inView.get(inView.size() - 1);
    }

    private static void collect(View v, Collection<String> out) {
        if (v instanceof TextView) {
            // String.valueOf turns a null text into the string "null" instead of throwing.
            out.add(String.valueOf(((TextView) v).getText()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Text of the latest toast, also of blankj's ToastUtils, which shows its text in its own view. */
    protected static String latestToast() {
        // Idles first so toasts posted by the last action are shown, but it does not move the
        // clock, so toasts that are still delayed are not seen.
        idle();
        return sampleToast();
    }

    /** Whether a toast containing part shows within 10 s. */
    protected static boolean toastShown(String part) throws InterruptedException {
        // Matches any toast collected since the last closeAll, not only those shown after this
        // call, and returns false on timeout instead of failing.
        return waitUntil(() -> toasts.stream().anyMatch(s -> s.contains(part)), 10000);
    }

    /** Waits for a toast with exactly this text. */
    protected static void waitToast(String text) throws InterruptedException {
        waitUntil("toast " + text, () -> toasts.contains(text));
    }

    /** The row view at this position once the list has it: laid out by hand where no window does, else made by the adapter. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        try {
            // Waits until the adapter has more than position items; the InterruptedException is
            // rethrown unchecked, so callers need no throws clause.
            waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // Without a window the list may never lay itself out, so it is measured and laid out at a
        // fixed 1080 × 3000 px when the holder is missing or a layout is pending.
        if (list.findViewHolderForAdapterPosition(position) == null || list.isLayoutRequested()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 3000);
        }
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            // below the rows that fit: made and bound by its adapter as the list would when scrolled to
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
            // The holder made here is not attached to the list, so the list itself will not find
            // it later.
            h = a.createViewHolder(list, a.getItemViewType(position));
            a.bindViewHolder(h, position);
        }
        return h.itemView;
    }

    /** The first TextView under root showing exactly this text. */
    protected static TextView text(View root, String text) {
        // contentEquals compares only the characters, so styled text matches its plain string. The
        // search is depth-first and returns the first match in child order, or null if there is
        // none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The text of the TextView id under root. */
    protected static String text(View root, int id) {
        // Throws a NullPointerException if no view has this id, and a ClassCastException if that
        // view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The messages tab of the main screen, once its view is made. */
    protected static FragmentMessage messagesTab(MainHuanxinActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A FragmentMessage whose view is not made yet is skipped; the method returns null
            // when no tab qualifies.
            if (fragment instanceof FragmentMessage && fragment.getView() != null) {
                return (FragmentMessage) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> List<T> fragments(FragmentManager fm, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) out.add((T) f);
            // Recurses only into added fragments, whose child managers are in use; a matching
            // parent comes before its matching children in the result.
            if (f.isAdded()) out.addAll(fragments(f.getChildFragmentManager(), type));
        }
        return out;
    }

    /** A small real image file in the app's cache dir, as the picker would hand back. */
    protected static String imageFile(String name) throws Exception {
        // A file with the same name in the cache dir is overwritten.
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
        // The path and the compress path are set to the same file, so the app gets the image
        // whichever one it reads.
        List<LocalMedia> list = new ArrayList<>();
        for (String p : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(p);
            m.setCompressPath(p);
            list.add(m);
        }
        return PictureSelector.putIntentResult(list);
    }

    /** The login dialog of LoginActivity. */
    protected static LoginDialogFragment loginDialog(LoginActivity a) {
        // Looked up by a tag equal to the class name; this returns null while the dialog is not
        // shown.
        return (LoginDialogFragment) a.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getName());
    }

    protected static View page2() {
        return Login2DialogFragment.newInstance().getView();
    }

    protected static View page3() {
        return Login3DialogFragment.newInstance().getView();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Ticks the login dialog's agreement box unless it shows agreed (it toggles). */
    protected static void agree(LoginActivity a) {
        // Because a click toggles the box, isselect is read first, so an already ticked box is not
        // unticked.
        if (!loginDialog(a).isselect) loginDialog(a).getView().findViewById(R.id.img_select).performClick();
    }
}
