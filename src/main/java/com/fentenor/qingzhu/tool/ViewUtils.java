/*
 * UI and session helpers. finishRefresh ends both the refresh and load-more states of a
 * SmartRefreshLayout after a fixed delay, and the two flex methods build wrapping
 * FlexboxLayoutManagers along rows or along columns. Both logout overloads sign out of the
 * Hyphenate chat client. On success they clear Constant.baseData, post true on the
 * "apiwslonglineoff" LiveDataBus channel and open LoginActivity: one overload works from an
 * activity, which it finishes; the other from ApiRequestService. UI work in the callbacks runs on
 * the main thread through EaseThreadManager.
 */
package com.fentenor.qingzhu.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hyphenate.EMCallBack;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseEventBusModule;
import com.fentenor.qingzhu.login.view.LoginActivity;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.base.BaseActivity;
import com.fentenor.qingzhu.message.hyphenate.utils.ToastUtils;
import com.fentenor.qingzhu.service.ApiRequestService;
import com.fentenor.qingzhu.setting.view.SettingHostActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;

public class ViewUtils {

    public static void finishRefresh(SmartRefreshLayout ps){
        // new Handler() binds to the calling thread's Looper, so this needs a thread that has one,
        // normally the main thread, which then runs the delayed close.
        Handler handler = new Handler();
        // After 2500 ms both states are ended, whether or not the load has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ps.finishRefresh();
                ps.finishLoadMore();
            }
        },2500);

    }


    public static FlexboxLayoutManager getFlexManager(Context context){
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(context);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);//自动换行
        layoutManager1.setFlexDirection(FlexDirection.ROW);//主轴为水平方向，起点在左端。
        layoutManager1.setAlignItems(AlignItems.STRETCH);//  在副轴方向上的对齐方式
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);//设置主轴对齐方式为居左
        return layoutManager1;
    }


    public static FlexboxLayoutManager getFlexManagerColum(Context context){
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(context);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);//自动换行
        layoutManager1.setFlexDirection(FlexDirection.COLUMN);//主轴为垂直方向，起点在上端。
        layoutManager1.setAlignItems(AlignItems.STRETCH);//  在副轴方向上的对齐方式
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);//设置主轴对齐方式为起点对齐
        return layoutManager1;
    }


    /**
     * mContext must in fact be a SettingHostActivity, because both callbacks cast it to dismiss
     * its loading dialog.
     */
    public static void logout(BaseActivity mContext){
        HyphenateHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                EaseThreadManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ((SettingHostActivity)mContext).dismissLoading();
                    }
                });
                // Order: other activities finished, shared session data nulled, true posted on
                // "apiwslonglineoff", then LoginActivity opened and this activity finished last.
                mContext.finishOtherActivities();
                Constant.baseData=null;
                LiveDataBus.get().with("apiwslonglineoff", Boolean.class).postValue(true);
                LoginActivity.startAction(mContext);
                mContext.finish();

            }

            @Override
            public void onError(int i, String s) {
                EaseThreadManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ((SettingHostActivity)mContext).dismissLoading();
                        ToastUtils.showToast(s);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }


    /**
     * With no activity to finish or dialog to dismiss directly, posts a BaseEventBusModule with
     * showOrDissmissDialog 0 on the default EventBus for its subscribers. LoginActivity needs
     * FLAG_ACTIVITY_NEW_TASK because it is started from a Service context.
     */
    public static void logout(ApiRequestService mContext){
        HyphenateHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                EaseThreadManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseEventBusModule baseEventBusModule=new BaseEventBusModule();
                        baseEventBusModule.setShowOrDissmissDialog(0);
                        EventBus.getDefault().post(baseEventBusModule);
                    }
                });
                Constant.baseData=null;
                LiveDataBus.get().with("apiwslonglineoff", Boolean.class).postValue(true);
                Intent intent=new Intent(mContext,LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

            }

            @Override
            public void onError(int i, String s) {
                EaseThreadManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseEventBusModule baseEventBusModule=new BaseEventBusModule();
                        baseEventBusModule.setShowOrDissmissDialog(0);
                        EventBus.getDefault().post(baseEventBusModule);
                        ToastUtils.showToast(s);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
