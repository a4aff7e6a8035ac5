package com.welrarix.heartfeel.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's plain TextView, used in layouts and bound with ButterKnife; it adds nothing to
 * AppCompatTextView.
 */
public class BaseTextView extends AppCompatTextView {

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
