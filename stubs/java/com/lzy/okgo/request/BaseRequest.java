/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.request.BaseRequest (not served by any Maven registry): the
 * tag, string parameters and execute that ApiClient calls. execute builds the OkHttp request, moving
 * it to the base address in the system property "okgo.base.url" when that is set.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class BaseRequest<R extends BaseRequest> {

    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public void execute(AbsCallback callback) {
        OkGo okGo = OkGo.getInstance();
        HttpParams allParams = new HttpParams();
        allParams.put(okGo.getCommonParams());
        allParams.put(params);
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : okGo.getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        okGo.enqueue(generateRequest(baseUrl(HttpUrl.parse(url)), allParams, builder), callback);
    }

    /** Replaces scheme, host and port by those of "okgo.base.url" when it is set. */
    private static HttpUrl baseUrl(HttpUrl httpUrl) {
        String base = System.getProperty("okgo.base.url");
        if (base == null || base.isEmpty()) {
            return httpUrl;
        }
        HttpUrl baseUrl = HttpUrl.parse(base);
        return httpUrl.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
    }

    protected abstract Request generateRequest(HttpUrl httpUrl, HttpParams params, Request.Builder builder);
}
