/*
 * Receives WeChat Pay results. The activity creates the WeChat API with the app id and passes it
 * both the launching intent and any later intent, and the API reports back through onResp. A code
 * of 0 posts true on the pay_success LiveData channel, -2 shows a cancel toast, and any other code
 * shows a failure toast. In every case the activity finishes itself 1500 ms later.
 */
package com.fentenor.qingzhu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.tool.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, Constant.WEI_XIN_APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest result before it is handed to the API.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {  // 支付成功
            // Only success is broadcast, and this class posts only true; cancel and failure are
            // reported solely by toast.
            LiveDataBus.get().with("pay_success", boolean.class).postValue(true);
        } else if (resp.errCode == -2) { // 取消支付
            ToastUtils.showLong("取消支付");
        } else {  // 支付失败
            ToastUtils.showLong("支付失败");
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }


}
