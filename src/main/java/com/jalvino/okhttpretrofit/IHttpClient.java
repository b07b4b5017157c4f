/*
 * Transport abstraction that sends a built request, reports to the callback and returns a handle
 * for cancellation.
 */
package com.jalvino.okhttpretrofit;

public interface IHttpClient {
    IHttpCall performRequest(HttpRequest request, IHttpCallback<?> callback);
}
