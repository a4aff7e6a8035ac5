/*
 * Changes the signed-in user's password. It checks that the old password and both new copies are
 * filled and that the copies match, then sends all three. A non-empty "appinfos_agentkey" in prefs
 * file "appinfos" selects EditPasswordApi; otherwise ChangePasswordRequest is used. Both requests
 * share one callback that toasts, sets RESULT_OK and closes on success.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.ChangePasswordRequest;
import com.welrarix.heartfeel.api.EditPasswordApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.ToastUtil;

/**
 * 修改密码：代理登录时改代理密码，否则改会员密码；成功后返回RESULT_OK，由调用方重新登录
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etConfirmPassword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        etOldPassword = (EditText) findViewById(R.id.et_oldPassword);
        etNewPassword = (EditText) findViewById(R.id.et_password);
        etConfirmPassword = (EditText) findViewById(R.id.et_confirmPassword);
        findViewById(R.id.iv_nav_back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        ((TextView) findViewById(R.id.tv_nav_title)).setText("修改密码");
    }

    @Override
    public void onClick(View v) {
        // The back button returns before any field is read, so an unfilled form never blocks
        // leaving.
        if (v.getId() == R.id.iv_nav_back) {
            finish();
            return;
        }
        String oldPwd = etOldPassword.getText().toString().trim();
        String newPwd1 = etNewPassword.getText().toString().trim();
        String newPwd2 = etConfirmPassword.getText().toString().trim();
        // All three trimmed fields must be non-empty; a single toast covers any missing one.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd1) || TextUtils.isEmpty(newPwd2)) {
            ToastUtil.show(this, "请输入密码");
            return;
        }
        if (!newPwd1.equals(newPwd2)) {
            ToastUtil.show(this, "两次输入的密码不一致");
            return;
        }
        ResultCallback<Nullable> callback = new ResultCallback<Nullable>() {
            @Override
            public void onSuccess(Nullable result) {
                ToastUtil.show(ModifyPasswordActivity.this, "密码修改成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(ModifyPasswordActivity.this, msg);
            }
        };
        // A missing key reads as the default "", so a missing key and an empty one both take the
        // ChangePasswordRequest path.
        if (TextUtils.isEmpty(PrefsUtils.getString(this, "appinfos", "appinfos_agentkey", ""))) {
            new ChangePasswordRequest(this, callback).changePassword(oldPwd, newPwd1, newPwd2);
        } else {
            new EditPasswordApi(this, callback).editPassword(oldPwd, newPwd1, newPwd2);
        }
    }
}
