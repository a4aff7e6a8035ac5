// Stand-in for com.lzy.imagepicker.view.CropImageView (ImagePicker library, not on Maven Central):
// only its Style enum is used (the crop box shape given to ImagePicker.setStyle).
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
