/*
 * Fluent builder that collects everything one request needs: client, URL, method, headers, params,
 * encoding, content type and retry policy. Each setter returns the builder so calls chain. build
 * wraps the builder in an HttpRequest, and call builds it and executes it with a callback. The
 * fields are package-private, left for code in the same package to read. Adding any File parameter
 * switches the request to multipart.
 */
package com.jalvino.okhttpretrofit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class HttpRequestBuilder {
    /**
     * Client that will perform the request; null when HttpUtils.get or post runs before
     * initMainClient.
     */
    IHttpClient client;
    String url;
    String paramsEncoding = "UTF-8";
    HttpMethod method = HttpMethod.GET;
    String contentType = "application/x-www-form-urlencoded; charset=utf-8";
    HttpRetryPolicy retryPolicy = new HttpRetryPolicy();
    Map<String, String> headers = new HashMap<>();
    Map<String, Object> params = new HashMap<>();
    /**
     * Set as soon as any File param is added and never cleared, even if that key is later replaced
     * by a non-file value.
     */
    boolean needMultipart = false;

    HttpRequestBuilder(IHttpClient client) {
        this.client = client;
    }

    public HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder setEncoding(String encoding) {
        this.paramsEncoding = encoding;
        return this;
    }

    /**
     * A later value for the same key replaces the earlier one.
     */
    public HttpRequestBuilder addHeader(String key, String header) {
        headers.put(key, header);
        return this;
    }

    public HttpRequestBuilder addHeader(Map<String, String> header) {
        if (header != null) {
            for (Map.Entry<String, String> item : header.entrySet()) {
                headers.put(item.getKey(), item.getValue());
            }
        }
        return this;
    }

    public HttpRequestBuilder setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    /**
     * Null values are dropped silently, so passing null for a key keeps any value it already had.
     */
    public HttpRequestBuilder addParams(String key, Object param) {
        if (param != null) {
            this.params.put(key, param);
            if (param instanceof File) {
                needMultipart = true;
            }
        }
        return this;
    }

    /**
     * Routes each entry through the single-key overload, so null filtering and File detection
     * apply to maps too.
     */
    public HttpRequestBuilder addParams(Map<String, Object> param) {
        if (param != null) {
            for (Map.Entry<String, Object> item : param.entrySet()) {
                addParams(item.getKey(), item.getValue());
            }
        }
        return this;
    }

    public HttpRequestBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    /**
     * Replaces the whole policy rather than adjusting single values.
     */
    public HttpRequestBuilder setRetryPolicy(int initialTimeoutMs,
                                             int maxNumRetries, float backoffMultiplier) {
        this.retryPolicy = new HttpRetryPolicy(initialTimeoutMs, maxNumRetries, backoffMultiplier);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(this);
    }

    public <T> IHttpCall call(IHttpCallback<T> callback) {
        return build().execute(callback);
    }
}
