/*
 * Verbs a builder can choose; RetrofitHttpClient dispatches only GET, POST, PUT and DELETE.
 */
package com.jalvino.okhttpretrofit;

public enum HttpMethod {
    GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE, PATCH
}
