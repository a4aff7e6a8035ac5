/*
 * Loads the carousel banners by POSTing with no parameters. The response data, a JSON array, is
 * turned into a List of Banner through Gson.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.Banner;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.ArrayList;
import java.util.List;

public class BannerRequest {

    private ApiClient client;
    private ResultCallback<List<Banner>> callback; // 接口回调

    public BannerRequest(BaseActivity bottomBarActivity, ResultCallback<List<Banner>> callback) {
        this.callback = callback;
        // 初始化网络请求方法
        client = new ApiClient(bottomBarActivity);
    }

    /**
     * 获取轮播图的图片
     */
    public void getBanners() {
        client.sendPost("http://www.shop.example/index.php/Home/Index/show", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                // The anonymous TypeToken subclass keeps the generic ArrayList<Banner> type at
                // runtime, which a plain Class argument cannot express. Without it Gson would not
                // know the element type. An empty JSON array yields an empty list.
                List<Banner> banners = new Gson().fromJson(response.getData(),new TypeToken<ArrayList<Banner>>(){}.getType());
                callback.onSuccess(banners); // 回调
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg); // 回调
            }
        });
    }
}
