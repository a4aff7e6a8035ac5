/*
 * A counter dialog in which the user picks a whole number, using minus/plus buttons that step
 * within 0..999999 or by typing, then confirms or cancels. The constructor inflates the layout and
 * binds its views. setTitle and setCount should run before show, which installs a text watcher,
 * seeds the field with count and opens an AlertDialog. Every edit re-reads count and tints the
 * icons gray at the limits; ok reports the typed value through callback.onSuccess, and cancel
 * calls onFailure.
 */
package com.welrarix.heartfeel.view.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.listener.FailableCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;

public class Dialog_RegisterNext {

    private Context context;
    private FailableCallback<Integer> callback;
    private View view;

    @Bind(R.id.et_userCount)
    BaseEditText etUserCount;
    @Bind(R.id.iv_dialog_delete)
    ImageView ivDelete;
    @Bind(R.id.iv_dialog_add)
    ImageView ivAdd;
    @Bind(R.id.tv_title)
    BaseTextView tv_title;

    private AlertDialog dialog;
    private String title;
    /**
     * Shared by the watcher and the click handler; after each edit, the watcher resets it from the
     * field text as AppUtils.toInt reads it.
     */
    private int count;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Dialog_RegisterNext(Context context, FailableCallback<Integer> callback) {
        this.context = context;
        this.callback = callback;
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_register_next, null);
        ButterKnife.bind(this, view);
    }

    public void show() {
        // The watcher is added before the setText below, so seeding the field already runs it and
        // tints both icons for the initial count.
        etUserCount.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                count = AppUtils.toInt(s.toString());
                // At 0 the minus icon turns gray; e.g. typing "0" grays minus and leaves plus
                // black.
                if (count == 0) {
                    ivDelete.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.grayStroke), PorterDuff.Mode.SRC_IN);
                } else {
                    ivDelete.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.boldBlack), PorterDuff.Mode.SRC_IN);
                }

                // Only the exact value 999999 grays the plus icon; any other value restores black.
                if (count == 999999) {
                    ivAdd.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.grayStroke), PorterDuff.Mode.SRC_IN);
                } else {
                    ivAdd.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.boldBlack), PorterDuff.Mode.SRC_IN);
                }
                // Moves the cursor to the end after each change, including values written by the
                // buttons through setText.
                etUserCount.setSelection(s.length());
            }
        });
        etUserCount.setText(String.valueOf(count));

        if(!TextUtils.isEmpty(title)){ // 如果为空设置默认
            tv_title.setText(title);
        }
        // The view is inflated only once, so it is detached from any earlier dialog before
        // setView; otherwise a later show would fail because the view already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new AlertDialog.Builder(context, R.style.RegisterNextDialog).setView(view).show();
    }

    @OnClick({R.id.cancel, R.id.ok, R.id.iv_dialog_delete, R.id.iv_dialog_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_delete:// 减
                // Each step moves one unit inside 0..999999, and setText sends the new value back
                // through the watcher, which retints the icons.
                if (count > 0) {
                    count--;
                    etUserCount.setText(String.valueOf(count));
                }
                break;
            case R.id.iv_dialog_add: // 加
                if (count < 999999) {
                    count++;
                    etUserCount.setText(String.valueOf(count));
                }
                break;

            case R.id.cancel: // 取消
                // Cancel dismisses first, then reports failure; ok below reports first, then
                // dismisses.
                dialog.dismiss();
                callback.onFailure();
                break;

            case R.id.ok: // 确定
                // Reads the field again rather than relying on count, so the confirmed value is
                // exactly what is shown.
                count = AppUtils.toInt(etUserCount.getText().toString());
                callback.onSuccess(count);
                dialog.dismiss();
                break;
        }
    }
}
