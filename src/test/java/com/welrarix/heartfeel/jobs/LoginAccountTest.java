package com.welrarix.heartfeel.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentDetaile_Searched;
import com.welrarix.heartfeel.activity.AgentsMainActivity;
import com.welrarix.heartfeel.activity.ForgotPasswordActivity;
import com.welrarix.heartfeel.activity.LoginActivity;
import com.welrarix.heartfeel.activity.MemberRegisterActivity;
import com.welrarix.heartfeel.activity.ModifyPasswordActivity;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.util.PrefsUtils;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6: login as member or agent, member registration, forgotten and changed password, logout. */
public class LoginAccountTest extends AppTest {

    @Test
    public void memberLogsInFromCentreTabChangesPasswordAndLogsOut() throws Exception {
        token();
        final MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_center);
        Intent toLogin = started(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        final LoginActivity login = open(LoginActivity.class, toLogin);
        assertFalse(login.findViewById(R.id.btn_login).isClickable());
        type(login, R.id.et_account, "1390000000");
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        assertEquals("手机号格式不正确", shownToast());
        type(login, R.id.et_account, "13900000001");
        type(login, R.id.et_password, "654321");
        tap(login, R.id.btn_login);
        assertEquals("账号或密码错误", toast());
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        waitUntil(finished(login));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
        waitUntil(shows(main, R.id.tv_memberName, "陈会员"));
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_center)).isChecked());

        tap(main, R.id.layout_modifyPassword);
        Intent toModify = started(main);
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, toModify);
        type(modify, R.id.et_oldPassword, "000000");
        type(modify, R.id.et_password, "abcdef");
        type(modify, R.id.et_confirmPassword, "abcdef");
        tap(modify, R.id.btn_ok);
        assertEquals("原密码错误", toast());
        type(modify, R.id.et_oldPassword, "123456");
        tap(modify, R.id.btn_ok);
        waitUntil(finished(modify));
        assertEquals("abcdef", member("13900000001").get("password").getAsString());
        shadowOf(main).receiveResult(toModify, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());

        tap(main, R.id.layout_logout);
        confirm();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((android.widget.RadioButton) main.findViewById(R.id.rb_main)).isChecked();
            }
        });
        assertEquals("", PrefsUtils.getString(main, "appinfos", "appinfos_memberkey", ""));
    }

    @Test
    public void leavingTheLoginOfTheCentreTabGoesBackHome() throws Exception {
        token();
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_center);
        Intent toLogin = started(main);
        LoginActivity login = open(LoginActivity.class, toLogin);
        login.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_main)).isChecked());
    }

    @Test
    public void agentLandsOnAgentHomeChangesPasswordAndLogsOut() throws Exception {
        token();
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.rbtn_agentLogin);
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        AgentsMainActivity home = follow(login, AgentsMainActivity.class);
        assertTrue(login.isFinishing());
        waitUntil(shows(home, R.id.tv_name, "李经理"));
        tap(home, R.id.layout_modifyPassword);
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, started(home));
        type(modify, R.id.et_oldPassword, "123456");
        type(modify, R.id.et_password, "abcdef");
        type(modify, R.id.et_confirmPassword, "abcdeg");
        tap(modify, R.id.btn_ok);
        assertEquals("两次输入的密码不一致", shownToast());
        type(modify, R.id.et_confirmPassword, "abcdef");
        tap(modify, R.id.btn_ok);
        waitUntil(finished(modify));
        assertEquals("abcdef", agent("13800000002").get("password").getAsString());

        tap(home, R.id.layout_logout);
        assertEquals(MainActivity.class.getName(), started(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", PrefsUtils.getString(home, "appinfos", "appinfos_agentkey", ""));
    }

    @Test
    public void memberRegistersUnderTheAgentWhosePageHeCameFrom() throws Exception {
        token();
        Agen li = new Agen();
        li.setPhone("13800000003");
        li.setName("王小店");
        AgentDetaile_Searched page = open(AgentDetaile_Searched.class, new Intent().putExtra("agent", li));
        tap(page, R.id.btn_register);
        Intent toRegister = started(page);
        final MemberRegisterActivity reg = open(MemberRegisterActivity.class, toRegister);
        assertEquals("13800000003", ((TextView) reg.findViewById(R.id.et_superAgentId)).getText().toString());
        type(reg, R.id.et_phone, "1390000009");
        tap(reg, R.id.tv_verifyCode);
        assertEquals("手机号格式不正确", shownToast());
        type(reg, R.id.et_phone, "13900000009");
        tap(reg, R.id.tv_verifyCode);
        assertEquals("验证码已发送", toast());
        type(reg, R.id.et_verify, "000000".equals(server.lastLoginCode("13900000009")) ? "111111" : "000000");
        type(reg, R.id.et_password, "123456");
        type(reg, R.id.et_confirmPassword, "123456");
        tap(reg, R.id.btn_ok);
        assertEquals("验证码错误", toast());
        type(reg, R.id.et_verify, server.lastLoginCode("13900000009"));
        tap(reg, R.id.btn_ok);
        waitUntil(finished(reg));
        assertEquals("13", member("13900000009").get("agenid").getAsString());
        shadowOf(page).receiveResult(toRegister, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), started(page).getComponent().getClassName());
    }

    @Test
    public void agentResetsForgottenPasswordFromTheLoginScreen() throws Exception {
        token();
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_register);
        assertEquals(MemberRegisterActivity.class.getName(), started(login).getComponent().getClassName());
        tap(login, R.id.rbtn_agentLogin);
        tap(login, R.id.tv_forgetPassword);
        Intent toForgot = started(login);
        assertEquals("2", toForgot.getStringExtra("tpye"));
        final ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, toForgot);
        tap(forgot, R.id.tv_verifyCode);
        assertEquals("请输入账号", shownToast());
        type(forgot, R.id.et_account, "13800000003");
        tap(forgot, R.id.tv_verifyCode);
        assertEquals("验证码已发送", toast());
        type(forgot, R.id.et_verify, server.lastLoginCode("13800000003"));
        type(forgot, R.id.et_password, "abcdef");
        type(forgot, R.id.et_confirmPassword, "abcdef");
        tap(forgot, R.id.btn_ok);
        waitUntil(finished(forgot));
        assertEquals("abcdef", agent("13800000003").get("password").getAsString());
        assertEquals("123456", member("13900000001").get("password").getAsString());
    }

    private Callable<Boolean> finished(final Activity screen) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        };
    }

    private com.google.gson.JsonObject member(String account) {
        return find("members", account);
    }

    private com.google.gson.JsonObject agent(String account) {
        return find("agents", account);
    }

    private com.google.gson.JsonObject find(String kind, String account) {
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray(kind)) {
            if (account.equals(e.getAsJsonObject().get("account").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + account);
    }
}
