/*
 * Drives the login screen against the test backend. A user is created at the backend and given a
 * chat account, then the password page of the login dialog is opened. A wrong password must raise
 * a toast and start no activity, while the right one must reach the main screen with one userid in
 * the app's base data and in the chat client. A second case recreates the activity on that page
 * and checks that the page shown afterwards still answers a login.
 */
package com.fentenor.qingzhu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Login by phone and password: a wrong password is refused; the right one logs in to the backend and chat, then main. */
@RunWith(RobolectricTestRunner.class)
public class LoginByPasswordTest extends AppTestBase {

    @Test
    public void passwordLogin() throws Exception {
        String phone = "13700000003";
        String userid = backend.createUser(phone, "secret12", "小红", "女", "武汉市");
        // the chat account that the IM server keeps for every registered user (password = userid)
        ensureChatAccount(userid);

        LoginActivity a = start(LoginActivity.class, null);
        idleFor(100);
        // Clicking tv_account on page two opens page three, the phone-and-password form, which is
        // looked up only after a 600 ms idle.
        page2().findViewById(R.id.tv_account).performClick();
        idleFor(600);
        View p = page3();
        type(p, R.id.edt_phone, phone);
        type(p, R.id.edt_password, "wrongpass");
        p.findViewById(R.id.tv_login).performClick();
        assertTrue(toastShown("账号或密码错误"));
        // A refused login must not move on: no activity was queued to start after the wrong
        // password.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The same page view p is reused, so only the password field is typed again; the phone is
        // still filled in.
        idleFor(600);
        type(p, R.id.edt_password, "secret12");
        p.findViewById(R.id.tv_login).performClick();
        // follow waits up to 15000 ms for MainHuanxinActivity, and the three checks after it tie
        // the backend userid to the base data, to the chat client's current user and to the
        // auto-login flag.
        follow(MainHuanxinActivity.class, 15000);
        assertEquals(userid, Constant.baseData.getUserid());
        assertEquals(userid, EMClient.getInstance().getCurrentUser());
        assertTrue(HyphenateHelper.getInstance().isAutoLogin());
    }

    @Test
    public void thePasswordPageOutlivesARotation() throws Exception {
        String phone = "13700000004";
        backend.createUser(phone, "secret12", "小兰", "女", "武汉市");
        start(LoginActivity.class, null);
        idleFor(100);
        page2().findViewById(R.id.tv_account).performClick();
        idleFor(600);
        // recreate() on the newest screen plays the rotation, and the returned activity is the new
        // instance whose login dialog must still exist.
        LoginActivity turned = (LoginActivity) screens.get(screens.size() - 1).recreate().get();
        idleFor(600);
        assertNotNull(loginDialog(turned));
        // the page on screen is the one that answers
        View p = page3();
        type(p, R.id.edt_phone, phone);
        type(p, R.id.edt_password, "wrongpass");
        p.findViewById(R.id.tv_login).performClick();
        assertTrue(toastShown("账号或密码错误"));
    }
}
