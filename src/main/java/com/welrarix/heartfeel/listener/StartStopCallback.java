package com.welrarix.heartfeel.listener;

/**
 * 开始停止回调
 */
public interface StartStopCallback {
    /**
     * 当进程开始
     */
    void onBegin();

    /**
     * 进程结束
     */
    void onEnd();
}
