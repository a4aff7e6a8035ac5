/*
 * A BottomSheetDialog whose window, once created, is full width and as tall as the screen minus
 * the status bar.
 */
package com.welrarix.heartfeel.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;

import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.StatusBarUtil;

public class FullScreenBottomSheetDialog extends BottomSheetDialog {

    private Context context;

    public FullScreenBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int heightPixels = AppUtils.getScreenHeight(context);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        int usefulHeight = heightPixels - statusBarHeight;

        // -1 means MATCH_PARENT; e.g. a 1920 px screen with a 72 px status bar gives 1848 px, and
        // a difference of 0 falls back to MATCH_PARENT.
        getWindow().setLayout(-1, usefulHeight == 0 ? -1 : usefulHeight);
    }
}
