/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.model.HttpHeaders (not served by any Maven registry): the
 * headers OkGo adds to every request.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }
}
