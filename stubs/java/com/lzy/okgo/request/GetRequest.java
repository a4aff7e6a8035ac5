/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.request.GetRequest (not served by any Maven registry): a GET
 * whose parameters, if any, are added to the URL's query.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(HttpUrl httpUrl, HttpParams params, Request.Builder builder) {
        if (!params.urlParamsMap.isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            httpUrl = urlBuilder.build();
        }
        return builder.url(httpUrl).get().build();
    }
}
