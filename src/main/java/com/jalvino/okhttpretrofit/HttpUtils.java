/*
 * Static registry of HTTP clients: one main client for the default base URL and a map of extra
 * clients keyed by base URL. The no-argument get and post build requests on the main client, so
 * initMainClient must run first or the builder receives a null client. The URL-taking variants
 * look up a client for that URL, creating and caching one on first use.
 */
package com.jalvino.okhttpretrofit;

import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    private static IHttpClient sMainClient;
    /**
     * 针对url不同域名
     */
    private static Map<String, IHttpClient> sExtraClient;

    private HttpUtils() {
    }

    private static RetrofitHttpClient newClient(String url) {
        return new RetrofitHttpClient(url);
    }

    public static void initMainClient(String url) {
        sMainClient = newClient(url);
    }

    /**
     * Creates a client only when none exists for that URL, so repeated calls keep the first
     * instance.
     */
    public static void initExtraClient(String url) {
        if (sExtraClient == null) {
            sExtraClient = new HashMap<>();
            sExtraClient.put(url, newClient(url));
        } else {
            if (sExtraClient.get(url) == null) {
                sExtraClient.put(url, newClient(url));
            }
        }
    }

    private static IHttpClient findClient(String url) {
        if (sExtraClient == null) {
            sExtraClient = new HashMap<>();
        }
        IHttpClient httpClient = sExtraClient.get(url);
        if (httpClient == null) {
            httpClient = newClient(url);
            sExtraClient.put(url, httpClient);
        }
        return httpClient;
    }

    public static HttpRequestBuilder get() {
        return new HttpRequestBuilder(sMainClient).setMethod(HttpMethod.GET);
    }

    public static HttpRequestBuilder post() {
        return new HttpRequestBuilder(sMainClient).setMethod(HttpMethod.POST);
    }

    public static HttpRequestBuilder get(String url) {
        return new HttpRequestBuilder(findClient(url)).setMethod(HttpMethod.GET);
    }

    public static HttpRequestBuilder post(String url) {
        return new HttpRequestBuilder(findClient(url)).setMethod(HttpMethod.POST);
    }
}
