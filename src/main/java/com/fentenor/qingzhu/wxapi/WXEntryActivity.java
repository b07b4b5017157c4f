package com.fentenor.qingzhu.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登陆调用入口的 Activity
 */
public class WXEntryActivity extends WXCallbackActivity {
}
