/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.callback.AbsCallback (not served by any Maven registry). The
 * result type is erased to Object, as ApiClient overrides onSuccess(Object, Call, Response). OkGo
 * calls these methods on the main thread.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback {

    /** Turns the response into the result; runs on OkHttp's thread. */
    public abstract Object convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(Object t, Call call, Response response);

    /** response is null when no HTTP response came (no connection, timeout). */
    public void onError(Call call, Response response, Exception e) {
    }

    /** progress runs from 0 to 1; networkSpeed is in bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
