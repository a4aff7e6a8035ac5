/*
 * A progress dialog with a tip label, built once in the constructor; callers show it and dismiss
 * it, and it can't be cancelled by the user.
 */
package com.welrarix.heartfeel.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welrarix.heartfeel.R;

public class LoadingDialog {

    private Context context;
    private View view;
    private Dialog dialog;
    private TextView tipView;

    public LoadingDialog(Context context) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.customprogress_dialog, null);
        this.tipView = (TextView) view.findViewById(R.id.tv_progressTip);
        this.dialog = new android.app.Dialog(context, R.style.Custom_Progress);
    }

    public void show(){
        dialog.setContentView(view);
        // Back and outside touches don't close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
        // The dim amount is changed on the live window attributes after show; 0.3 leaves the
        // content behind partly visible.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.3f; //设置半透明
        dialog.getWindow().setAttributes(params);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void dismiss() {
        // Dismisses only while showing, so extra calls do nothing.
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
