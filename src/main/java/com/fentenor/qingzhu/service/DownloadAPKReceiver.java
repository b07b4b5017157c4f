/*
 * Reacts to any broadcast by looking up the download whose id the service stored in
 * Constant.mTaskId, through the DownloadManager also kept in Constant; the intent itself is never
 * read. On success it clears the loading flag, posts DOWNLOAD_APK_OK so the service stops itself,
 * and installs the APK from the fixed download path. On failure it clears the flag and shows a
 * toast. Paused, pending and running downloads are left alone.
 */
package com.fentenor.qingzhu.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.utils.AppUtil;
import com.jalvino.utils.view.Toasts;

import java.io.File;

public class DownloadAPKReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        checkDownloadStatus(context);
    }

    private void checkDownloadStatus(Context context){
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(Constant.mTaskId);//筛选下载任务，传入任务ID，可变参数
        // This stays null until downloadAPK has run once, so the direct call the service makes
        // before enqueuing does nothing on a first start.
        if (Constant.downloadManager != null) {
            Cursor c = Constant.downloadManager.query(query);
            // An empty cursor, meaning no task with that id, leaves everything unchanged.
            if(c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        Constant.IS_APKSERVIE_LOADING = false;
                        //下载完成安装APK
                        String downloadPath = context.getExternalFilesDir("upgrade_apk") + File.separator + "app.apk";
                        File file = new File(downloadPath);
                        // The service observes this key and calls stopSelf on true.
                        LiveDataBus.get().with("DOWNLOAD_APK_OK", boolean.class).postValue(true);
                        if (file.exists()){
                            AppUtil.installAPK(file,context);
                        }else{
                            Toasts.show("已下载完成");
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        Constant.IS_APKSERVIE_LOADING = false;
                        Toasts.show("下载失败");
                        break;
                }
            }
        }
    }


}
