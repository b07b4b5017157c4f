/*
 * Both methods return a LiveData at once and do the work on EaseThreadManager's IO thread,
 * delivering results with postValue. On success each path opens the user's local database through
 * DemoDbHelper before it posts, so an observer that sees SUCCESS can rely on that database being
 * set up.
 */
package com.fentenor.qingzhu.message.hyphenate.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.message.hyphenate.HyphenateHelper;
import com.fentenor.qingzhu.message.hyphenate.db.DemoDbHelper;
import com.fentenor.qingzhu.message.hyphenate.net.Resource;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseThreadManager;

/**
 * 环信账号：登录、启动时检查是否已登录。结果先是 LOADING，再是 SUCCESS 或 ERROR（带环信错误码，202 为密码错误）。
 * 登录成功后打开该用户的本地库。
 */
public class EMClientRepository {

    /**
     * 登录环信；isAuto 为 true 且该账号已登录着时直接成功
     */
    public LiveData<Resource<EaseUser>> loginToServer(String username, String pwd, boolean isAuto) {
        MutableLiveData<Resource<EaseUser>> result = new MutableLiveData<>();
        // Posted before the background work is queued, so it is the first value set on this
        // LiveData.
        result.postValue(Resource.loading(null));
        EaseThreadManager.getInstance().runOnIOThread(() -> {
            EMClient client = EMClient.getInstance();
            // The network login is skipped only when isAuto is set and the SDK already holds the
            // same username; a null username always goes to client.login.
            if (isAuto && username != null && username.equals(client.getCurrentUser())) {
                loginSuccess(result, username);
                return;
            }
            // onError posts ERROR with null data, while onSuccess goes through loginSuccess just
            // like the auto path.
            client.login(username, pwd, new EMCallBack() {
                @Override
                public void onSuccess() {
                    loginSuccess(result, username);
                }

                @Override
                public void onError(int code, String error) {
                    result.postValue(Resource.error(code, error, null));
                }
            });
        });
        return result;
    }

    private void loginSuccess(MutableLiveData<Resource<EaseUser>> result, String username) {
        // initDb runs before SUCCESS is posted, so the per-user database exists when observers
        // react.
        DemoDbHelper.getInstance(App.getInstance()).initDb(username);
        result.postValue(Resource.success(new EaseUser(username)));
    }

    /**
     * 启动时用：设了自动登录且环信账号登录着时成功（并打开该用户的本地库），否则 ERROR
     */
    public LiveData<Resource<Boolean>> loadAllInfoFromHX() {
        MutableLiveData<Resource<Boolean>> result = new MutableLiveData<>();
        EaseThreadManager.getInstance().runOnIOThread(() -> {
            EMClient client = EMClient.getInstance();
            // Both the local auto-login setting and the SDK's remembered login must be true; if
            // either is false the result is ERROR with USER_NOT_LOGIN.
            if (HyphenateHelper.getInstance().isAutoLogin() && client.isLoggedInBefore()) {
                DemoDbHelper.getInstance(App.getInstance()).initDb(client.getCurrentUser());
                result.postValue(Resource.success(true));
            } else {
                result.postValue(Resource.error(EMError.USER_NOT_LOGIN, "not logged in", null));
            }
        });
        return result;
    }
}
