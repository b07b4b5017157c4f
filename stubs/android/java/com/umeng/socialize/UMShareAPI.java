// Stand-in for UMeng social (com.umeng.socialize.UMShareAPI): no sharing and no third-party sign-in are
// offered here, so no platform result ever comes back to hand on.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Hands an activity result to the share/sign-in in progress; as none is ever started, it
     * ignores every result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Third-party sign-in (WeChat / QQ): no platform app or UMeng service is here, so nobody is
     * signed in; the listener is told at once through onError.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        listener.onError(media, 2, new Throwable("没有可用的" + (media == SHARE_MEDIA.QQ ? "QQ" : "微信") + "登录服务"));
    }
}
