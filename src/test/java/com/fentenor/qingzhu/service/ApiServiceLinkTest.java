/*
 * Signs a user in, starts ApiRequestService and asks for the long connection through the
 * LiveDataBus key apiwslongline. It then moves the main looper's clock forward until a heartbeat
 * reaches the backend. Next it makes the backend drop the token and triggers one more request. The
 * test expects the service to clear Constant.baseData, close the connection, show the toast and
 * start LoginActivity as a new task exactly once.
 */
package com.fentenor.qingzhu.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ApiRequestService: the websocket long connection and its heartbeat, and the forced logout on 1008. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceLinkTest extends AppTestBase {
    @Test
    public void longConnectionOpensAndAStaleTokenForcesLogout() throws Exception {
        String userid = signIn("13800000201", "小风");
        startService();
        LiveDataBus.get().with("apiwslongline", String.class).postValue(userid);
        waitUntil("long connection open", () -> backend.isOnline(userid));

        // once open, a heartbeat goes out every HEART_BEAT_RATE (30 s)
        assertEquals(0, backend.heartbeats(userid));
        // Advances only the looper's clock by 30 000 ms, so the heartbeat timer fires without real
        // waiting and the backend's count goes from 0 to 1.
        idleFor(30_000);
        waitUntil("a heartbeat", () -> backend.heartbeats(userid) == 1);

        // the session ends on the backend: the next request gets 1008 and the user is logged out
        backend.invalidateToken(userid);
        // The wallet key makes the service send an authenticated request, which the backend now
        // answers with 1008.
        LiveDataBus.get().with("apirequestuserwalletkey", Boolean.class).postValue(true);
        waitUntil("logged out", () -> Constant.baseData == null);
        waitUntil("long connection closed", () -> !backend.isOnline(userid));
        assertEquals("登录已失效，请重新登录", latestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A null here shows that no second activity was queued, so the logout ran only once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
