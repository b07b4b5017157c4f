package com.fentenor.qingzhu.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.service.DownloadApkService;
import com.fentenor.qingzhu.support.AppTestBase;
import com.fentenor.qingzhu.user.view.UserAboutActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The version check, a forced update, the APK downloaded from the backend stand-in and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateFlowTest extends AppTestBase {
    private static final OkHttpClient http = new OkHttpClient();

    /** Puts bytes into the stand-in's bucket the way an upload with an STS token does; returns their URL. */
    private static String publish(String userid, String key, byte[] bytes) throws Exception {
        Request stsRequest = new Request.Builder().url(backend.url() + "qingzhu/getOssStsToken")
                .header("token", backend.tokenFor(userid)).post(new FormBody.Builder().build()).build();
        JsonObject info;
        try (Response response = http.newCall(stsRequest).execute()) {
            info = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("info");
        }
        String url = backend.ossEndpoint() + "/" + backend.bucketName() + "/" + key;
        Request put = new Request.Builder().url(url)
                .header("Authorization", "OSS " + info.get("accessKeyId").getAsString() + ":unsigned")
                .header("x-oss-security-token", info.get("securityToken").getAsString())
                .put(RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), bytes)).build();
        try (Response response = http.newCall(put).execute()) {
            assertEquals(200, response.code());
        }
        return url;
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        String userid = signIn("13800000401", "小山");
        startService();
        Application app = RuntimeEnvironment.getApplication();

        // the installed version is the newest: nothing to update
        UserAboutActivity about = start(UserAboutActivity.class, null);
        waitUntil("version checked", () -> about.findViewById(R.id.iv_redpoint).getVisibility() == View.INVISIBLE);
        about.findViewById(R.id.rel_select_check_version).performClick();
        assertEquals("暂无最新版本", latestToast());

        byte[] apk = "PK\u0003\u0004 qingzhu 2.0".getBytes("UTF-8");
        String apkUrl = publish(userid, "upgrade/qingzhu-2.apk", apk);
        backend.setVersion(2, 2, "<b>2.0</b> 新版本", apkUrl, publish(userid, "upgrade/splash.mp4", new byte[]{0, 0, 0, 24}));
        UserAboutActivity about2 = start(UserAboutActivity.class, null);
        View redpoint = about2.findViewById(R.id.iv_redpoint);
        waitUntil("new version announced", () -> redpoint.getVisibility() == View.VISIBLE);
        about2.findViewById(R.id.rel_select_check_version).performClick();

        // limitCode 2 is above the installed 1: the update can't be skipped
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog alert = shown.get(shown.size() - 1);
        assertTrue(alert.isShowing());
        assertEquals(View.GONE, alert.findViewById(R.id.tv_no_update).getVisibility());
        alert.findViewById(R.id.tv_update).performClick();
        assertEquals("正在后台为您下载...", latestToast());
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !DownloadApkService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService(); // the location client's own service comes first
        }
        assertEquals(DownloadApkService.class.getName(), started.getComponent().getClassName());

        DownloadApkService downloader = Robolectric.buildService(DownloadApkService.class, started).create().startCommand(0, 1).get();
        DownloadManager downloads = (DownloadManager) app.getSystemService(DownloadManager.class);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        assertEquals(1, shadowDownloads.getRequestCount());
        DownloadManager.Request request = shadowDownloads.getRequest(com.fentenor.qingzhu.tool.Constant.mTaskId);
        assertEquals(apkUrl, shadowOf(request).getUri().toString());

        // the device's download manager fetches the file and reports it complete
        File destination = new File(shadowOf(request).getDestination().getPath());
        try (Response response = http.newCall(new Request.Builder().url(apkUrl).build()).execute()) {
            Files.write(destination.toPath(), response.body().bytes());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        waitUntil("installer opened", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("app.apk"));
        assertArrayEquals(apk, Files.readAllBytes(destination.toPath()));
        assertTrue(shadowOf(downloader).isStoppedBySelf());
    }
}
