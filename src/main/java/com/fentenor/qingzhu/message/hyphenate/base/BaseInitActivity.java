/*
 * Base activity that runs a fixed start-up sequence and offers permission checks. onCreate
 * inflates the subclass layout, makes the status bar transparent with content drawn beneath it,
 * then calls the overridable hooks initIntent, initView, initListener and initData in that order.
 * The permission helpers all go through checkPermission(String[]), which only reports whether
 * permissions are already granted and shows a toast when they are not; it never requests them.
 */
package com.fentenor.qingzhu.message.hyphenate.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.fentenor.qingzhu.message.hyphenate.utils.ToastUtils;

public abstract class BaseInitActivity extends BaseActivity {
    /**
     * Read by setSteepStatusBar during onCreate, so a subclass must set it before super.onCreate
     * runs for it to take effect.
     */
    protected boolean useDarkFont = true;
    public String[] permissions_uploadImages = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] permissions_location = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
    public String[] permissions_locationCama = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] permissions_locationVideo = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] permissions_locationAudioRecord = new String[]{Manifest.permission.RECORD_AUDIO};

    //是否支持相机 读写存储卡
    public boolean checkPermissionCama(){
        // Passes only if both CAMERA and WRITE_EXTERNAL_STORAGE are granted; on failure this toast
        // follows the generic one shown inside checkPermission(String[]).
        boolean isPass=checkPermission(permissions_locationCama);
        if (!isPass){
            ToastUtils.showToast("需要摄像头和读写存储卡权限");
        }
        return isPass;
    }

    //是否支持视频 读写存储卡
    public boolean checkPermissionVideo(){
        boolean isPass=checkPermission(permissions_locationVideo);
        if (!isPass){
            ToastUtils.showToast("需要开启读写存储卡权限");
        }
        return isPass;
    }


    //是否支持录音权限
    public boolean checkPermissionAudioRecord(){
        boolean isPass=checkPermission(permissions_locationAudioRecord);
        if (!isPass){
            ToastUtils.showToast("需要开启录音权限");
        }
        return isPass;
    }

    /**
     * 检查权限 文件权限
     */
    public boolean checkPermission() {
        // Unlike the other wrappers, this one shows only the generic toast on failure.
        return checkPermission(permissions_uploadImages);
    }

    /**
     * 检查权限 定位
     */
    public boolean checkPermissionlocation() {
        boolean ispass= checkPermission(permissions_location);
        if (!ispass){
            ToastUtils.showToast("需要开启定位权限");
        }
        return ispass;
    }

    /**
     * 权限检查，所有权限都已授予时通过
     */
    public boolean checkPermission(String[] permission) {
        // Starts false for an empty array, so an empty array fails the check. Otherwise the first
        // ungranted entry ends the loop: for the camera set with CAMERA granted and
        // WRITE_EXTERNAL_STORAGE denied, index 1 sets false and breaks.
        boolean ispass = permission.length > 0;
        for (int i = 0; i < permission.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                ispass = false;
                break;
            }
        }
        if (!ispass){
            ToastUtils.showToast("需要开启权限");
        }
        return ispass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initSystemFit, which looks up the first child of the
        // content frame to reapply window insets.
        setContentView(getLayoutId());
        initSystemFit();
        initIntent(getIntent());
        initView(savedInstanceState);
        initListener();
        initData();
    }



    protected void initSystemFit() {
        setSteepStatusBar();
    }

    protected void setSteepStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A color value of 0 is fully transparent.
        window.setStatusBarColor(0);
        if (useDarkFont) {
            // Below Android M no flags are set here, so on those versions the dark-font branch
            // does not extend content under the status bar.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                // 透明状态栏，内容延伸到状态栏下，状态栏图标为深色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

        } else {
            // 透明状态栏，内容延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        ViewGroup contentFrameLayout = window.findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null) {
            // Asks the root view to receive insets again after the layout flags change; skipped
            // when the content frame has no child.
            ViewCompat.requestApplyInsets(parentView);
        }
    }

    protected void initIntent(Intent intent) {

    }
    protected void initView(Bundle savedInstanceState) {

    }
    protected void initListener() {
    }

    protected void initData() {
    }
    /**
     * Layout resource that onCreate inflates before any other setup; every subclass must supply
     * it.
     */
    protected abstract int getLayoutId();
}
