package com.fentenor.qingzhu.tool;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.app.EnvUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtil {

    /**
     * Starts the Alipay payV2 call on a new thread and returns that thread. The result map is
     * posted to mHandler as msg.obj with what HANDLE_MESSGAE_ZHIFUBAO_PAY.
     */
    public static  Thread zhifuBaoPay(final Activity activity, final String keystr, final Handler mHandler) {


        // payV2 blocks until the user leaves the Alipay page, so it must run off the UI thread.
        // mHandler decides which thread receives the result.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                //构造PayTask 对象
                //生产的 env为 EnvUtils.EnvEnum.ONLINE
                EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
                PayTask payTask = new PayTask(activity);
                //调用支付接口，获取支付结果
                Map<String, String> result = payTask.payV2(keystr, true);
                //result为用户授权的信息
                Message msg = new Message();
                msg.what = Constant.HANDLE_MESSGAE_ZHIFUBAO_PAY;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在新线程中执行授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
        return authThread;
    }

    /**
     * Fills a PayReq from the order fields and hands it to WeChat. The values are passed
     * unchanged, because sign is checked against them.
     */
    public static void wechatPay(Activity activity,String appId, String partnerId, String prePayId,String nonceStr, String timeStamp, String packageValue, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constant.WEI_XIN_APPID);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prePayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;
        if (api != null) {
            api.sendReq(request);
        }
    }
}
