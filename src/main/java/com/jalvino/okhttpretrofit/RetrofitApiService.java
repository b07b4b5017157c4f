/*
 * Retrofit endpoint definitions in which every method takes its path through @Url, so one service
 * covers any path on its base URL. All methods return the raw ResponseBody, leaving parsing to
 * RetrofitHttpClient instead of a converter. GET, DELETE and download put params in the query
 * string, while POST and PUT send them form-encoded.
 */
package com.jalvino.okhttpretrofit;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitApiService {
    @GET
    Call<ResponseBody> get(@Url String path,
                           @QueryMap Map<String, Object> params,
                           @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> post(@Url String url,
                            @FieldMap Map<String, Object> params,
                            @HeaderMap Map<String, String> headerMap);

    /**
     * The body is a prebuilt multipart form, so it is not marked form-encoded; the content type
     * comes from the body.
     */
    @POST
    Call<ResponseBody> postFile(@Url String url,
                                @Body MultipartBody file,
                                @HeaderMap Map<String, String> headerMap);

    @FormUrlEncoded
    @PUT
    Call<ResponseBody> put(@Url String url,
                           @FieldMap Map<String, Object> params,
                           @HeaderMap Map<String, String> headerMap);

    @DELETE
    Call<ResponseBody> delete(@Url String url,
                              @QueryMap Map<String, Object> params,
                              @HeaderMap Map<String, String> headerMap);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String path,
                                @QueryMap Map<String, Object> params,
                                @HeaderMap Map<String, String> headers);
}
