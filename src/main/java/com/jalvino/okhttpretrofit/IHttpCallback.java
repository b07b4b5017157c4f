/*
 * Callback contract for a single request. onBeforeRequest runs before sending, and afterwards the
 * success, non-success or failure method reports the outcome. Default methods let a callback take
 * over body parsing through requestParseResponse and onParseResponse. By default the type of the
 * data field comes from the callback's own generic argument.
 */
package com.jalvino.okhttpretrofit;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;

public interface IHttpCallback<T> {

    default boolean requestParseResponse() {
        return false;
    }

    /**
     * Consulted only when requestParseResponse returns true; a null result still produces a
     * successful response with no body.
     */
    default HttpResponse<?> onParseResponse(String response) throws JSONException {
        return null;
    }

    /**
     * 获取实际返回的类型
     *
     * @param data        data字段
     * @param status_code 状态码
     * @param message     信息
     * @param response    原始数据
     */
    default Type getDataType(String data, int status_code, String message, String response) {
        return IHttpCallback.getDataType(this);
    }

    /**
     * 发送前回调
     *
     * @param request
     */
    default void onBeforeRequest(HttpRequest request) {
    }

    /**
     * 成功回调
     *
     * @param rawResponse
     */
    void onResponseSuccessful(HttpRawResponse rawResponse);

    /**
     * 失败
     *
     * @param rawResponse
     */
    void onResponseUnsuccessful(HttpRawResponse rawResponse);

    /**
     * 请求失败
     *
     * @param throwable
     */
    void onFailure(Throwable throwable);

    /**
     * Finds T by reflection. It uses the class's superclass if that is parameterized, otherwise a
     * directly implemented IHttpCallback<T>. For example, an anonymous IHttpCallback<User> yields
     * User. A class extending a generic base such as Base<List<X>> yields List<X>, even if that
     * base is not a callback. A raw or non-generic class yields Object.class.
     */
    static Type getDataType(IHttpCallback<?> callback) {
        Type superclass = callback.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            for (Type type : callback.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IHttpCallback.class) {
                    superclass = type;
                }
            }
        }
        if (!(superclass instanceof ParameterizedType)) {
            return Object.class;
        }
        // Canonicalizing converts the reflective type into Gson's own type implementations before
        // it is handed to Gson.
        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }
}
