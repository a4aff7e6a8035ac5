/*
 * Fetches agents near a location by posting optional latitude and longitude strings. The data
 * array is parsed with Gson into a list of Agen for the ResultCallback. ApiClient delivers the
 * outcome to the ApiCallback, which forwards failures with their code and message.
 */
package com.welrarix.heartfeel.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.BaseBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 附近代理接口
 */
public class NearbyAgentApi {

    private ApiClient client;

    private ResultCallback<List<Agen>> callback;

    public NearbyAgentApi(BaseActivity activity, ResultCallback<List<Agen>> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    public void fetchNearbyAgents(String memberlat,String memberlng) {
        TreeMap<String, Object> map = new TreeMap<>();
        // Each coordinate is added only when it is neither null nor empty. For example, ("",
        // "120.1") sends only memberlng, and (null, null) sends an empty map. How the server
        // treats missing coordinates is not decided here.
        if (!TextUtils.isEmpty(memberlat)) {
            map.put("memberlat", memberlat);
        }
        if (!TextUtils.isEmpty(memberlng)) {
            map.put("memberlng", memberlng);
        }

        client.sendPost("https://www.shop.example/index.php/Home/Index/nearbyagent", map,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        Gson mGson = new Gson();
                        // The Type is captured through an anonymous TypeToken so Gson builds Agen
                        // elements rather than generic maps.
                        Type type = new TypeToken<ArrayList<Agen>>() {
                        }.getType();
                        // If the data is null, Gson returns null, so the caller must handle a null
                        // list as well as an empty one.
                        List<Agen> result = mGson.fromJson(b.getData(), type);

                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

}
