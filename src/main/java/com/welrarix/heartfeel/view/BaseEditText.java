package com.welrarix.heartfeel.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's plain EditText, used in layouts and bound with ButterKnife; it adds nothing to
 * AppCompatEditText.
 */
public class BaseEditText extends AppCompatEditText {

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
