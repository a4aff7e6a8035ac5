// Stand-in for the base of the Android-PickerView library's pickers (com.bigkoo.pickerview, not on Maven Central):
// a plain bottom Dialog with a cancel / title / submit bar above the wheels.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    protected Dialog dialog;
    /** show(View) 传入的 View，选定时交给监听器 */
    protected View clickView;

    /** 按确定时调用，之后对话框关闭 */
    protected abstract void onSubmit();

    /** 颜色为 0 时按钮保持默认颜色 */
    protected void initDialog(Context context, Button btnCancel, int cancelColor, int submitColor, String title,
                              View wheels, boolean outSideCancelable) {
        Button btnSubmit = new Button(context);
        if (cancelColor != 0) btnCancel.setTextColor(cancelColor);
        if (submitColor != 0) btnSubmit.setTextColor(submitColor);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0xFFF5F5F5);
        btnCancel.setText("取消");
        btnCancel.setBackgroundColor(Color.TRANSPARENT);
        btnSubmit.setText("确定");
        btnSubmit.setBackgroundColor(Color.TRANSPARENT);
        TextView tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(18);
        if (title != null) tvTitle.setText(title);
        topBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** 一个滚轮，等宽地加进 wheelLayout */
    protected static NumberPicker addWheel(LinearLayout wheelLayout, NumberPicker.OnValueChangeListener listener) {
        NumberPicker wheel = new NumberPicker(wheelLayout.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(listener);
        wheelLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        show(null);
    }

    public void show(View v) {
        this.clickView = v;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
