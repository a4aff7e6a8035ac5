/*
 * Delivers a request's outcome: either a typed result or an error code with a message.
 */
package com.welrarix.heartfeel.api;

/**
 * 接口回调
 */

public interface ResultCallback<T> {
    void onSuccess(T t);
    void onError(int errorCode, String msg);
}
