/*
 * Resets a forgotten password in two steps. The verify-code button asks the server to send a code
 * to the entered account, and the OK button sends the account, the code and the new password twice
 * to ResetPasswordRequest. The role string from the intent extra "tpye" goes along with both
 * calls, so one screen serves either role. A successful reset toasts and closes, and every error
 * is shown as a toast of the server's message.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.LoginCodeApi;
import com.welrarix.heartfeel.api.ResetPasswordRequest;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.util.ToastUtil;

/**
 * 找回密码：extra "tpye" 为 "1" 会员、"2" 代理；手机验证码 + 新密码
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText etAccount;
    private EditText etVerify;
    private EditText etPassword;
    private EditText etConfirmPassword;
    /**
     * Role string read from the "tpye" extra and passed unchanged to both the code request and the
     * reset; it is null when the extra is absent.
     */
    private String type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        type = getIntent().getStringExtra("tpye");
        etAccount = (EditText) findViewById(R.id.et_account);
        etVerify = (EditText) findViewById(R.id.et_verify);
        etPassword = (EditText) findViewById(R.id.et_password);
        etConfirmPassword = (EditText) findViewById(R.id.et_confirmPassword);
        findViewById(R.id.iv_nav_back).setOnClickListener(this);
        findViewById(R.id.tv_verifyCode).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        ((TextView) findViewById(R.id.tv_nav_title)).setText("找回密码");
    }

    @Override
    public void onClick(View v) {
        // The account is read before the switch because both the code request and the reset need
        // it; the back branch ignores it.
        String account = etAccount.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_verifyCode:
                // Only emptiness of the trimmed account is checked before a code is requested; its
                // format is not checked.
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.show(this, getString(R.string.inputAccount));
                    return;
                }
                new LoginCodeApi(this, new ResultCallback<Nullable>() {
                    @Override
                    public void onSuccess(Nullable result) {
                        ToastUtil.show(ForgotPasswordActivity.this, "验证码已发送");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(ForgotPasswordActivity.this, msg);
                    }
                }).fetchLoginCode(account, type);
                break;
            case R.id.btn_ok:
                String code = etVerify.getText().toString().trim();
                String newPwd1 = etPassword.getText().toString().trim();
                String newPwd2 = etConfirmPassword.getText().toString().trim();
                // An empty confirm box is not rejected here. It is caught by the equality check
                // below instead, since an empty newPwd2 never equals a non-empty newPwd1.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(code) || TextUtils.isEmpty(newPwd1)) {
                    ToastUtil.show(this, "请填写完整");
                    return;
                }
                if (!newPwd1.equals(newPwd2)) {
                    ToastUtil.show(this, "两次输入的密码不一致");
                    return;
                }
                new ResetPasswordRequest(this, new ResultCallback<Nullable>() {
                    @Override
                    public void onSuccess(Nullable result) {
                        ToastUtil.show(ForgotPasswordActivity.this, "密码已重置");
                        // No result is set before finishing, so the caller gets the default
                        // RESULT_CANCELED even after a successful reset.
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        ToastUtil.show(ForgotPasswordActivity.this, msg);
                    }
                }).resetPassword(account, newPwd1, newPwd2, code, type);
                break;
        }
    }
}
