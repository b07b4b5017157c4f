package com.fentenor.qingzhu.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** WeChat / QQ login: the UMeng stand-in signs nobody in, and the app says so; nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends LoginMainTestBase {

    @Test
    public void weixinAndQqRefusedAndUserTold() throws Exception {
        LoginActivity a = start(LoginActivity.class, null);
        idleFor(100);
        LoginScreens.agree(a);
        idleFor(100);
        LoginScreens.page2().findViewById(R.id.img_weixin).performClick();
        assertTrue(waitUntil(() -> toastShown("微信登录失败"), 5000));
        idleFor(600);
        LoginScreens.page2().findViewById(R.id.img_qq).performClick();
        assertTrue(waitUntil(() -> toastShown("QQ登录失败"), 5000));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
