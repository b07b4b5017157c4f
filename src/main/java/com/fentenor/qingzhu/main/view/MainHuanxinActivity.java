/*
 * Hosts the four main tabs in one container and switches between them by hiding and showing
 * fragments. Each fragment is tagged with its class name, so instances restored after recreation
 * are reused. It also listens on LiveDataBus for actions from the dynamic list (like, follow,
 * cancel follow, delete, report) and forwards them to MainHuanxinActivityPresenter or to pop-ups.
 * Presenter results come back through the Iview callbacks near the end. The shared view_meng mask
 * is handed to each pop-up it opens.
 */
package com.fentenor.qingzhu.main.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.DataModule;
import com.fentenor.qingzhu.main.annotation.MainConstantTool;
import com.fentenor.qingzhu.main.module.DynamicModule;
import com.fentenor.qingzhu.main.presenter.IMainHuanxinActivityContract;
import com.fentenor.qingzhu.main.presenter.MainHuanxinActivityPresenter;
import com.fentenor.qingzhu.main.view.fragments.Fragment3;
import com.fentenor.qingzhu.main.view.fragments.FragmentIndex;
import com.fentenor.qingzhu.main.view.fragments.FragmentMe;
import com.fentenor.qingzhu.main.view.fragments.FragmentMessage;
import com.fentenor.qingzhu.message.hyphenate.base.BaseInitActivity;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.ShowDeletePopuWindow;
import com.fentenor.qingzhu.user.module.JubaoModule;
import com.fentenor.qingzhu.user.view.fragment.ShowJubaoDialogFragment;
import com.fentenor.qingzhu.user.view.popview.ShowSelectOpsPopuWindow;
import com.fentenor.qingzhu.vip.alert.ShowViptips;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import xianglin.hotel.mvp.mvp.MvpController;

/**
 * 主界面：四个 tab（附近的人、动态、消息、我的），处理动态列表发来的点赞、关注、更多操作
 */
public class MainHuanxinActivity extends BaseInitActivity implements IMainHuanxinActivityContract.Iview {

    /**
     * 弹窗遮罩，FragmentIndex 的筛选弹窗共用
     */
    public View view_meng;

    /**
     * Passed out through getMvpController and destroyed in onDestroy.
     */
    private final MvpController mvpController = new MvpController();
    MainHuanxinActivityPresenter mainHuanxinActivityPresenter;

    FragmentIndex fragmentIndex;
    Fragment3 fragment3;
    FragmentMessage fragmentMessage;
    FragmentMe fragmentMe;
    /**
     * Null until the first showFragment call, which is how that call knows to hide restored
     * fragments instead.
     */
    Fragment currentFragment;
    TextView[] tabs;
    /**
     * Starts at -1 so the first showFragment call never matches and always builds a transaction.
     */
    int currentIndex = -1;

    ShowViptips showViptips;
    ShowSelectOpsPopuWindow showSelectOpsPopuWindow;
    ShowDeletePopuWindow showDeletePopuWindow;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MainHuanxinActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_huanxin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        view_meng = findViewById(R.id.view_meng);
        tabs = new TextView[]{findViewById(R.id.tv_tab_index), findViewById(R.id.tv_tab_dynamic),
                findViewById(R.id.tv_tab_message), findViewById(R.id.tv_tab_me)};
        // Created here because the observers registered in initListener call it.
        mainHuanxinActivityPresenter = new MainHuanxinActivityPresenter(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFragment(index);
                }
            });
        }
        observers();
    }

    @Override
    protected void initData() {
        super.initData();
        // 登录、注册、启动界面都不再需要
        finishOtherActivities();
        showFragment(MainConstantTool.FRAG_1);
    }

    void showFragment(int index) {
        // Tapping the selected tab again does nothing: no transaction and no refresh.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        // Normally only the previous fragment needs hiding. On the first call after recreation,
        // fragments restored by the FragmentManager may already be attached. Every known tag is
        // looked up and hidden so they do not overlap the new tab.
        if (currentFragment != null) {
            tr.hide(currentFragment);
        } else {
            for (Class<?> c : new Class<?>[]{FragmentIndex.class, Fragment3.class, FragmentMessage.class, FragmentMe.class}) {
                Fragment old = findTab(c);
                if (old != null) tr.hide(old);
            }
        }
        Fragment fragment = getFragment(index);
        // A fragment that is already added is only shown. A new one is added with its class name
        // as tag, so findTab can find it later.
        if (fragment.isAdded()) {
            tr.show(fragment);
            // 我的 tab 再次显示：好友/关注/粉丝数等重新取
            if (fragment == fragmentMe) {
                fragmentMe.refreshData();
            }
        } else {
            tr.add(R.id.fl_main, fragment, fragment.getClass().getName());
        }
        // The fields and tab styling are updated after commit: the selected tab gets color_main
        // and the others colorGray4.
        tr.commit();
        currentFragment = fragment;
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.color_main : R.color.colorGray4));
        }
    }

    private Fragment findTab(Class<?> c) {
        return getSupportFragmentManager().findFragmentByTag(c.getName());
    }

    /**
     * Each case first reuses the held field, then a restored fragment found by tag, and only then
     * creates a new instance. Unknown indexes fall through to FragmentIndex.
     */
    Fragment getFragment(int index) {
        switch (index) {
            case MainConstantTool.FRAG_2:
                if (fragment3 == null) fragment3 = (Fragment3) findTab(Fragment3.class);
                if (fragment3 == null) fragment3 = new Fragment3();
                return fragment3;
            case MainConstantTool.FRAG_3:
                if (fragmentMessage == null) fragmentMessage = (FragmentMessage) findTab(FragmentMessage.class);
                if (fragmentMessage == null) fragmentMessage = new FragmentMessage();
                return fragmentMessage;
            case MainConstantTool.FRAG_4:
                if (fragmentMe == null) fragmentMe = (FragmentMe) findTab(FragmentMe.class);
                if (fragmentMe == null) fragmentMe = new FragmentMe();
                return fragmentMe;
            case MainConstantTool.FRAG_1:
            default:
                if (fragmentIndex == null) fragmentIndex = (FragmentIndex) findTab(FragmentIndex.class);
                if (fragmentIndex == null) fragmentIndex = new FragmentIndex();
                return fragmentIndex;
        }
    }

    void observers() {
        // 动态列表：点赞/取消点赞，发的是 praiseType，praise 里是点赞数
        LiveDataBus.get().with("dynamicpraisemainkey", DynamicModule.class).observe(this, module -> {
            if (module != null) {
                mainHuanxinActivityPresenter.userPraise(module.getUuid(), module.getPraiseType(), module.getShowId());
            }
        });
        // 关注
        LiveDataBus.get().with("dynamicfocusmainkey", String.class).observe(this, showId -> {
            if (showId != null) {
                mainHuanxinActivityPresenter.applyFollow(showId);
            }
        });
        // 取消关注，成功后再改列表里的状态
        LiveDataBus.get().with("dynamicfocuscancelmainkey", DynamicModule.class).observe(this, module -> {
            if (module != null) {
                // Only the most recent position is kept. cancelFollowSuccss uses it to update the
                // list row once the server confirms.
                cancelFollowPosition = module.getPostion();
                mainHuanxinActivityPresenter.cancelFollow(module.getShowId());
            }
        });
        // 更多：自己的动态可删除，别人的可举报
        LiveDataBus.get().with("dynamicopshostkey", JubaoModule.class).observe(this, jubaoModule -> {
            if (jubaoModule != null) {
                // report_id is the author's user id here. showSelectOpsPopuWindow compares it with
                // the logged-in user.
                showSelectOpsPopuWindow(jubaoModule.uuid, jubaoModule.report_id);
            }
        });
        LiveDataBus.get().with("showdeletedynamickhost", String.class).observe(this, uuid -> {
            if (uuid != null) {
                showDeletPop(uuid);
            }
        });
        LiveDataBus.get().with("jubaodynamichostkey", JubaoModule.class).observe(this, jubaoModule -> {
            if (jubaoModule != null) {
                showJubaoPop(jubaoModule);
            }
        });
        LiveDataBus.get().with("apirequestuserdeletedynamicsuccess", DataModule.class).observe(this, dataModule -> {
            // Closes the loading shown by the delete confirmation, then reloads the current
            // dynamic page if that tab exists.
            dismissLoading();
            if (fragment3 != null) {
                fragment3.refreshCurrentShowPageData();
            }
        });
    }

    /**
     * Set when a cancel-follow request is sent and read in cancelFollowSuccss.
     */
    int cancelFollowPosition;

    void showSelectOpsPopuWindow(String uuid, String userid) {
        // The options pop-up is made once and reused; only its contents are reset per call.
        if (showSelectOpsPopuWindow == null) {
            showSelectOpsPopuWindow = new ShowSelectOpsPopuWindow(mContext, getLayoutInflater(), 0);
        }
        showSelectOpsPopuWindow.viewmeng = view_meng;
        // Requires Constant.baseData to be set. Own posts get only delete, and other users' posts
        // only report.
        boolean mine = userid.equals(Constant.baseData.getUserid());
        showSelectOpsPopuWindow.setShowDeletAndJubao(uuid, userid, mine, !mine);
        showSelectOpsPopuWindow.showFromBottom(view_meng);
    }

    void showDeletPop(String uuid) {
        // A new delete pop-up is built each time, so the confirm listener captures this uuid.
        showDeletePopuWindow = new ShowDeletePopuWindow(this, getLayoutInflater(), "确定", "是否删除当前动态");
        showDeletePopuWindow.setClickListener(new ShowDeletePopuWindow.ClickListener() {
            @Override
            public void confirm() {
                showLoading();
                // The result returns on "apirequestuserdeletedynamicsuccess", whose observer
                // dismisses this loading.
                LiveDataBus.get().with("apirequestuserdeletedynamic", String.class).postValue(uuid);
            }
        });
        showDeletePopuWindow.viewmeng = view_meng;
        showDeletePopuWindow.showFromBottom(view_meng);
    }

    /**
     * The arguments carry the reported user id, the report type as a string and the dynamic uuid.
     */
    void showJubaoPop(JubaoModule jubaoModule) {
        ShowJubaoDialogFragment showJubaoDialogFragment = new ShowJubaoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intentdatastring", jubaoModule.report_id);
        // 举报动态，ShowJubaoDialogFragment 按字符串读类型
        bundle.putString("intentdataint", "1");
        bundle.putString("intentdatastring2", jubaoModule.uuid);
        showJubaoDialogFragment.setArguments(bundle);
        showJubaoDialogFragment.show(getSupportFragmentManager(), ShowJubaoDialogFragment.class.getName());
    }

    /**
     * vip 升级提示
     */
    public void showViptips() {
        // Built once on first use and shown again on later calls.
        if (showViptips == null) {
            showViptips = new ShowViptips.Builder(this).create();
        }
        showViptips.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 附近的人要定位权限，给了就定位并刷新列表
        if (requestCode == 210 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first entry of grantResults decides; a denial or an empty result does
            // nothing.
            App.getInstance().mLocationClient.startLocation();
            if (fragmentIndex != null) {
                fragmentIndex.refreshCurrentShowPageData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 举报选图
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Each image uses the Android Q copy path when present, else the compressed path. An
            // empty or missing selection posts nothing.
            if (selectList != null && selectList.size() > 0) {
                List<String> imagdatas = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getAndroidQToPath() != null)
                        imagdatas.add(selectList.get(i).getAndroidQToPath());
                    else
                        imagdatas.add(selectList.get(i).getCompressPath());
                }
                LiveDataBus.get().with("jubaoselectpics", List.class).postValue(imagdatas);
            }
        }
    }

    @Override
    public void getListData(Object data) {
    }

    @Override
    public void userPraiseSuccess(int logs) {
    }

    @Override
    public void applyFollowSuccess(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void cancelFollowSuccss(String message) {
        ToastUtils.showLong(message);
        // The list row at cancelFollowPosition changes only after the server reports success.
        if (fragment3 != null) {
            fragment3.updatefouces(cancelFollowPosition);
        }
    }

    @Override
    public MvpController getMvpController() {
        return mvpController;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter lifecycle cleanup runs after the activity's own teardown.
        mvpController.onDestroy();
    }
}
