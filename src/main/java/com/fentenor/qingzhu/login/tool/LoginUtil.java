/*
 * Helpers for the login flow. afterLoginDone opens the per-user database and stores the returned
 * user record there, in Constant.baseData and in the ACache disk cache. It then sends a user
 * without a nickname to Regist2Activity, or posts the user id on two LiveDataBus channels.
 * loginToServer waits for the database of the typed id before calling LoginViewModel.login, and
 * rigestHuanxin observes that login result to drive the loading dialog, the error toasts and the
 * move to MainHuanxinActivity.
 */
package com.fentenor.qingzhu.login.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.interfaceOrImplement.OnResourceParseCallback;
import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.login.view.Regist2Activity;
import com.fentenor.qingzhu.login.viewmodels.LoginViewModel;
import com.fentenor.qingzhu.main.view.MainHuanxinActivity;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.message.hyphenate.utils.ToastUtils;
import com.fentenor.qingzhu.tool.Constant;
import com.jalvino.utils.ACache;

public class LoginUtil {

    public static void afterLoginDone(Context context, BaseData baseData)
    {
        // The database must be opened for this user id before the insert, so the record lands in
        // that user's database.
        DemoDbHelper.getInstance(context).initDb(baseData.getUserid());
        DemoDbHelper.getInstance(context).getBaseDataDao().insert(baseData);

        Constant.baseData=baseData;
        // Kept on disk under "cashkeyuser" for CASH_TIME_DEFAULT, alongside the in-memory copy in
        // Constant.baseData.
        ACache.get(context).put("cashkeyuser",Constant.baseData,Constant.CASH_TIME_DEFAULT);

        // A null or empty nickname means the profile is unfinished; only users that have a
        // nickname reach the channel posts below.
        if (baseData.getNickname()==null || baseData.getNickname().equals("") ) {

            Regist2Activity.startlocation(context);
        } else {

            //启动环信长链接
            LiveDataBus.get().with("apiwslongline", String.class).postValue(baseData.getUserid());
            LiveDataBus.get().with("loginkey_huanxin",String.class).postValue(baseData.getUserid());
        }
    }

    public static void saveUser(Context context, BaseData baseData)
    {
        DemoDbHelper.getInstance(context).getBaseDataDao().insert(baseData);
    }

    /*
     *登录用户
     *数据库初始化完成后再进行登录
     */
    public static void loginToServer(BaseActivityFullScreen context, String userid, String pwd, LoginViewModel loginViewModel) {
        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(R.string.em_login_btn_info_incomplete);
            return;
        }

        DemoDbHelper.getInstance(context).initDb(userid);

        DemoDbHelper.getInstance(context).getDatabaseCreatedObservable().observe(context, aBoolean -> {
            // Any non-null emission, true or false, starts the login. The observer stays attached
            // for the activity's lifecycle, so each later non-null emission calls login again.
            if (aBoolean != null) {
                if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(pwd)) {
                    return;
                }

                loginViewModel.login(userid,pwd,false);
            }
        });
    }

    public static void rigestHuanxin(BaseActivityFullScreen mContext,LoginViewModel loginViewModel) {
        loginViewModel.getLoginObservable().observe(mContext, listResource -> mContext.parseResource(listResource, new OnResourceParseCallback<EaseUser>(true) {
            @Override
            public void onSuccess(EaseUser data) {
                HyphenateHelper.getInstance().setAutoLogin(true);
                MainHuanxinActivity.startAction(mContext);
                // Removing the observer after success keeps a later emission of this result from
                // opening MainHuanxinActivity a second time.
                loginViewModel.getLoginObservable().removeObservers(mContext);

            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Code 202 gets a fixed wrong-password message; every other code shows the message
                // text that came with it.
                if (code == 202) {
                    ToastUtils.showToast("环信账号密码不正确");
                } else {
                    ToastUtils.showToast(message);
                }
            }

            @Override
            public void onLoading(EaseUser data) {
                super.onLoading(data);
                mContext.showLoading();
            }

            @Override
            public void hideLoading() {
                super.hideLoading();
                mContext.dismissLoading();
            }
        }));
    }

    public static void restartApp(Context context)
    {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return;
        }
        // Null when the package declares no launcher activity, and then nothing is started.
        final Intent intent =
                packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TOP closes the activities above an existing instance of the launcher activity
            // instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(intent);
        }
    }
}
