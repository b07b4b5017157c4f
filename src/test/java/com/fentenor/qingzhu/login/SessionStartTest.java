/*
 * Starts the splash with the agreement already recorded and checks where it routes. With chat
 * auto-login off there is no session, so it goes to login. With a chat login, auto-login on and a
 * backend token, it loads the user's profile into Constant and opens the main screen. The splash
 * finishes in both cases.
 */
package com.fentenor.qingzhu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.login.view.SplashActivity;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Later starts (agreement already given): with a saved chat session to the main screen, without one to login. */
@RunWith(RobolectricTestRunner.class)
public class SessionStartTest extends AppTestBase {

    @Test
    public void withoutSessionOpensLogin() throws Exception {
        // Marks the agreement as given so the splash shows no dialog.
        ACache.get(RuntimeEnvironment.getApplication()).put("cashkeyfirstopenapp", "1");
        // Auto-login off is what the splash treats as having no saved session.
        HyphenateHelper.getInstance().setAutoLogin(false);
        SplashActivity splash = start(SplashActivity.class, null);
        follow(LoginActivity.class, 15000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withSessionLoadsUserAndOpensMain() throws Exception {
        String userid = backend.createUser("13800000001", "secret12", "老用户", "男", "武汉市");
        ACache.get(RuntimeEnvironment.getApplication()).put("cashkeyfirstopenapp", "1");
        // a session saved by an earlier login: the chat SDK is logged in and auto-login is on
        chatLogin(userid);
        HyphenateHelper.getInstance().setAutoLogin(true);
        // The stored token lets the splash's user loading authenticate against the backend.
        Constant.token = backend.login(userid);

        SplashActivity splash = start(SplashActivity.class, null);
        follow(MainHuanxinActivity.class, 15000);
        assertEquals(userid, Constant.baseData.getUserid());
        // The nickname shows the profile was fetched, not just the id restored.
        assertEquals("老用户", Constant.baseData.getNickname());
        assertTrue(splash.isFinishing());
    }
}
