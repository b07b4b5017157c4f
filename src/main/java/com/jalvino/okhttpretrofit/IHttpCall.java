/*
 * Handle for a started request that lets the caller cancel it, check whether it is canceled and
 * reach the request it came from.
 */
package com.jalvino.okhttpretrofit;

public interface IHttpCall {

    /**
     * 是否已取消
     *
     * @return true:已取消或没有请求
     */
    boolean isCanceled();

    /**
     * 取消
     */
    void cancel();

    /**
     * 获取原始的Request
     *
     * @return 返回相应的 Request
     */
    HttpRequest request();
}
