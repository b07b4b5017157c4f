/*
 * Holds one request's settings taken from an HttpRequestBuilder and runs them through the
 * builder's IHttpClient. execute passes this object and the callback to performRequest, which
 * reads the url, method, headers, params and multipart flag through the getters and returns the
 * IHttpCall handle.
 */
package com.jalvino.okhttpretrofit;

import java.util.Map;

public class HttpRequest {
    private final IHttpClient client;
    private final String url;
    private final String paramsEncoding;
    private final HttpMethod method;
    private final String contentType;
    private final HttpRetryPolicy retryPolicy;
    private final Map<String, String> headers;
    private final Map<String, Object> params;
    private final boolean needMultipart;

    /**
     * Package-private, so requests are created only through HttpRequestBuilder. The header and
     * param maps are the builder's own objects, not copies.
     */
    HttpRequest(HttpRequestBuilder builder) {
        this.client = builder.client;
        this.url = builder.url;
        this.paramsEncoding = builder.paramsEncoding;
        this.method = builder.method;
        this.contentType = builder.contentType;
        this.retryPolicy = builder.retryPolicy;
        this.headers = builder.headers;
        this.params = builder.params;
        this.needMultipart = builder.needMultipart;
    }

    public <T> IHttpCall execute(IHttpCallback<T> callback) {
        return client.performRequest(this, callback);
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public boolean isNeedMultipart() {
        return needMultipart;
    }
}
