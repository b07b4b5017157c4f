/*
 * Wraps a result together with its Status. The three factories fix the status, and only error sets
 * a code and message; success and loading leave errorCode at 0 and message null.
 */
package com.fentenor.qingzhu.message.hyphenate.net;

import com.fentenor.qingzhu.message.hyphenate.enums.Status;

/**
 * 仓库和 ViewModel 通过 LiveData 交出的结果：状态、数据、错误码和错误信息。
 */
public class Resource<T> {
    public Status status;
    public T data;
    /**
     * errorCode is 0 outside ERROR; for errors it carries whatever code the caller passed.
     */
    public int errorCode;
    private String message;

    public Resource(Status status, T data, int errorCode, String message) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, String message, T data) {
        return new Resource<>(Status.ERROR, data, code, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    public String getMessage() {
        return message;
    }
}
