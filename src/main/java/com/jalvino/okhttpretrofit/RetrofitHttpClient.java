/*
 * Performs requests from HttpRequestBuilder over a Retrofit service bound to one base URL.
 * performRequest calls onBeforeRequest and maps the method to a service call, using a multipart
 * post when a File param is present. It enqueues that call asynchronously and returns a
 * cancellable handle. RetrofitCallback reads the body as text and drops anything before the first
 * brace. It then either lets the callback parse the text or splits it into status_code, message
 * and data, converting data with Gson to the type the callback reports. Exceptions while parsing
 * or inside the success callback are routed to onFailure.
 */
package com.jalvino.okhttpretrofit;

import android.util.Log;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitHttpClient implements IHttpClient {

    /**
     * Seconds, applied to connect, read and write alike.
     */
    private static final int TIME_OUT = 60;
    private static final String MIME_TYPE_APPLICATION_OCTET_STREAM = "application/octet-stream";
    /**
     * Shared by every client and callback; Gson instances can be used from several threads.
     */
    private static final Gson GSON = new Gson();

    private RetrofitApiService mApiService;

    public RetrofitHttpClient(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        // No converter factory is added, which is why every service method returns ResponseBody, a
        // type Retrofit handles by itself.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client);
        Retrofit retrofit = builder.build();
        mApiService = retrofit.create(RetrofitApiService.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public IHttpCall performRequest(HttpRequest request, IHttpCallback<?> callback) {
        Call<ResponseBody> call = null;

        // Runs synchronously on the caller's thread, before the URL, headers and params are read
        // from the request.
        if (callback != null) {
            callback.onBeforeRequest(request);
        }

        String url = request.getUrl();

        Map<String, String> headers = request.getHeaders();

        Map<String, Object> params = request.getParams();

        // HEAD, OPTIONS, TRACE and PATCH match no case and leave call null. The caller then gets a
        // handle that reports canceled, and no callback follows onBeforeRequest.
        switch (request.getMethod()) {
            case GET:
                call = mApiService.get(url, params, headers);
                break;
            case POST:
                if (request.isNeedMultipart()) {
                    call = postFile(url, params, headers);
                }else{
                    call = mApiService.post(url, params, headers);
                }
                break;
            case DELETE:
                call = mApiService.delete(url, params, headers);
                break;
            case PUT:
                call = mApiService.put(url, params, headers);
                break;
        }
        if (call != null) {
            // Retrofit runs the request on OkHttp's dispatcher and, on Android, delivers the
            // Callback on the main thread.
            call.enqueue(new RetrofitCallback(callback));
            return new RetrofitHttpCall(request, call);
        }else {
            return new RetrofitHttpCall(request, null);
        }
    }

    private String encodeHeadInfo(String headInfo) {
        StringBuffer sb = new StringBuffer();
        int i;
        int len = headInfo.length();
        for (i = 0; i < len; i++) {
            final char c = headInfo.charAt(i);
            if (c > 0x1F && c < 0x7F) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Builds a multipart/form-data body. File values become file parts with escaped names and a
     * guessed MIME type. Other values are sent as their String.valueOf text, and they are never
     * null because addParams drops nulls.
     */
    private Call<ResponseBody> postFile(String url, Map<String, Object> params, Map<String, String> headers) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            String key = next.getKey();
            Object value = next.getValue();
            if (value instanceof File) {
                File file = (File) value;
                //解决中文名乱码
                String fileName = encodeHeadInfo(file.getName());
                // The type is guessed from the escaped name; an ASCII extension passes through
                // escaping unchanged, so the guess still sees it.
                RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), file);
                multipartBodyBuilder.addFormDataPart(key, fileName, requestBody);
            } else {
                multipartBodyBuilder.addFormDataPart(key, String.valueOf( value));
            }
        }

        MultipartBody requestBody = multipartBodyBuilder.build();
       return mApiService.postFile(url, requestBody, headers);
    }

    /**
     * URL-encodes the name before the lookup and falls back to application/octet-stream when the
     * file-name map knows no type. UTF-8 is always supported, so the catch branch is not reached
     * in practice.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = null;
        try {
            contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (contentTypeFor == null) {
            contentTypeFor = MIME_TYPE_APPLICATION_OCTET_STREAM;
        }
        return contentTypeFor;
    }

    /**
     * Wraps the Retrofit call; a null call counts as already canceled, and cancel then does
     * nothing.
     */
    private static class RetrofitHttpCall implements IHttpCall {
        private final Call call;
        private final HttpRequest request;

        public RetrofitHttpCall(HttpRequest request,Call call) {
            this.request = request;
            this.call = call;
        }

        @Override
        public boolean isCanceled() {
            return call == null || call.isCanceled();
        }

        @Override
        public void cancel() {
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public HttpRequest request() {
            return request;
        }
    }

    /**
     * Adapts Retrofit's callback to IHttpCallback; with a null callback, responses and failures
     * are ignored.
     */
    private static class RetrofitCallback implements Callback<ResponseBody> {
        private final IHttpCallback<?> callback;

        public RetrofitCallback(IHttpCallback<?> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (callback == null) {
                return;
            }
            Response parseResponse;
            try {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so the body can be read only
                    // once.
                    String resp = response.body().string();
                    Log.e("onResponse",resp);
                    // Drops any prefix before the first '{': "xx{"a":1}" becomes "{"a":1}". Text
                    // with no brace at all is left as it is.
                    if (!resp.startsWith("{") && resp.indexOf("{") >= 0){
                        resp=resp.substring(resp.indexOf("{"),resp.length());
                        Log.e("onResponseRE",resp);
                    }
                    HttpResponse httpResponse;
                    // A callback that opts in gets the trimmed text and builds the HttpResponse
                    // itself; otherwise the status_code, message and data envelope is assumed.
                    if (callback.requestParseResponse()) {
                        httpResponse = callback.onParseResponse(resp);
                    } else {
                        httpResponse = parseResponseJson(resp);
                    }
                    // Re-wraps the parsed object with the original raw OkHttp response, so its
                    // status line and headers stay available to HttpRawResponse.
                    parseResponse = Response.success(httpResponse, response.raw());
                    callback.onResponseSuccessful(new HttpRawResponse(parseResponse));
                } else {
                    // Non-2xx replies pass the error body through unread, without any envelope
                    // parsing.
                    parseResponse = Response.error(response.errorBody(), response.raw());
                    callback.onResponseUnsuccessful(new HttpRawResponse(parseResponse));
                }
            } catch (Exception e) {
                Logger.e(e, "callback: %s", callback.getClass().getName());
                callback.onFailure(e);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (callback != null) {
                callback.onFailure(t);
            }
        }

        /**
         * 解析 code msg data
         */
        private <T> HttpResponse<T> parseResponseJson(String response) throws JSONException {
            HttpResponse<T> httpResponse = new HttpResponse<>();
            JSONObject jsonObject = new JSONObject(response);
            // optString gives empty text for a missing key, which parseInt rejects, leaving 400.
            // For example, "200" or 200 gives 200, while {} gives 400.
            String statusCode = jsonObject.optString("status_code");
            int status_code = 400;
            try {
                status_code = Integer.parseInt(statusCode);
            } catch (Exception e) {
            }
            String msg = jsonObject.optString("message");
            // Taken as text: an object or array comes back as its JSON text, and a missing key
            // comes back as empty text.
            String data = jsonObject.optString("data");
            httpResponse.setCode(status_code);
            httpResponse.setMsg(msg);
            // The callback may choose the type per response from the raw fields; by default it is
            // the callback's own generic argument.
            Type dataType = callback.getDataType(data, status_code, msg, response);
            T response2Data;
            // String data is handed over untouched. Any other type is parsed by Gson, where empty
            // text yields null.
            if (dataType == String.class) {
                response2Data = (T) data;
            } else {
                response2Data = GSON.fromJson(data, dataType);
            }
            httpResponse.setData(response2Data);
            return httpResponse;
        }
    }

}
