package com.welrarix.heartfeel.listener;

/**
 * 带结果及索引的回调，与 {@link IndexedCallback} 相同。
 *
 * @param <T> 结果类型。
 */
public interface OnResultListener<T> extends IndexedCallback<T> {
}
