package com.welrarix.heartfeel.listener;

/**
 * Receives a batch of string items along with the number of pages.
 */
public interface StringArrayCallback {
    /**
     * @param items 项目
     * @param pages 页数
     */
    void onItems(String[] items, int pages);
}
