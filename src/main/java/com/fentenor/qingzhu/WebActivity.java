/*
 * Shows a web page inside the app. startlocal puts a title and a URL into the Intent, and the base
 * class's onCreate calls initIcBack and then afterBindView. afterBindView reads those extras and
 * loads the URL into a WebView with JavaScript and DOM storage turned on. Back walks the page
 * history before leaving the screen, and the WebView is destroyed together with the activity.
 */
package com.fentenor.qingzhu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.annotation.LayoutInject;

/**
 * 网页页面：标题取 extra "web_title"，地址取 extra "web_url"
 */
@LayoutInject(getLayout = R.layout.activity_web)
public class WebActivity extends BaseActivityFullScreen {

    /**
     * Assigned in initIcBack, which BaseActivityFullScreen calls before afterBindView.
     */
    ImageView ic_back;
    TextView tv_title;
    WebView web_view;

    /**
     * 打开网页页面
     */
    public static void startlocal(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(Constant.IntentKey.WEB_TITLE, title);
        intent.putExtra(Constant.IntentKey.WEB_URL, url);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected ImageView initIcBack() {
        ic_back = findViewById(R.id.ic_back);
        return ic_back;
    }

    @Override
    public void afterBindView() {
        SystemUtil.setDarkStatusFont(getWindow().getDecorView());
        tv_title = findViewById(R.id.tv_title);
        web_view = findViewById(R.id.web_view);

        String title = getIntent().getStringExtra(Constant.IntentKey.WEB_TITLE);
        String url = getIntent().getStringExtra(Constant.IntentKey.WEB_URL);
        // A missing title extra shows an empty title instead of passing null.
        tv_title.setText(title == null ? "" : title);

        WebSettings settings = web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页内链接仍在本页面打开
        web_view.setWebViewClient(new WebViewClient());
        // Without a URL extra the WebView stays blank.
        if (url != null) {
            web_view.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // web_view is null only if afterBindView has not run.
        if (web_view != null && web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed here, before the base class's onDestroy unbinds the views.
        if (web_view != null) {
            web_view.destroy();
        }
        super.onDestroy();
    }
}
