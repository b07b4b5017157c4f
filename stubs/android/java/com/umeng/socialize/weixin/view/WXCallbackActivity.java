// Stand-in for UMeng social (com.umeng.socialize.weixin.view.WXCallbackActivity): the screen WeChat
// returns to after a sign-in or share. Nothing was started through it here, so it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
