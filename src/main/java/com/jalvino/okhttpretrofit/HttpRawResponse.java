/*
 * Wraps a Retrofit Response and exposes its status code, message, decoded body and error text.
 */
package com.jalvino.okhttpretrofit;

import java.io.IOException;

import retrofit2.Response;

/**
 * 原始响应：成功时 body 为解析好的 HttpResponse，失败时可读 errorBody
 */
public class HttpRawResponse {
    private final Response response;

    public HttpRawResponse(Response response) {
        this.response = response;
    }

    @SuppressWarnings("unchecked")
    public <T> HttpResponse<T> body() {
        return (HttpResponse<T>) response.body();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public String errorBody() {
        if (response.errorBody() == null) {
            return null;
        }
        // A failed read of the error stream returns null, the same as having no error body.
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            return null;
        }
    }
}
