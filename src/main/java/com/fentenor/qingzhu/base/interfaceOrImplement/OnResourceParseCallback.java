/*
 * Callback object for parseResource in which only onSuccess is required. The other hooks do
 * nothing by default.
 */
package com.fentenor.qingzhu.base.interfaceOrImplement;

/**
 * parseResource 的回调：SUCCESS 走 hideLoading + onSuccess，ERROR 走 hideLoading + onError
 * （hideErrorMsg 为 false 时先弹出错误信息），LOADING 走 onLoading。
 */
public abstract class OnResourceParseCallback<T> {

    /**
     * The no-argument constructor leaves this false, so errors are shown unless the caller opts
     * out.
     */
    public boolean hideErrorMsg;

    public OnResourceParseCallback() {
    }

    /**
     * @param hideErrorMsg 为 true 时出错不弹 toast
     */
    public OnResourceParseCallback(boolean hideErrorMsg) {
        this.hideErrorMsg = hideErrorMsg;
    }

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
    }

    public void onLoading(T data) {
    }

    public void hideLoading() {
    }
}
