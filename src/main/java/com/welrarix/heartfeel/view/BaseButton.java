package com.welrarix.heartfeel.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's plain Button, used in layouts and bound with ButterKnife; it adds nothing to
 * AppCompatButton.
 */
public class BaseButton extends AppCompatButton {

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
