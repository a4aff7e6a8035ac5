package com.welrarix.heartfeel.listener;

/**
 * 附带索引的回调。
 *
 * @param <T> 对象类型。
 */
public interface IndexedCallback<T> {
    /**
     * 带结果的回调。
     *
     * @param info 信息。
     * @param index 索引。
     */
    void onResult(T info, int index);
}
