/*
 * Taps both social-login icons on the login page and expects a failure toast for each. Neither tap
 * may start an activity or finish the login screen.
 */
package com.fentenor.qingzhu.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.support.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** WeChat / QQ login: the UMeng stand-in signs nobody in, and the app says so; nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends AppTestBase {

    @Test
    public void weixinAndQqRefusedAndUserTold() throws Exception {
        LoginActivity a = start(LoginActivity.class, null);
        idleFor(100);
        agree(a);
        idleFor(100);
        page2().findViewById(R.id.img_weixin).performClick();
        assertTrue(toastShown("微信登录失败"));
        // Waits before the second tap so the first toast and click settle.
        idleFor(600);
        page2().findViewById(R.id.img_qq).performClick();
        assertTrue(toastShown("QQ登录失败"));
        // A failed sign-in must start no activity.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
