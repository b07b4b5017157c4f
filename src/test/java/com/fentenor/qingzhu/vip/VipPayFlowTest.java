package com.fentenor.qingzhu.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.vip.view.FillVipActivity;
import com.fentenor.qingzhu.vip.view.MyPocketActivity;
import com.fentenor.qingzhu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.BackendServer;

/** Buying VIP and the wallet: options and pay orders from the backend stand-in; nothing is paid here. */
@RunWith(RobolectricTestRunner.class)
public class VipPayFlowTest {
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

    private static void wechatAnswers(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vipOrderGoesToWechatAndAnUnpaidOrderLeavesTheUserNonVip() throws Exception {
        String userid = StandinSession.signIn(server, "13800000101", "小青");
        StandinSession.startService();
        ActivityController<FillVipActivity> screen = Robolectric.buildActivity(FillVipActivity.class).setup();
        FillVipActivity activity = screen.get();
        RecyclerView options = activity.findViewById(R.id.recyl_select_fill_contents);
        StandinSession.waitUntil("VIP options shown", () -> options.getAdapter().getItemCount() == 3);
        TextView button = activity.findViewById(R.id.tv_bottom_btntext);
        TextView state = activity.findViewById(R.id.tv_time_or_novipshow);
        assertEquals("开通", button.getText().toString());
        assertEquals("你还不是尊贵的VIP会员，请开通会员", state.getText().toString());

        // WeChat is the preselected way to pay; the first option's order is made on the server
        activity.findViewById(R.id.lin_fill_vip).performClick();
        StandinSession.waitUntil("order prepaid", () -> server.orders().containsValue("prepaid"));

        // the user backs out of WeChat, then a failed payment
        wechatAnswers(-2);
        assertEquals("取消支付", StandinSession.latestToast());
        wechatAnswers(-1);
        assertEquals("支付失败", StandinSession.latestToast());

        assertEquals(0, server.vipOf(userid));
        assertEquals(0, Constant.baseData.getVip());
        assertEquals("你还不是尊贵的VIP会员，请开通会员", state.getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void walletShowsTheBalanceAndCoinOptionsFromTheServer() throws Exception {
        String userid = StandinSession.signIn(server, "13800000102", "小竹");
        server.setCoin(userid, 60);
        StandinSession.startService();
        ActivityController<MyPocketActivity> screen = Robolectric.buildActivity(MyPocketActivity.class).setup();
        MyPocketActivity activity = screen.get();
        RecyclerView options = activity.findViewById(R.id.recyl_select_money);
        TextView balance = activity.findViewById(R.id.tv_num);
        StandinSession.waitUntil("coin options shown", () -> options.getAdapter().getItemCount() == 3);
        StandinSession.waitUntil("balance shown", () -> "60.0".equals(balance.getText().toString()));
        assertEquals("我的钱包", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        screen.pause().stop().destroy();
    }
}
