/*
 * Walks the SMS-code login flow against the test backend. It requests a code and reads it back
 * from the backend, checks that a wrong code is refused without navigation, and then logs in with
 * the real one. A new phone has no profile yet, so a correct login lands on registration with the
 * user id and token stored in Constant.
 */
package com.fentenor.qingzhu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.login.view.Regist2Activity;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Login by phone and SMS code: a code is requested and sent, a wrong code is refused, the right one logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginByCodeTest extends AppTestBase {

    @Test
    public void codeLoginNewUserGoesToRegistration() throws Exception {
        String phone = "13900000002";
        LoginActivity a = start(LoginActivity.class, null);
        idleFor(100);
        assertNotNull(loginDialog(a));
        agree(a);
        idleFor(100);
        View p = page2();
        type(p, R.id.edt_phone, phone);
        p.findViewById(R.id.tv_send_code).performClick();
        // The backend holds a code for the phone only after the app's request reached it.
        assertTrue("code sent by the backend", waitUntil(() -> backend.codeFor(phone) != null, 10000));
        assertTrue(toastShown("验证码已发送"));
        String code = backend.codeFor(phone);

        // wrong code refused
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(p, R.id.edt_input_code, wrong);
        p.findViewById(R.id.tv_login).performClick();
        assertTrue(toastShown("验证码错误"));
        // A refused code must start no activity.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // right code: the new account has no nickname yet, so registration opens
        idleFor(600);
        type(p, R.id.edt_input_code, code);
        p.findViewById(R.id.tv_login).performClick();
        follow(Regist2Activity.class, 10000);
        // Login must leave the backend's user id and token in the app's shared Constant state.
        assertEquals(backend.userIdForPhone(phone), Constant.baseData.getUserid());
        assertEquals(backend.tokenFor(backend.userIdForPhone(phone)), Constant.token);
    }
}
