/*
 * Unchecked exception carrying an unsuccessful HTTP response's message.
 */
package com.fentenor.qingzhu.net;

public class HttpResponseException extends RuntimeException {

    public HttpResponseException() {}

    public HttpResponseException(String message) {
        super(message);
    }
}
