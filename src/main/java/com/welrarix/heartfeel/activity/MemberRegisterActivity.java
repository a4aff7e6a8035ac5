/*
 * Registers a member in two steps. The verify-code button checks the phone format and asks the
 * server for a code with the fixed type "4". The OK button checks the phone and the passwords,
 * then sends the registration fields as a sorted map to MemberRegisterApi. An agent phone given in
 * the "agent_phone" extra pre-fills the agent box, which the user can still edit. On success the
 * screen toasts, sets RESULT_OK and closes; errors show the server's message.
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
import com.welrarix.heartfeel.api.MemberRegisterApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;

import java.util.TreeMap;

/**
 * 会员注册：手机号 + 验证码 + 密码，可带所属代理手机号（extra "agent_phone"）；成功后返回RESULT_OK
 */
public class MemberRegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etVerify;
    private EditText etPassword;
    private EditText etConfirmPassword;
    /**
     * Agent phone box (layout id et_superAgentId); its trimmed text is sent under "agenphone" and
     * may be empty.
     */
    private EditText etAgentPhone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_register);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etVerify = (EditText) findViewById(R.id.et_verify);
        etPassword = (EditText) findViewById(R.id.et_password);
        etConfirmPassword = (EditText) findViewById(R.id.et_confirmPassword);
        etAgentPhone = (EditText) findViewById(R.id.et_superAgentId);
        String agentPhone = getIntent().getStringExtra("agent_phone");
        // An empty or missing extra leaves the box as the layout sets it.
        if (!TextUtils.isEmpty(agentPhone)) {
            etAgentPhone.setText(agentPhone);
        }
        findViewById(R.id.iv_nav_back).setOnClickListener(this);
        findViewById(R.id.tv_verifyCode).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        ((TextView) findViewById(R.id.tv_nav_title)).setText("会员注册");
    }

    @Override
    public void onClick(View v) {
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_verifyCode:
                // The phone must pass AppUtils.isPhoneNumber before a code is requested, so a
                // badly formed number makes no server call.
                if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtil.show(this, getString(R.string.phoneTypeError));
                    return;
                }
                new LoginCodeApi(this, new ResultCallback<Nullable>() {
                    @Override
                    public void onSuccess(Nullable result) {
                        ToastUtil.show(MemberRegisterActivity.this, "验证码已发送");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(MemberRegisterActivity.this, msg);
                    }
                }).fetchLoginCode(phone, "4");
                break;
            case R.id.btn_ok:
                String password = etPassword.getText().toString().trim();
                if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtil.show(this, getString(R.string.phoneTypeError));
                    return;
                }
                // Only the phone format, a non-empty password and a matching confirmation are
                // checked locally; the verify code and agent phone go out as typed, even if empty.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(this, getString(R.string.inputPassword));
                    return;
                }
                if (!password.equals(etConfirmPassword.getText().toString().trim())) {
                    ToastUtil.show(this, "两次输入的密码不一致");
                    return;
                }
                // A TreeMap keeps the keys in alphabetical order for MemberRegisterApi. The key
                // spellings are exactly what that API receives, so renaming one changes the
                // request.
                TreeMap<String, Object> param = new TreeMap<>();
                param.put("account", phone);
                param.put("password", password);
                // The confirm box is read again here; the check above already made it equal to
                // password.
                param.put("password2", etConfirmPassword.getText().toString().trim());
                param.put("mobilecode", etVerify.getText().toString().trim());
                param.put("agenphone", etAgentPhone.getText().toString().trim());
                new MemberRegisterApi(this, new ResultCallback<Nullable>() {
                    @Override
                    public void onSuccess(Nullable result) {
                        ToastUtil.show(MemberRegisterActivity.this, "注册成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(MemberRegisterActivity.this, msg);
                    }
                }).registerMember(param);
                break;
        }
    }
}
