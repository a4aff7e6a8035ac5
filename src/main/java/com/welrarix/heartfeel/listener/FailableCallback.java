/*
 * Reports an outcome either by calling onSuccess with a result or by calling onFailure with no
 * argument.
 */
package com.welrarix.heartfeel.listener;

/**
 * 成功或失败回调
 */
public interface FailableCallback<T> {
    void onSuccess(T result);

    void onFailure();
}
