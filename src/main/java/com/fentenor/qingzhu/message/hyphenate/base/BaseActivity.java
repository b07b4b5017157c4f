/*
 * Gives chat screens a shared base: one lazily created loading dialog, a way to close every other
 * screen, and parseResource. parseResource turns a Resource's status into calls on an
 * OnResourceParseCallback. The dialog is hidden in onDestroy as well, so a screen that closes
 * mid-request also hides it.
 */
package com.fentenor.qingzhu.message.hyphenate.base;

import androidx.appcompat.app.AppCompatActivity;

import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.base.interfaceOrImplement.OnResourceParseCallback;
import com.fentenor.qingzhu.message.hyphenate.enums.Status;
import com.fentenor.qingzhu.message.hyphenate.net.Resource;
import com.jalvino.utils.view.Toasts;
import com.jalvino.utils.view.mtloadingmanager.LoadingDialog;

/**
 * 聊天模块界面的基类：加载框、关闭其它界面、解析 Resource。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Points to the activity itself, so subclasses and inner classes can pass it wherever a
     * context is needed.
     */
    public BaseActivity mContext = this;

    private LoadingDialog loadingDialog;

    public void showLoading() {
        // Both showLoading overloads create the dialog on first use and reuse it afterwards, so
        // two dialogs never stack.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(text);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide(null);
        }
    }

    /**
     * 关闭其它打开着的界面
     */
    public void finishOtherActivities() {
        App.getInstance().finishOtherActivities(this);
    }

    /**
     * 解析 Resource：SUCCESS → hideLoading + onSuccess；ERROR → hideLoading，hideErrorMsg 为 false 时 toast，
     * 再 onError；LOADING → onLoading
     */
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        // A null response is ignored and no callback method runs.
        if (response == null) {
            return;
        }
        if (response.status == Status.SUCCESS) {
            callback.hideLoading();
            callback.onSuccess(response.data);
        } else if (response.status == Status.ERROR) {
            callback.hideLoading();
            // The toast is shown unless the callback sets hideErrorMsg; onError runs either way.
            if (!callback.hideErrorMsg) {
                Toasts.show(response.getMessage());
            }
            callback.onError(response.errorCode, response.getMessage());
        } else if (response.status == Status.LOADING) {
            // LOADING does not touch the dialog. Any other status matches no branch and is
            // dropped.
            callback.onLoading(response.data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }
}
