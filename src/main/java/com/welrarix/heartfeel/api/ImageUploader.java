/*
 * Uploads an ID card photo as a file upload tagged with a random GUID. The reply data is bound to
 * an Img with Gson.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Img;

import java.io.File;
import java.util.TreeMap;
import java.util.UUID;

public class ImageUploader {

    private ApiClient client;
    private ResultCallback<Img> callback;

    public ImageUploader(BaseActivity activity, ResultCallback<Img> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    /**
     * 上传身份证照片
     */
    public void uploadIdCard(File file) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The map value is the File object itself, and uploadFiles receives a map that mixes a
        // File with other values.
        params.put("image", file);
        // A fresh random UUID is made on every call, so two uploads of the same file carry
        // different guid values.
        params.put("guid", UUID.randomUUID());

        client.uploadFiles("http://www.shop.example/index.php/Home/Login/upidcard", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                Img img = new Gson().fromJson(response.getData(), Img.class);
                callback.onSuccess(img);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }

}
