/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.callback.StringCallback (not served by any Maven registry):
 * the response body as a String.
 */
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback {

    @Override
    public Object convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
