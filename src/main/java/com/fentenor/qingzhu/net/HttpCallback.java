/*
 * Adapts the HTTP library's callback to the app's two hooks, onSuccess and the three-argument
 * onFailure. A parsed response body is unwrapped into data, code and message; an empty body passes
 * null data with the HTTP status instead. Every success checks for result code 1008 and broadcasts
 * it on LiveDataBus, so subclass overrides of onSuccess that skip super lose that broadcast.
 * Unsuccessful responses and transport failures both reach onFailure, and transport failures also
 * post NET_ERROR on EventBus.
 */
package com.fentenor.qingzhu.net;

import android.text.TextUtils;
import android.util.Log;

import com.fentenor.qingzhu.base.livedatas.LiveDataBus;
import com.fentenor.qingzhu.eventbusmes.EventMessage;
import com.fentenor.qingzhu.eventbusmes.EventType;
import com.jalvino.okhttpretrofit.HttpRawResponse;
import com.jalvino.okhttpretrofit.HttpRequest;
import com.jalvino.okhttpretrofit.HttpResponse;
import com.jalvino.okhttpretrofit.IHttpCallback;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;

public abstract class HttpCallback<Data> implements IHttpCallback<Data> {

    @Override
    public Type getDataType(String url, int code, String msg, String bodyStr) {
        Log.i("getDataType==", url);
        // The data type is read from this callback's generic argument, so an anonymous subclass
        // such as new HttpCallback<CodeBean>() decides how the body is parsed.
        return IHttpCallback.getDataType(this);
    }

    @Override
    public void onBeforeRequest(HttpRequest request) {

    }

    @Override
    public void onResponseSuccessful(HttpRawResponse response) {

        try {

            // Any exception thrown while unwrapping the body or inside a subclass's onSuccess is
            // caught and printed, so it never reaches the HTTP library.
            HttpResponse<Data> resp = response.body();

            if (resp != null) {
                onSuccess(resp.getData(), resp.getCode(), resp.getMsg());
            } else {
                // With no parsed body, the HTTP status code and message stand in for the server's
                // result code and message, and the data is null.
                onSuccess(null, response.code(), response.message());
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    @Override
    public void onResponseUnsuccessful(HttpRawResponse response) {

        try {

            String errorMsg = response.message();
            // Falls back to the error body text when the status message is empty, so onFailure
            // receives some description whenever one exists.
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = response.errorBody();
            }
            HttpResponseException e = new HttpResponseException(errorMsg);

            onFailure(e, response.code(), errorMsg);
        } catch (Throwable t) {
            Log.e("onResponseUnsuccessful", t.getMessage());
        }
    }


    public void onSuccess(Data entities, int resultCode, String msg) {
        // 1008：token 失效
        if (resultCode == 1008) {
            LiveDataBus.get().with("apirequesttokenfail", String.class).postValue(msg);
        }
    }

    @Override
    public final void onFailure(Throwable e) {

        try {
            // The subclass hook runs first, with status code 0 and a null message to mark a
            // failure that had no HTTP response, and NET_ERROR is posted only if that hook does
            // not throw.
            onFailure(e, 0, null);
            EventBus.getDefault().post(EventMessage.create(EventType.NET_ERROR));

        } catch (Exception exception) {
            Log.e("onFailure-exception", exception.getMessage());
        }

    }

    protected void onFailure(Throwable e, int statusCode, String code) {
        Log.e("onFailure", "statusCode =" + statusCode + "==message =" + code);
    }
}
