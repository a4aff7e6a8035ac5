// Stand-in for com.lzy.imagepicker.loader.ImageLoader (ImagePicker library, not on Maven Central):
// the app supplies the implementation (util.ImageLoaderImpl).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
