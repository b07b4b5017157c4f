/*
 * Tests the HTTP path from HttpUtils through RetrofitHttpClient to HttpCallback against a
 * MockWebServer, without AppTestBase. setUp starts the server on loopback at a free port and
 * points HttpUtils' main client at it. Each test enqueues one JSON reply, posts a request, and
 * waits until the callback adds a result. One test checks that the reply's data is parsed into the
 * callback's VipOpts type, and checks the request's method, path, header and form body. The other
 * checks that status_code 1008 still reaches onSuccess and that its message is posted under
 * "apirequesttokenfail".
 */
package com.fentenor.qingzhu.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.vip.module.VipOpts;
import com.jalvino.okhttpretrofit.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpUtils -> RetrofitHttpClient -> HttpCallback against a local server. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is why url("/") is read only after
        // start.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        HttpUtils.initMainClient(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms, about 5 s in all. It
     * returns quietly if nothing arrives, and the following assertion reports the failure.
     */
    private static void waitFor(List<?> results) throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void replyReachesOnSuccessParsedIntoTheCallbackType() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"status_code\":200,\"message\":\"ok\",\"data\":{\"title\":\"月度会员\",\"price\":\"30\",\"payType\":2}}"));
        List<Object[]> results = new ArrayList<>();
        HttpUtils.post().url("userPayment/getVipOpts").addParams("user_id", "u1").addHeader("token", "t1")
                .call(new HttpCallback<VipOpts>() {
                    @Override
                    public void onSuccess(VipOpts data, int code, String msg) {
                        // super.onSuccess runs the base class's handling before the result is
                        // recorded.
                        super.onSuccess(data, code, msg);
                        results.add(new Object[]{data, code, msg});
                    }
                });
        waitFor(results);

        assertEquals(1, results.size());
        VipOpts opts = (VipOpts) results.get(0)[0];
        assertEquals("月度会员", opts.getTitle());
        assertEquals(2, opts.getPayType());
        assertEquals(200, results.get(0)[1]);
        // takeRequest returns the request the server received while serving the enqueued reply.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The relative url resolves against the server's root, giving "/userPayment/getVipOpts".
        assertEquals("/userPayment/getVipOpts", request.getPath());
        assertEquals("t1", request.getHeader("token"));
        // user_id travels form-encoded in the request body, not as a query parameter.
        assertTrue(request.getBody().readUtf8().contains("user_id=u1"));
    }

    @Test
    public void status1008IsAnnouncedAsTokenFailure() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status_code\":1008,\"message\":\"token失效\",\"data\":{}}"));
        List<Object> announced = new ArrayList<>();
        // observeForever needs no lifecycle owner, so a plain test can capture what is posted on
        // the bus.
        LiveDataBus.get().with("apirequesttokenfail", String.class).observeForever(announced::add);
        List<Integer> codes = new ArrayList<>();
        HttpUtils.post().url("qingzhu/userSelfPage").call(new HttpCallback<VipOpts>() {
            @Override
            public void onSuccess(VipOpts data, int code, String msg) {
                super.onSuccess(data, code, msg);
                codes.add(code);
            }
        });
        waitFor(codes);
        // An extra idle runs any bus delivery still queued on the main looper after the callback
        // has fired.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(1008), codes.get(0));
        // The value announced is the reply's message field, "token失效".
        assertEquals("token失效", announced.get(announced.size() - 1));
    }
}
