// Stand-in for com.youth.banner.loader.ImageLoader (youth Banner library, not on Maven Central):
// the app's BannerImageLoader extends it and loads each page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
