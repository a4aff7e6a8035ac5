package com.welrarix.heartfeel.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * ImagePicker 的图片加载器，用 Glide 加载本地图片
 */
public class ImageLoaderImpl implements ImageLoader {

    private Context context;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        context = activity.getApplicationContext();
        Glide.with(activity)
                .load(new File(path))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
