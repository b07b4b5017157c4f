/*
 * Downloads the update APK through the system DownloadManager and acts as its own LifecycleOwner
 * so it can observe LiveDataBus. Each start command moves the lifecycle to STARTED, creates and
 * registers a DownloadAPKReceiver, and enqueues Constant.DOWN_LOAD_APK_URL to a fixed app-specific
 * file. The task id and manager go into Constant for the receiver to read. When the receiver posts
 * DOWNLOAD_APK_OK the service stops itself, and onDestroy unregisters the receiver and clears
 * IS_APKSERVIE_LOADING.
 */
package com.fentenor.qingzhu.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.tool.Constant;

import de.greenrobot.event.EventBus;

import java.io.File;

public class DownloadApkService extends Service implements LifecycleOwner {
    DownloadAPKReceiver receiver;



    /**
     * Starts INITIALIZED; LiveData delivers only to owners at least STARTED, which onStartCommand
     * reaches before observing.
     */
    private  LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * 注册广播
     */
    private void registerRecerver() {
        receiver = new DownloadAPKReceiver();
        // Runs one status check at once with an empty intent; the receiver ignores the intent's
        // contents.
        receiver.onReceive(this, new Intent());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fentenor.qingzhu.provider");
        registerReceiver(receiver, filter);

        LiveDataBus.get().with("DOWNLOAD_APK_OK", boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                stopSelf();
            }
        });
    }

    /**
     * 下载APK
     *
     * @param url apk的链接
     */
    private void downloadAPK(String url) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedOverRoaming(false);//漫游网络是否可以下载
            //设置文件类型，可以在下载结束后自动打开该文件

            String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));

            request.setMimeType(mimeString);
            //在通知栏中显示，默认就是显示的
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
            String downloadPath = this.getExternalFilesDir("upgrade_apk") + File.separator + "app.apk";
            File downloadFile = new File(downloadPath);
            request.setDestinationUri(Uri.fromFile(downloadFile));
            // 将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，
            //通过该id可以取消任务，重启任务等等
            DownloadManager downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
            // Stored statically because the receiver is a separate object and reads both values
            // from Constant.
            Constant.mTaskId = downloadManager.enqueue(request);
            Constant.downloadManager = downloadManager;
            //注册广播接收者，监听下载状态
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            // Failures here, such as a malformed URL, are only printed and leave
            // IS_APKSERVIE_LOADING unchanged until onDestroy.
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Binding moves the lifecycle to RESUMED, but the null return means clients get no
        // interface.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        registerRecerver();
        downloadAPK(Constant.DOWN_LOAD_APK_URL);
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {

        //取消广播监听
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        EventBus.getDefault().unregister(this);
        // The flag is cleared however the service ends, so a new download can start.
        Constant.IS_APKSERVIE_LOADING = false;
        super.onDestroy();
    }
}
