/*
 * Drives first-run region import from the splash agreement until the stored flag appears, then
 * checks the imported rows through DaoUtil. It then picks regions on the registration screen's
 * popup picker. waitUntil polls the main looper while background loading finishes, and tap sends
 * raw DOWN/UP events so a LoopView row can be chosen by position. Picker results are read from the
 * TextView the popup writes into.
 */
package com.fentenor.qingzhu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.pop.ShowSelecCityPopuWindow;
import com.fentenor.qingzhu.login.view.Regist2Activity;
import com.fentenor.qingzhu.login.view.SplashActivity;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DaoUtil;
import com.fentenor.qingzhu.user.view.wheelview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * First-run region import (agreement accepted on the splash → saveCityData → DaoUtil inserts → "dbloaded"),
 * then picking province-city-district on the registration screen from the stored rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionImportPickTest {

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 500 rounds of idling plus a 10 ms sleep give background work about 5 s, and the final
        // assert fails the test if it never finishes.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart read as a tap, not a drag or fling.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void firstRunImportsRegions_thenPickerChoosesFromThem() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // On first start the latest dialog is the splash's agreement.
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_agree).performClick();
        // The import is finished once the dbloaded flag is true in the app's preferences.
        waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SHAREP_KEY, Context.MODE_PRIVATE)
                .getBoolean("dbloaded", false));
        splash.pause().stop().destroy();
        // Counts read back through DaoUtil: 7 provinces and 3 cities under the named province.
        assertEquals(7, DaoUtil.getAllProvince().size());
        assertEquals(3, DaoUtil.getCitysByProviceCode(DaoUtil.getProvinceCodeByName("湖北省")).size());

        // registration screen: its picker opens preset to 湖北省-武汉市-江汉区
        Regist2Activity reg = Robolectric.buildActivity(Regist2Activity.class).setup().get();
        reg.findViewById(R.id.lin_show_selectcity).performClick();
        // The newest PopupWindow is the region picker just opened.
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        LoopView province = root.findViewById(R.id.lpv_province);
        TextView city = reg.findViewById(R.id.tv_show_city);
        // Loading is asynchronous, so confirm is clicked repeatedly until it writes text.
        confirmOnceLoaded(root, city);
        assertEquals("湖北省-武汉市-江汉区", city.getText().toString());

        // tap the province row below the centre: 广东省, whose cities and districts replace the others
        reg.findViewById(R.id.lin_show_selectcity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // When the popup has not been laid out, it is measured 1080 wide and at most 900 tall so
        // the LoopView has a real height for the tap coordinates.
        if (province.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
        }
        // itemHeight is private; tapping one item height below the centre aims at the row just
        // under the current selection.
        Method itemHeight = LoopView.class.getDeclaredMethod("itemHeight");
        itemHeight.setAccessible(true);
        tap(province, province.getWidth() / 2f, province.getHeight() / 2f + (Float) itemHeight.invoke(province));
        // 600 ms lets the wheel's scroll animation settle on its new row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Index 5 means the selection moved one row down from the preset province.
        assertEquals(5, province.getSelectedItem());
        root.findViewById(R.id.tv_confirm).performClick();
        assertEquals("广东省-广州市-越秀区", city.getText().toString());

        // names that are not in the table fall back to the first province, city and district
        TextView other = new TextView(reg);
        // A province name missing from the table exercises the fallback to the first rows.
        confirmOnceLoaded(new ShowSelecCityPopuWindow(reg, reg.getLayoutInflater(), other, "火星-某市-某区").getRoot(), other);
        assertEquals("北京市-北京市-东城区", other.getText().toString());
    }

    /** The confirm button writes nothing until the stored rows are read. */
    private static void confirmOnceLoaded(View root, TextView target) throws InterruptedException {
        // Each round clicks confirm again and stops once the target shows any text.
        waitUntil(() -> {
            root.findViewById(R.id.tv_confirm).performClick();
            return target.getText().length() > 0;
        });
    }
}
