/*
 * A two-button confirm dialog. The constructor inflates and binds the layout once; showMessage
 * fills in the message and both labels, then shows an AlertDialog created on the first call and
 * reused after that. Ok dismisses and calls listener.onBegin, cancel dismisses and calls onEnd;
 * with a null listener either one only dismisses.
 */
package com.welrarix.heartfeel.view.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.view.BaseTextView;

public class Dialog_Warning {
    @Bind(R.id.tv_msg)
    BaseTextView tvMsg;
    @Bind(R.id.tv_cancel)
    BaseTextView tvCancel;
    @Bind(R.id.tv_ok)
    BaseTextView tvOk;

    private Context context;
    private StartStopCallback listener;
    private View view;
    private AlertDialog dialog;
    /**
     * Labels are applied on every showMessage, so setter calls take effect at the next
     * showMessage.
     */
    private String cancelText = "取消", okText = "确认";

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public Dialog_Warning(Context context, StartStopCallback listener) {
        this.context = context;
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_warning, null);
        ButterKnife.bind(this, view);
    }

    public void showMessage(String msg){
        tvMsg.setText(msg);
        tvCancel.setText(cancelText);
        tvOk.setText(okText);
        // Building the dialog only once keeps the single inflated view in one window and avoids
        // attaching a view that already has a parent.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context, R.style.RegisterNextDialog).setView(view).create();
        }
        dialog.show();
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Relies on showMessage having run first, since that is where dialog is assigned.
        switch (view.getId()) {
            case R.id.tv_ok:
                dialog.dismiss();
                if(listener != null){
                    listener.onBegin();
                }
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                if(listener != null){
                    listener.onEnd();
                }
                break;
        }
    }
}
