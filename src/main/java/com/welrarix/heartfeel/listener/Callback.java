package com.welrarix.heartfeel.listener;

/**
 * 通过回调接口接收结果
 *
 * @param <T> 传入对象类型
 */
public interface Callback<T> {

    /**
     * 接收结果
     *
     * @param object 结果
     */
    void onResult(T object);
}
