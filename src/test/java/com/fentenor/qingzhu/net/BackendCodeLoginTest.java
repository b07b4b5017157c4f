/*
 * Runs LoginPresenter's code login against the test backend, through a Screen that records every
 * callback in order. The test requests a code and reads the issued code from the backend. It first
 * tries a different code and expects the LoginFail message, with the token still empty. It then
 * logs in with the real code and expects the token to match the backend's, to be set in
 * Constant.token and to be saved in the "qingzhu" shared preferences, with the info carrying the
 * user id.
 */
package com.fentenor.qingzhu.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.fentenor.qingzhu.login.module.CodeBean;
import com.fentenor.qingzhu.login.presentor.ILoginAboutContract;
import com.fentenor.qingzhu.login.presentor.LoginPresenter;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import xianglin.hotel.mvp.mvp.MvpController;

/** LoginPresenter's code login against the backend stand-in: code sent, code login gives token and info, a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class BackendCodeLoginTest extends AppTestBase {
    /** What LoginActivity receives from LoginPresenter. */
    static class Screen implements ILoginAboutContract.Iview {
        /**
         * Every callback appends to events, so an item's index records the reply order: 0 is the
         * code reply, 1 the failure, 2 the success.
         */
        final List<Object> events = new ArrayList<>();
        final MvpController controller = new MvpController();
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public MvpController getMvpController() { return controller; }
        @Override public void getCode(CodeBean codeBean) { events.add(codeBean); }
        @Override public void getBindphoneCode(CodeBean codeBean) { events.add(codeBean); }
        @Override public void LoginSuccess(CodeBean codeBean) { events.add(codeBean); }
        @Override public void LoginFail(String msg) { events.add(msg); }
    }

    /**
     * Waits up to 5000 ms for at least n events, then asserts exactly n, so an extra callback also
     * fails the test.
     */
    private static void waitFor(List<?> results, int n) throws InterruptedException {
        waitUntil(() -> results.size() >= n, 5000);
        assertEquals(n, results.size());
    }

    @Test
    public void codeLoginGivesTokenAndInfo_wrongCodeRefused() throws Exception {
        Screen screen = new Screen();
        LoginPresenter presenter = new LoginPresenter(screen);
        String phone = "13800001234";
        // Clearing the static token first lets the failed login prove that it set nothing.
        Constant.token = "";

        presenter.getVerificationCode(screen.getContext(), phone);
        waitFor(screen.events, 1);
        assertEquals(0, ((CodeBean) screen.events.get(0)).getStatus());
        String code = backend.codeFor(phone);
        assertNotNull(code);

        // Picks a code that must differ from the issued one: "000000", or "111111" if "000000" is
        // the real code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        presenter.loginByCode(phone, wrong);
        waitFor(screen.events, 2);
        assertEquals("验证码错误或已过期", screen.events.get(1));
        assertEquals("", Constant.token);

        presenter.loginByCode(phone, code);
        waitFor(screen.events, 3);
        CodeBean bean = (CodeBean) screen.events.get(2);
        String userid = backend.userIdForPhone(phone);
        assertEquals(backend.tokenFor(userid), bean.getToken());
        assertEquals(bean.getToken(), Constant.token);
        assertEquals(bean.getToken(), screen.getContext().getSharedPreferences("qingzhu", Context.MODE_PRIVATE)
                .getString(Constant.SHARE_TOKEN_KEY, null));
        assertEquals(userid, bean.getInfo().getUserid());
    }
}
