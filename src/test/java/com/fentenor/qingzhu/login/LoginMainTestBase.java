package com.fentenor.qingzhu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** Starts the backend stand-in before the Application is made; helpers to follow the app's screens. */
public abstract class LoginMainTestBase {
    protected static BackendServer backend;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("qingzhu.baseUrl", backend.url());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @After
    public void closeScreens() {
        seenToasts.clear();
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (Exception ignored) {
            }
        }
        // the chat stand-in keeps its logged-in user in process
        EMClient.getInstance().logout(true, null);
    }

    /** The chat account the IM server keeps for every registered user (password = userid). */
    protected static void ensureChatAccount(String userid) {
        try {
            EMClient.getInstance().createAccount(userid, userid);
        } catch (Exception alreadyThere) {
            // same userid made by an earlier test class in this process; the password is the userid too
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        return c.get();
    }

    /** Runs the main looper (advancing its clock) until cond holds or timeoutMs of real time passed. */
    protected static boolean waitUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sampleToast();
            if (cond.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return cond.getAsBoolean();
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent pending;

    /** Waits for the next activity the app starts; it must be cls. Then creates it as the system would. */
    protected <T extends Activity> T follow(Class<T> cls, long timeoutMs) throws InterruptedException {
        pending = null;
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> {
            Intent i;
            while ((i = app.getNextStartedActivity()) != null) {
                pending = i;
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return true;
            }
            return false;
        }, timeoutMs);
        assertNotNull("no activity started, expected " + cls.getSimpleName(), pending);
        assertEquals(cls.getName(), pending.getComponent().getClassName());
        return start(cls, pending);
    }

    protected static void drainStartedActivities() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
        }
    }

    /** Texts of the toasts seen while the looper ran (the latest toast is sampled after each step). */
    protected static final List<String> seenToasts = new ArrayList<>();

    protected static void sampleToast() {
        Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t != null) collect(t.getView(), seenToasts);
        String latest = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (latest != null) seenToasts.add(latest);
    }

    protected static List<String> toastTexts() {
        sampleToast();
        return seenToasts;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(String.valueOf(((TextView) v).getText()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    protected static boolean toastShown(String part) {
        for (String s : toastTexts()) if (s.contains(part)) return true;
        return false;
    }
}
