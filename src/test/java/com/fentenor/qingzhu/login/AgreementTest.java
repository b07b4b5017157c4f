/*
 * Covers both answers to the first-start agreement dialog. Agreeing records the answer in ACache
 * and continues through region import and the session check to login. Declining finishes the
 * splash and records nothing.
 */
package com.fentenor.qingzhu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.login.view.SplashActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.jalvino.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** First start: the privacy agreement; agree goes on (to login, no session), decline closes the app. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest extends AppTestBase {

    @Test
    public void agreeGoesOnToLogin() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull("agreement shown on first start", alert);
        assertTrue(alert.isShowing());
        alert.findViewById(R.id.tv_agree).performClick();
        // region import, then the session check (none saved) opens the login screen
        LoginActivity login = follow(LoginActivity.class, 15000);
        // Agreeing stores "1" under this cache key, the value later starts check to skip the
        // dialog.
        assertEquals("1", ACache.get(splash).getAsString("cashkeyfirstopenapp"));
        assertTrue(splash.isFinishing());
        assertNotNull(login);
    }

    @Test
    public void declineClosesTheApp() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        alert.findViewById(R.id.tv_no_agree).performClick();
        // The helper's boolean is asserted, so a splash that never finishes fails within 5000 ms.
        assertTrue(waitUntil(splash::isFinishing, 5000));
        // Declining leaves the key unset.
        assertEquals(null, ACache.get(splash).getAsString("cashkeyfirstopenapp"));
    }
}
