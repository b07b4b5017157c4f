package com.fentenor.qingzhu.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.vip.StandinSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** ApiRequestService: the websocket long connection, and the forced logout on 1008. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceLinkTest {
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

    @Test
    public void longConnectionOpensAndAStaleTokenForcesLogout() throws Exception {
        String userid = StandinSession.signIn(server, "13800000201", "小风");
        StandinSession.startService();
        LiveDataBus.get().with("apiwslongline", String.class).postValue(userid);
        StandinSession.waitUntil("long connection open", () -> server.isOnline(userid));

        // the session ends on the backend: the next request gets 1008 and the user is logged out
        server.invalidateToken(userid);
        LiveDataBus.get().with("apirequestuserwalletkey", Boolean.class).postValue(true);
        StandinSession.waitUntil("logged out", () -> Constant.baseData == null);
        StandinSession.waitUntil("long connection closed", () -> !server.isOnline(userid));
        assertEquals("登录已失效，请重新登录", StandinSession.latestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
