/*
 * Application subclass that sets up app-wide singletons in onCreate before any activity runs:
 * ImagePicker defaults, the OkGo HTTP client, the Logger and JPush. The picker is set to single
 * selection with the camera tile shown and a rectangular crop. Every HTTP request gets 60-second
 * connect, read and write timeouts, no caching, three retries and a persistent cookie store.
 */
package com.welrarix.heartfeel;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.welrarix.heartfeel.util.ImageLoaderImpl;

public class HeartFeel extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        initImagePicker();
        initOkGo();
        initLogger();
        initJPush();
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initLogger() {
        Logger.init().hideThreadInfo();
    }

    //图片选择器的全局配置
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImageLoaderImpl());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        // The grid enforces this limit only through its check box, which is hidden while multi
        // mode is off, as set below.
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // Crop focus box 800 by 800 and output 1000 by 1000, both square to suit the rectangular
        // style.
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        imagePicker.setMultiMode(false);
    }

    private void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        // Both are empty, so the common headers and params added below contribute nothing yet.
        HttpParams params = new HttpParams();
        // Init with the application context comes before configuring the shared instance.
        OkGo.init(this);
        // Any exception while configuring is printed and ignored, leaving OkGo with whatever
        // settings were applied before it.
        try {
            OkGo.getInstance()
                    .setConnectTimeout(60000L)               //全局的连接超时时间
                    .setReadTimeOut(60000L)                  //全局的读取超时时间
                    .setWriteTimeOut(60000L)                 //全局的写入超时时间
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1)
                    .setRetryCount(3)                   //全局统一超时重连次数
                    .setCookieStore(new PersistentCookieStore())
                    .addCommonHeaders(headers)          //全局公共头
                    .addCommonParams(params);
        } catch (Exception e) {e.printStackTrace();}
    }


}
