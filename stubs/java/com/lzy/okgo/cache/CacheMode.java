/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.cache.CacheMode (not served by any Maven registry): the one
 * mode the app sets.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
