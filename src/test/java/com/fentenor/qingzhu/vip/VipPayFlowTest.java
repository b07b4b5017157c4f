/*
 * Covers the VIP purchase screen and the wallet without any payment going through. On the purchase
 * path, FillVipActivity lists the options, the pay button makes an order on the backend, and
 * WeChat's answer is played back through WXPayEntryActivity.onResp with a chosen error code. After
 * a cancel and a failure, the test checks that neither the backend, nor Constant.baseData, nor the
 * screen treats the user as VIP.
 */
package com.fentenor.qingzhu.vip;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.vip.view.FillVipActivity;
import com.fentenor.qingzhu.vip.view.MyPocketActivity;
import com.fentenor.qingzhu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying VIP and the wallet: options and pay orders from the backend stand-in; nothing is paid here. */
@RunWith(RobolectricTestRunner.class)
public class VipPayFlowTest extends AppTestBase {
    /**
     * Starts WeChat's pay entry activity and calls its onResp with a PayResp that carries only
     * errCode, as WeChat would on return. idle() is called before the caller reads the resulting
     * toast.
     */
    private static void wechatAnswers(int errCode) {
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        idle();
    }

    @Test
    public void vipOrderGoesToWechatAndAnUnpaidOrderLeavesTheUserNonVip() throws Exception {
        String userid = signIn("13800000101", "小青");
        startService();
        FillVipActivity activity = start(FillVipActivity.class, null);
        RecyclerView options = activity.findViewById(R.id.recyl_select_fill_contents);
        // This waitUntil form takes a description of the condition first; the three options must
        // come from the backend.
        waitUntil("VIP options shown", () -> options.getAdapter().getItemCount() == 3);
        TextView button = activity.findViewById(R.id.tv_bottom_btntext);
        TextView state = activity.findViewById(R.id.tv_time_or_novipshow);
        // "开通" (open) on the button and the not-yet-VIP line are the state before any purchase.
        assertEquals("开通", button.getText().toString());
        assertEquals("你还不是尊贵的VIP会员，请开通会员", state.getText().toString());

        // WeChat is the preselected way to pay; the first option's order is made on the server
        activity.findViewById(R.id.lin_fill_vip).performClick();
        // The order counts as made once some order in the backend has status "prepaid".
        waitUntil("order prepaid", () -> backend.orders().containsValue("prepaid"));

        // the user backs out of WeChat, then a failed payment
        wechatAnswers(-2);
        // errCode -2 is WeChat's user-cancel code and must give the "取消支付" toast; -1, the general
        // error, must give "支付失败".
        assertEquals("取消支付", latestToast());
        wechatAnswers(-1);
        assertEquals("支付失败", latestToast());

        // With no successful payment, the VIP level stays 0 both on the backend and in
        // Constant.baseData, and the status line keeps its non-VIP text.
        assertEquals(0, backend.vipOf(userid));
        assertEquals(0, Constant.baseData.getVip());
        assertEquals("你还不是尊贵的VIP会员，请开通会员", state.getText().toString());
    }

    @Test
    public void walletShowsTheBalanceAndCoinOptionsFromTheServer() throws Exception {
        String userid = signIn("13800000102", "小竹");
        backend.setCoin(userid, 60);
        startService();
        MyPocketActivity activity = start(MyPocketActivity.class, null);
        RecyclerView options = activity.findViewById(R.id.recyl_select_money);
        TextView balance = activity.findViewById(R.id.tv_num);
        waitUntil("coin options shown", () -> options.getAdapter().getItemCount() == 3);
        // The balance of 60 set on the backend must be shown as "60.0", with one decimal place.
        waitUntil("balance shown", () -> "60.0".equals(balance.getText().toString()));
        assertEquals("我的钱包", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
