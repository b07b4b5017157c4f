/*
 * Base for full-screen activities that fixes the setup order every subclass relies on. onCreate
 * opens shared preferences and sets the layout from @LayoutInject. It then makes the status bar
 * transparent, binds ButterKnife views, wires the view returned by initIcBack to finish, and
 * finally calls afterBindView. Presenters register with mvpController and are told in onDestroy
 * that their view is gone. The class also offers all-or-nothing permission checks and a VIP tip
 * dialog created on first use.
 */
package com.fentenor.qingzhu.base;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.fentenor.qingzhu.message.hyphenate.base.BaseActivity;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.vip.alert.ShowViptips;
import com.jalvino.utils.annotation.LayoutInject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import xianglin.hotel.mvp.mvp.MvpController;

/**
 * 全屏（透明状态栏）界面基类：读取类上的 @LayoutInject 设置布局，ButterKnife 绑定控件，
 * 返回键接到 finish，然后调用 afterBindView()。加载框、关闭其它界面、解析 Resource 在 BaseActivity 里。
 */
public abstract class BaseActivityFullScreen extends BaseActivity {

    /**
     * The same object as this, so anonymous classes in subclasses can reach the activity without
     * Outer.this.
     */
    protected BaseActivityFullScreen mContext = this;

    /**
     * Opened in onCreate and null before it.
     */
    protected SharedPreferences sharedPreferences;

    /**
     * 分页：页码从 1 开始，1 表示替换列表
     */
    protected int page = 1;
    /**
     * Items per page. With page 3 and pageSize 10, a request covers items 21 to 30.
     */
    protected int pageSize = 10;

    public String[] permissions_uploadImages = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] getPermissions_uploadcama = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 在字段初始化时创建，子类字段里 new 出来的 Presenter 能登记进来
     */
    private final MvpController mvpController = new MvpController();

    /**
     * 控件绑定，界面销毁时解绑，控件字段置空
     */
    private Unbinder unbinder;

    /**
     * Created on the first showViptips call and reused afterwards.
     */
    private ShowViptips showViptips;

    /**
     * 返回键，没有返回 null
     */
    protected abstract ImageView initIcBack();

    /**
     * Called at the end of onCreate, after the layout is set and views are bound, so bound fields
     * and findViewById work here.
     */
    public abstract void afterBindView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences(Constant.SHAREP_KEY, Context.MODE_PRIVATE);
        // Without the annotation, no content view is set here.
        LayoutInject layoutInject = getClass().getAnnotation(LayoutInject.class);
        if (layoutInject != null) {
            setContentView(layoutInject.getLayout());
        }
        setFullScreen();
        // Binding must follow setContentView so that the annotated views exist.
        unbinder = ButterKnife.bind(this);
        // Called after binding, so a subclass may return either a ButterKnife field or a
        // findViewById result.
        ImageView icBack = initIcBack();
        if (icBack != null) {
            icBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Runs last, so everything above is ready when subclass code starts.
        afterBindView();
    }

    /**
     * 透明状态栏，内容延伸到状态栏下；状态栏字体颜色由子类自己设置
     */
    private void setFullScreen() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour value 0 is fully transparent in ARGB.
        window.setStatusBarColor(0);
        // Content is laid out under the status bar. These flags replace any system UI flags set on
        // the decor view before.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public MvpController getMvpController() {
        return mvpController;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 界面没了，Presenter 之后拿到的是空 View
        mvpController.onDestroy();
        // Unbinding sets the ButterKnife view fields to null, so code that runs after destruction
        // sees null views.
        unbinder.unbind();
    }

    /**
     * 检查权限 文件权限
     */
    public boolean checkPermission() {
        return checkPermission(permissions_uploadImages);
    }

    /**
     * 检查权限 相机和文件
     */
    public boolean checkPermission_cama() {
        return checkPermission(getPermissions_uploadcama);
    }

    /**
     * 权限检查，所有权限都已授予时通过
     */
    private boolean checkPermission(String[] permission) {
        // Returns false at the first permission not granted, and an empty array returns true. It
        // only checks and never requests.
        for (String p : permission) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * vip 升级提示
     */
    public void showViptips() {
        if (showViptips == null) {
            showViptips = new ShowViptips.Builder(this).create();
        }
        showViptips.show();
    }
}
