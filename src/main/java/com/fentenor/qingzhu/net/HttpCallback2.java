/*
 * Adapts the library's IHttpCallback to the app. The raw response string is handed back as the
 * data, without parsing. A successful reply goes to onSuccess with the body's code and message. A
 * failed reply becomes an HttpResponseException and goes to the three-argument onFailure.
 * onSuccess posts a LOGIN_OUT event on the EventBus for one server code, and transport failures
 * post NET_ERROR. Subclasses that override onSuccess without calling super lose that logout post.
 */
package com.fentenor.qingzhu.net;

import android.text.TextUtils;
import android.util.Log;

import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.eventbusmes.EventType;
import com.jalvino.okhttpretrofit.HttpRawResponse;
import com.jalvino.okhttpretrofit.HttpRequest;
import com.jalvino.okhttpretrofit.HttpResponse;
import com.jalvino.okhttpretrofit.IHttpCallback;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;

public abstract class HttpCallback2<Data> implements IHttpCallback<Data> {

    @Override
    public HttpResponse<Data> onParseResponse(String response) {
        HttpResponse<Data> httpResponse = new HttpResponse<>();
        // The string is stored as Data through an unchecked cast, so nothing is converted here;
        // because of erasure the cast itself never throws.
        httpResponse.setData(((Data) response));
        return httpResponse;
    }

    @Override
    public void onBeforeRequest(HttpRequest request) {

    }

    @Override
    public boolean requestParseResponse() {
        return true;
    }

    @Override
    public Type getDataType(String tag, int postType, String url, String param) {
        Log.i("getDataType==",  tag);
        // The tag is only logged; the type comes from the library's static helper applied to this
        // callback.
        return IHttpCallback.getDataType(this);
    }

    @Override
    public void onResponseSuccessful(HttpRawResponse response) {
        try {
            HttpResponse<Data> httpResponse = response.body();
            if (httpResponse != null) {
                onSuccess(httpResponse.getData(), httpResponse.getCode(), httpResponse.getMsg());
            } else {
                // With no parsed body, data is null and the HTTP status code and reason phrase
                // stand in for the server's code and message.
                onSuccess(null, response.code(), response.message());
            }

        } catch (Throwable e) {
            // Anything a subclass's onSuccess throws is caught and printed here, so it never
            // reaches the HTTP library.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseUnsuccessful(HttpRawResponse response) {
        try {
            String errorMsg = response.message();
            if (TextUtils.isEmpty(errorMsg)) {
                // An empty reason phrase is replaced by the error body text, so the exception and
                // errorMsg carry the server's reply.
                errorMsg = response.errorBody();
            }
            onFailure(new HttpResponseException(errorMsg), response.code(), errorMsg);
        } catch (Throwable e) {
            Log.e("onResponseUnsuccessful",  e.getMessage());
        }
    }

    public void onSuccess(Data response, int errCode, String msg) {
        // 1002: the session is no longer valid, ask the app to log out
        if (errCode == 1002) {
            EventMessage message = EventMessage.create(EventType.LOGIN_OUT);
            message.setData(msg);
            EventBus.getDefault().post(message);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        try {
            // Transport failures have no HTTP status, so code 0 and a null message are passed; if
            // the subclass handler throws, the NET_ERROR post below is skipped.
            onFailure(throwable, 0, null);
                EventMessage message = EventMessage.create(EventType.NET_ERROR);
                 EventBus.getDefault().post(message);
        } catch (Exception e) {
            Log.e("onFailure-exception",  e.getMessage());
        }
    }



    /**
     * Default only logs, for example "statusCode =0==message =null" after a transport failure.
     */
    protected void onFailure(Throwable throwable, int errorCode, String errorMsg) {
        Log.e("onFailure","statusCode =" + errorCode+"=="+"message =" + errorMsg);

    }
}
