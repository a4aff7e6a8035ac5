/*
 * Loads the image picker's local files with Glide, caching on disk; the requested width and height
 * are not used, so Glide sizes the image to the ImageView.
 */
package com.welrarix.heartfeel.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * ImagePicker 的图片加载器，用 Glide 加载本地图片
 */
public class ImageLoaderImpl implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(new File(path))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
