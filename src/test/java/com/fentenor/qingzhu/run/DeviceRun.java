/*
 * Runs the app as a first-time user inside Robolectric, with native graphics on a 360x640dp xhdpi
 * screen, driving real screens by tapping shown text and view ids. firstTimeUser starts the
 * manifest's launcher activity. For each step it acts, calls next to bring up the activity the app
 * started and stop the previous one, and calls show. show prints the resumed activity, any new
 * toast, the overlay windows and the visible texts, then writes a PNG. overlays collects dialog,
 * popup and toast windows from WindowManagerGlobal; tap and screenshot use it to reach and draw
 * what sits above the activity. step and lastToast persist across show calls, to number the files
 * and to print each toast once.
 */
package com.fentenor.qingzhu.run;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.login.view.FillGenderActivity;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.login.view.MyIntrestActivity;
import com.fentenor.qingzhu.login.view.Regist2Activity;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.support.AppTestBase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Not a test but the app's start command (see README): starts the backend stand-in on 127.0.0.1, opens
 * the launcher activity as a device would, walks a first-time user through agreement, code login, the
 * three registration steps and the main screen's tabs, and prints what the user sees after each step,
 * drawing it to target/screens/NN-step.png. Run: mvn -B test -Dtest=DeviceRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceRun extends AppTestBase {
    /**
     * Upper bound in ms for each wait on the backend or on the next activity.
     */
    private static final long STEP_MS = 15000;
    private int step;
    private CharSequence lastToast;

    @BeforeClass
    public static void sayWhereTheBackendIs() {
        // Prints the backend's http and websocket addresses once, before the test runs.
        System.out.println("backend stand-in: " + backend.url() + " (websocket " + backend.websocketUrl() + ")");
    }

    @Test
    public void firstTimeUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13700000001";
        // The launcher intent comes from the package manager, so the run starts whatever activity
        // the manifest declares rather than a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        show("open the app from the launcher");

        tap("同意");
        LoginActivity login = next(LoginActivity.class);
        show("agree to the privacy agreement");

        agree(login);
        View p = page2();
        type(p, R.id.edt_phone, phone);
        p.findViewById(R.id.tv_send_code).performClick();
        // waitUntil's boolean result is asserted, so a code that never arrives fails with "no code
        // sent" after STEP_MS.
        assertTrue("no code sent", waitUntil(() -> backend.codeFor(phone) != null, STEP_MS));
        show("tick the terms, enter phone " + phone + ", request a code (backend sent " + backend.codeFor(phone) + ")");

        type(p, R.id.edt_input_code, backend.codeFor(phone));
        p.findViewById(R.id.tv_login).performClick();
        Regist2Activity regist = next(Regist2Activity.class);
        show("enter the code and log in");

        ((TextView) regist.findViewById(R.id.edit_nickname)).setText("小明");
        regist.findViewById(R.id.lin_select_height_weight).performClick();
        show("type a nickname, open the height/weight picker");
        // The first entry, 0, stands for the height/weight picker already opened above and needs
        // no click; the next two open the age and city pickers. Each pass waits 600 ms, then
        // confirms the picker.
        for (int row : new int[]{0, R.id.lin_select_age, R.id.lin_show_selectcity}) {
            if (row != 0) regist.findViewById(row).performClick();
            settle(600);
            View ok = null;
            // The picker lives in an overlay window, not in the activity's view tree, so its
            // tv_confirm is searched among overlays; the last window that has one wins.
            for (View w : overlays(regist.getWindow().getDecorView())) if (w.findViewById(R.id.tv_confirm) != null) ok = w.findViewById(R.id.tv_confirm);
            assertNotNull("no picker shown", ok);
            ok.performClick();
        }
        show("confirm height/weight, then pick and confirm birthday and city");
        regist.findViewById(R.id.tv_over).performClick();
        FillGenderActivity gender = next(FillGenderActivity.class);
        show("tap next (registration step 1 of 3)");

        tap("女");
        tap("异性恋");
        show("pick gender 女 and orientation 异性恋");
        gender.findViewById(R.id.tv_go_select_inter).performClick();
        MyIntrestActivity inter = next(MyIntrestActivity.class);
        show("tap next (registration step 2 of 3)");

        tap("暂无喜好");
        inter.findViewById(R.id.tv_go_main).performClick();
        MainHuanxinActivity main = next(MainHuanxinActivity.class);
        show("pick an interest and finish: main screen, people tab");

        // The main screen may request permissions when it starts; null means nothing was
        // requested.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        if (ask != null) {
            // Android's permission prompt; the user allows
            shadowOf(app).grantPermissions(ask.requestedPermissions);
            // A new int array is all zeros, which is PERMISSION_GRANTED for every entry, matching
            // the grant made just above.
            main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
            // Permission names are printed without the "android.permission." prefix.
            show("allow " + String.join(", ", ask.requestedPermissions).replace("android.permission.", "") + " when Android asks");
        }
        int[] tabs = {R.id.tv_tab_dynamic, R.id.tv_tab_message, R.id.tv_tab_me};
        String[] names = {"feed", "messages", "me"};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = main.findViewById(tabs[i]);
            tab.performClick();
            show("tap the " + names[i] + " tab (" + tab.getText() + ")");
        }
    }

    /** Waits for the activity the app starts next, brings it up, then stops (or destroys) the one before. */
    private <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        // The last controller in screens is the activity that was on screen before this step.
        ActivityController<?> prev = screens.get(screens.size() - 1);
        T a = follow(cls, STEP_MS);
        // The previous activity may already be destroyed. A live one is paused and stopped, and
        // destroyed only if it is finishing, so activities kept in the back stack stay stopped.
        if (!prev.get().isDestroyed()) {
            prev.pause().stop();
            if (prev.get().isFinishing()) prev.destroy();
        }
        return a;
    }

    private static void settle(long ms) throws InterruptedException {
        // A condition that is never true makes waitUntil run for the full ms, giving queued work
        // time to settle.
        waitUntil(() -> false, ms);
    }

    private static Activity resumed() {
        // Returns one resumed activity, or null when none is resumed, as can happen between
        // transitions.
        Collection<Activity> r = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED);
        return r.isEmpty() ? null : r.iterator().next();
    }

    /** The shown dialog, popup and toast windows over decor (stopped activities' windows stay listed here). */
    private static List<View> overlays(View decor) {
        List<View> out = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View w = wm.getRootView(name);
            // Skips the given decor, hidden windows and TYPE_BASE_APPLICATION windows (activity
            // windows), so only dialogs, popups and toasts remain.
            if (w != decor && w.isShown() && w.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) w.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                out.add(w);
            }
        }
        return out;
    }

    /** Taps the shown clickable text, in the topmost window that has it. */
    private static void tap(String text) throws InterruptedException {
        View decor = resumed().getWindow().getDecorView();
        List<View> windows = overlays(decor);
        // The activity's decor goes first, so scanning backwards checks the overlays before the
        // activity itself.
        windows.add(0, decor);
        // Later windows in the list are treated as topmost, so they are tried first.
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (tap(windows.get(i), text)) {
                settle(100);
                return;
            }
        }
        // Fails with the text and the resumed activity when no window has a match.
        throw new AssertionError("nothing to tap reading " + text + " on " + resumed());
    }

    private static boolean tap(View v, String text) {
        if (!v.isShown()) return false;
        // A TextView with matching text counts only if it has a click listener; a plain label with
        // the same text is passed over and the search continues.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) {
            return v.performClick();
        }
        // Searches depth first in child order, and the first match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private void show(String what) throws Exception {
        // Waits 800 ms so the step's asynchronous work and activity changes land before anything
        // is read.
        settle(800);
        Activity a = resumed();
        System.out.println("== step " + (++step) + ": " + what);
        System.out.println("   activity: " + (a == null ? "(none resumed)" : a.getClass().getName()));
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // A toast is printed only when it differs from the last one printed, because the latest
        // toast stays readable on later steps.
        if (toast != null && !toast.equals(lastToast)) System.out.println("   toast: " + toast);
        lastToast = toast;
        View decor = a == null ? null : a.getWindow().getDecorView();
        for (View w : overlays(decor)) {
            // The window title sets the label: one containing "Popup" prints as popup, "Toast" as
            // toast, and anything else as dialog.
            String kind = String.valueOf(((WindowManager.LayoutParams) w.getLayoutParams()).getTitle());
            System.out.println("   " + (kind.contains("Popup") ? "popup" : kind.contains("Toast") ? "toast" : "dialog")
                    + ": " + texts(w, new LinkedHashSet<>()));
        }
        if (decor != null) System.out.println("   texts: " + texts(decor, new LinkedHashSet<>()));
        // Builds the file name from the step text: parenthetical parts are dropped, runs of
        // non-alphanumerics become "-", edge dashes are trimmed, and the result is lowercased. For
        // example, step 2 "agree to the privacy agreement" gives
        // "02-agree-to-the-privacy-agreement.png", and "tap the feed tab (…)" gives
        // "tap-the-feed-tab".
        screenshot(String.format("%02d-%s.png", step, what.replaceAll("\\(.*?\\)", "").replaceAll("[^A-Za-z0-9]+", "-").replaceAll("^-|-$", "")
                .toLowerCase()), decor);
    }

    /** Shown TextViews (EditTexts, Buttons) in order, de-duplicated; an empty field shows its [hint]. */
    private static String texts(View v, Set<String> out) {
        // A hidden or fully off-screen view ends its branch; only the top-level call's joined
        // result is used by callers.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return String.join(" | ", out);
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // An empty EditText whose hint is "x" is listed as "[x]".
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) t = "[" + ((EditText) v).getHint() + "]";
            // Whitespace runs collapse to a single space and empty strings are dropped; the
            // LinkedHashSet keeps first-seen order without repeats.
            String s = t.toString().replaceAll("\\s+", " ").trim();
            if (!s.isEmpty()) out.add(s);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return String.join(" | ", out);
    }

    /** Draws the activity's window, then the shown dialogs/popups over it by their gravity, into a PNG. */
    private static void screenshot(String file, View decor) {
        // A missing decor, or one not yet laid out (width 0), leaves nothing to draw.
        if (decor == null || decor.getWidth() == 0) return;
        // Legacy graphics mode would draw blank bitmaps, so no file is written in that mode.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("   (legacy graphics mode: screenshots would be blank, none written)");
            return;
        }
        try {
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            decor.draw(c);
            for (View w : overlays(decor)) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
                // A dim-behind window darkens everything drawn so far by its dimAmount; for
                // example, 0.5 gives alpha 127.
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
                int g = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                // Gravity sets the vertical position: bottom aligns with the bitmap's lower edge,
                // top uses lp.y, and anything else is centred. Horizontally the window is always
                // centred. For example, on a 1280 px bitmap a 400 px dialog with centred gravity
                // lands at y 440.
                int y = g == Gravity.BOTTOM ? bmp.getHeight() - w.getHeight() : g == Gravity.TOP ? lp.y : (bmp.getHeight() - w.getHeight()) / 2;
                c.save();
                c.translate((bmp.getWidth() - w.getWidth()) / 2f, y);
                w.draw(c);
                c.restore();
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: target/screens/" + file);
        } catch (Throwable e) {
            System.out.println("   (no screenshot, drawing failed here: " + e + ")");
        }
    }
}
