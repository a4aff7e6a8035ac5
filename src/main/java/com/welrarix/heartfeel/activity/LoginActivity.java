/*
 * Shows a login form that signs in either a member or an agent, with the account type taken from a
 * radio group. onCreate inflates the layout, binds the views, fills the account field's
 * suggestions from previously saved accounts, and installs listeners. The text watchers keep the
 * login button and the two clear icons in step with whether each field is empty. A login click
 * validates the input and sends a LoginRequest with type "1" or "2". On success the account is
 * saved for later suggestions and the returned profile is stored as JSON. The activity then either
 * returns RESULT_OK (member) or opens AgentsMainActivity (agent).
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.bean.AgentEntity;
import com.welrarix.heartfeel.bean.MemberEntity;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.LoginRequest;
import com.welrarix.heartfeel.view.BaseButton;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.rbtn_memberLogin)
    RadioButton rbtnMemberLogin;
    @Bind(R.id.rbtn_agentLogin)
    RadioButton rbtnAgentLogin;
    /**
     * Suggests earlier successful logins. Its adapter is built once in onCreate, so accounts saved
     * while this screen is open only show up the next time it is created.
     */
    @Bind(R.id.et_account)
    AutoCompleteTextView etAccount;
    @Bind(R.id.et_password)
    BaseEditText etPassword;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.iv_accountClear)
    ImageView iv_accountClear;
    @Bind(R.id.btn_login)
    BaseButton btnLogin;
    @Bind(R.id.tv_register)
    BaseTextView tvRegister;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);

        /**自动完成框*/
        Map<String, String> accoutMap = PrefsUtils.getAll(this, "accounts");
        // Suggestions come only from the values of the "accounts" store. Both success handlers
        // write to it with the account string passed in both the key and value positions.
        List<String> values = new ArrayList<>();
        values.addAll(accoutMap.values());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, values);
        etAccount.setAdapter(adapter);
        // Shifts the drop-down 50 pixels to the left of the field's left edge.
        etAccount.setDropDownHorizontalOffset(-50);
        // A threshold of 1 makes suggestions appear after the first typed character.
        etAccount.setThreshold(1);

        setListeners();
        //设置登陆按钮不可点击
        btnLogin.setClickable(false);
    }

    private void setListeners() {
        //设置RadioGroup监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the register link depends on the selected type: it is hidden for agents.
                // There is no default branch, so any other id leaves its visibility unchanged.
                switch (checkedId) {
                    case R.id.rbtn_memberLogin:
                        tvRegister.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbtn_agentLogin:
                        tvRegister.setVisibility(View.GONE);
                        break;
                }
            }
        });

        //设置手机号编辑监听
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the other field as well, so the button state reflects both fields
                // whichever one just changed.
                String password = etPassword.getText().toString();
                String account = s.toString();
                updateLoginButton(account, password);
                // The account clear icon is shown only while there is text to clear.
                if (TextUtils.isEmpty(account)) {
                    iv_accountClear.setVisibility(View.GONE);
                } else {
                    iv_accountClear.setVisibility(View.VISIBLE);
                }
            }
        });

        //设置密码编辑监听
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable passwordEditable) {
                String password = passwordEditable.toString();
                String account = etAccount.getText().toString();
                updateLoginButton(account, password);
                if (TextUtils.isEmpty(password)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * 当点击返回按钮时，设置结果码
     */
    @Override
    public void onBackPressed() {
        // RESULT_CANCELED tells the calling screen that login was abandoned, the same result the
        // back arrow in onViewClicked sets.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * 根据手机号和密码判断是否设置登陆按钮可点击
     */
    private void updateLoginButton(String account, String password) {
        // The two conditions are exact complements, so exactly one branch runs. For example,
        // account "abc" with an empty password takes the first branch: light-red background and
        // not clickable. Once a password is typed too, the second branch switches to the red
        // background and enables the button.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(account)) {
            btnLogin.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_solid_light_red));
            btnLogin.setClickable(false);
        }
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(account)) {
            btnLogin.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.border_solid_red));
            btnLogin.setClickable(true);
        }
    }

    /**
     * One handler serves all six clickable views wired in the binder, choosing the action by the
     * clicked view's id.
     */
    @OnClick({R.id.iv_nav_back, R.id.tv_forgetPassword, R.id.iv_clear, R.id.iv_accountClear, R.id.btn_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_accountClear:
                etAccount.setText("");
                break;
            case R.id.iv_clear:
                etPassword.setText("");
                break;
            case R.id.btn_login:
                // When AppUtils.isFastClick() reports true, the tap is dropped before any
                // validation or request is made.
                if (AppUtils.isFastClick()) {
                    return;
                }
                if (AppUtils.isKeyboardShown(etAccount.getRootView())) {
                    AppUtils.hideSoftInput(this);
                }
                final String account = etAccount.getText().toString();
                // The checks run in a fixed order: empty account, then phone format, then empty
                // password. Each failure shows a toast and returns, so only the first problem is
                // reported and no request is sent.
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.inputAccount));
                    return;
                }
                if (!AppUtils.isPhoneNumber(account)) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.phoneTypeError));
                    return;
                }

                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.inputPassword));
                    return;
                }

                // 1.判断用户类型
                if (rbtnMemberLogin.isChecked()) {
                    // 会员
                    new LoginRequest<MemberEntity>(this, new ResultCallback<MemberEntity>() {
                        // Saves the account for future suggestions and stores member data as Gson
                        // JSON under "appinfos_memberkey". It then broadcasts
                        // RECEIVER_CENTER_REFRESH and returns RESULT_OK to the caller. If neither
                        // radio button is checked, no request is sent at all.
                        @Override
                        public void onSuccess(MemberEntity memberEntity) {
                            // 保存会员信息
                            PrefsUtils.put(LoginActivity.this, "accounts", account, account);
                            PrefsUtils.put(LoginActivity.this, "appinfos", "appinfos_memberkey", new Gson().toJson(memberEntity.getMember()));
                            // 发送广播
                            Intent intent = new Intent("RECEIVER_CENTER_REFRESH");
                            sendBroadcast(intent);
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(int code, String message) {
                            // The server message is shown as is; the form stays open so the user
                            // can retry.
                            ToastUtil.show(getApplicationContext(), message);
                        }
                    }).login(account, password, "1", null);

                } else if (rbtnAgentLogin.isChecked()) {
                    // 代理
                    final String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
                    // 加载用户数据
                    LoginRequest loginRequest = new LoginRequest<AgentEntity>(this, new ResultCallback<AgentEntity>() {
                        // Agent success stores the profile under "appinfos_agentkey" instead of
                        // the member key, so the two logins keep separate entries in "appinfos".
                        @Override
                        public void onSuccess(AgentEntity agentEntity) {
                            // 保存用户信息 , 方便用户登录时提示
                            PrefsUtils.put(LoginActivity.this, "accounts", account, account);
                            // APPINFOS 保存 代理 或者 会员 的登录信息
                            PrefsUtils.put(LoginActivity.this, "appinfos", "appinfos_agentkey", new Gson().toJson(agentEntity.getAgen()));
                            // 调用JPush API设置Tag
                            Set<String> sets = new LinkedHashSet<String>();
                            // The JPush tag set holds only the registration ID, which is read once
                            // before the request is sent.
                            sets.add(registrationId);
                            JPushInterface.setTags(getApplicationContext(), 1, sets);
                            // 发送广播
                            Intent intent = new Intent();
                            // One Intent is reused with its action changed between sends, so two
                            // separate broadcasts go out, IntentFilter_finish first and then
                            // RECEIVER_COMMODITYDETAILEACTIVITY_FINISH.
                            intent.setAction("IntentFilter_finish");
                            sendBroadcast(intent);
                            intent.setAction("RECEIVER_COMMODITYDETAILEACTIVITY_FINISH");
                            sendBroadcast(intent);
                            //跳转
                            Intent intent_agent = new Intent(LoginActivity.this, AgentsMainActivity.class);
                            startActivity(intent_agent);
                            // Unlike the member path, no result is set, so the caller sees the
                            // default RESULT_CANCELED. The flow continues in AgentsMainActivity
                            // instead.
                            finish();
                        }

                        @Override
                        public void onError(int code, String message) {
                            ToastUtil.show(getApplicationContext(), message);
                        }
                    });
                    // Agents send type "2" with the registration ID; the member path sends "1"
                    // with null.
                    loginRequest.login(account, password, "2", registrationId);

                }
                break;
            case R.id.iv_nav_back:
                // Same result as the system back button, so both exits look alike to the caller.
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.tv_forgetPassword:
                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                // Passes the selected type under the extra key "tpye", using the same "1"/"2"
                // codes as login. Any state other than member checked, including no selection, is
                // sent as "2".
                if (rbtnMemberLogin.isChecked()) {
                    intent.putExtra("tpye", "1");
                } else {
                    intent.putExtra("tpye", "2");
                }
                startActivity(intent);
                break;


            case R.id.tv_register:
                // Each type opens its own registration screen. If neither button is checked, the
                // click does nothing.
                if (rbtnMemberLogin.isChecked()) {
                    Intent intentMember = new Intent(this, MemberRegisterActivity.class);
                    startActivity(intentMember);
                } else if (rbtnAgentLogin.isChecked()) {
                    Intent agentIntent = new Intent(LoginActivity.this, RegisterActivity.class);
                    startActivity(agentIntent);
                }
                break;

        }
    }


}
