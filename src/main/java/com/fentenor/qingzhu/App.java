/*
 * Initializes the app's shared services when the process starts and keeps two pieces of global
 * state: the list of open activities and a count of started ones. onCreate stores the singleton
 * and configures the HTTP client with a base URL from getSetting. It then sets up toasts, the
 * DBFlow database, the messaging helper, the AMap location client and the WeChat API, and only
 * after that registers ActivityCallbacks. The callbacks fill activities, which
 * finishOtherActivities reads. They also turn changes in the started count into foreground and
 * background events on LiveDataBus.
 */
package com.fentenor.qingzhu;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.amap.api.location.AMapLocationClient;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.net.Url;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.okhttpretrofit.HttpUtils;
import com.jalvino.utils.view.Toasts;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：网络、Toast、数据库、定位、微信的初始化，以及打开的界面栈和前后台切换通知。
 */
public class App extends Application {

    /**
     * 设置名：先读同名系统属性，再读 manifest 里 application 的同名 meta-data，都没有用代码给的默认值
     */
    public static final String KEY_BASE_URL = "qingzhu.baseUrl";
    public static final String KEY_WEBSOCKET_URL = "qingzhu.websocketUrl";
    public static final String KEY_OSS_ENDPOINT = "qingzhu.ossEndpoint";

    /**
     * Set at the start of onCreate, so getInstance returns null before the Application has been
     * created and this object afterwards.
     */
    private static App instance;

    /**
     * Stays null when the constructor in initLocation throws, so callers must check it before use.
     */
    public AMapLocationClient mLocationClient;

    /**
     * 打开着的界面，先打开的在前
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * 处于 started 状态的界面个数，0 表示应用在后台
     */
    private int startedCount;

    static {
        // 下拉刷新、上拉加载用的默认头尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Both creators are registered in a static block, so they are in place as soon as this
        // class loads, before any activity inflates a SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run by the initializers below can already reach
        // App.getInstance().
        instance = this;
        // The HTTP client is configured before the other services. The base URL passed in is
        // whatever getSetting resolves for KEY_BASE_URL, falling back to Url.BASE_URL.
        HttpUtils.initMainClient(getSetting(KEY_BASE_URL, Url.BASE_URL));
        Toasts.init(this);
        FlowManager.init(this);
        HyphenateHelper.getInstance().init(this);
        initLocation();
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, Constant.WEI_XIN_APPID, true);
        wxapi.registerApp(Constant.WEI_XIN_APPID);
        // Registered last. Application.onCreate runs before any activity is created, so every
        // activity still passes through onActivityCreated and lands in activities.
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    public String getSetting(String key, String defaultValue) {
        // A non-empty system property wins outright, and the manifest is then never read.
        String value = System.getProperty(key);
        if (value == null || value.isEmpty()) {
            try {
                ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    // Bundle.getString returns null when the meta-data value is not a string, for
                    // example an integer, and the key then falls back to defaultValue.
                    value = info.metaData.getString(key);
                }
            } catch (PackageManager.NameNotFoundException e) {
                value = null;
            }
        }
        // Empty strings count as missing at both steps. For example, property "" with no meta-data
        // returns defaultValue.
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    private void initLocation() {
        // 高德定位要求先告知并取得隐私同意，才能创建定位客户端
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            // A construction failure is only logged. Startup continues and mLocationClient stays
            // null.
            Logger.e(e, "AMapLocationClient");
        }
    }

    /**
     * 关闭除 current 以外所有打开着的界面
     */
    public void finishOtherActivities(Activity current) {
        // A copy is iterated so changes to activities cannot disturb the loop. Activities already
        // finishing are skipped so finish is not called on them a second time.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != current && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private class ActivityCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Activities are appended in creation order, which keeps the oldest first. They are
            // removed only in onActivityDestroyed.
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // When one activity opens another, Android starts the new one before stopping the old
            // one. The count goes 1, 2, 1 and no foreground or background event fires.
            startedCount++;
            // Only the change from 0 to 1 counts as returning to the foreground, and that includes
            // the very first activity at launch.
            if (startedCount == 1) {
                // 回到前台
                LiveDataBus.get().with(Constant.API_REQUEST_FORRWOARD, Boolean.class).postValue(true);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            // Reached only when the last started activity stops. postValue hands the value to the
            // main thread for later delivery.
            if (startedCount == 0) {
                // 进入后台
                LiveDataBus.get().with(Constant.API_REQUEST_BACKGROUND, Boolean.class).postValue(true);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}
