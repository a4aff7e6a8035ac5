// Stand-in for com.lzy.imagepicker.view.SuperCheckBox (ImagePicker library, not on Maven Central):
// the check box on each grid image.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SuperCheckBox extends CheckBox {

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
