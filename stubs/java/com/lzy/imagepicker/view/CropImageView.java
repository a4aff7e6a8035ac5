// Stand-in for com.lzy.imagepicker.view.CropImageView (ImagePicker library, not on Maven Central):
// only its Style enum is used (the crop box shape given to ImagePicker.setStyle).
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
