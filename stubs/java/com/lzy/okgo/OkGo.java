/*
 * Stand-in for OkGo 2.x (com.lzy.okgo.OkGo), which no Maven registry serves: the members HeartFeel,
 * BaseActivity and ApiClient call. It hands the work on to OkHttp 3, runs every call asynchronously
 * and delivers the results on the main looper. When the system property "okgo.base.url" is set
 * (e.g. "http://127.0.0.1:34567"), every request goes to that scheme, host and port, keeping its own
 * path and query.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    private static OkGo instance;
    private static Application context;

    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private OkHttpClient okHttpClient;
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private int retryCount;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    /** Calls whose result is not delivered yet, so cancelTag can reach them. */
    private final List<Call> calls = new ArrayList<>();

    public static void init(Application app) {
        context = app;
        instance = new OkGo();
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static Application getContext() {
        return context;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkGo setConnectTimeout(long connectTimeout) {
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public OkGo setReadTimeOut(long readTimeOut) {
        okHttpClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public OkGo setWriteTimeOut(long writeTimeout) {
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    /** Nothing is cached: NO_CACHE is the only mode the app sets. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /**
     * The cache time is ignored in this stub, since no response is cached here; OkGo keeps it as
     * the time a cached response stays valid.
     */
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** A call that times out is sent again, at most this many times. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public OkGo setCookieStore(PersistentCookieStore cookieStore) {
        okHttpClientBuilder.cookieJar(cookieStore);
        okHttpClient = null;
        return this;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public OkGo addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = okHttpClientBuilder.build();
        }
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    /** Cancels every call tagged with tag; a cancelled call reaches no callback. */
    public void cancelTag(Object tag) {
        synchronized (calls) {
            for (Call call : calls) {
                if (tag != null && tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /** Runs request on OkHttp's threads and hands the outcome to callback on the main thread. */
    public void enqueue(Request request, AbsCallback callback) {
        enqueue(getOkHttpClient().newCall(request), callback, 0);
    }

    private void enqueue(Call call, final AbsCallback callback, final int retried) {
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException && retried < retryCount && !call.isCanceled()) {
                    remove(call);
                    enqueue(call.clone(), callback, retried + 1);
                } else {
                    deliverError(call, null, e, callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        deliverError(call, response, new IOException("HTTP " + code + " " + response.message()), callback);
                        return;
                    }
                    deliverSuccess(call, response, callback.convertSuccess(response), callback);
                } catch (Exception e) {
                    deliverError(call, response, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void remove(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    private void deliverSuccess(final Call call, final Response response, final Object result, final AbsCallback callback) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                remove(call);
                if (!call.isCanceled()) {
                    callback.onSuccess(result, call, response);
                }
            }
        });
    }

    private void deliverError(final Call call, final Response response, final Exception e, final AbsCallback callback) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                remove(call);
                if (!call.isCanceled()) {
                    callback.onError(call, response, e);
                }
            }
        });
    }
}
