/*
 * Covers signing in as a member or as an agent, member registration, password reset and change,
 * and logout, checking both the screens and the accounts stored on the test server. Where an
 * activity returns to its caller, the test reads the result code and delivers it with
 * receiveResult, so the caller reacts as it would on a device. stored looks up a server record by
 * field value, and PrefsUtils confirms that the saved login key is emptied on logout.
 */
package com.welrarix.heartfeel.jobs;

import android.content.Intent;
import android.widget.RadioButton;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login as member or agent, member registration, forgotten and changed password, logout. */
public class LoginAccountTest extends AppTest {

    @Test
    public void memberLogsInFromCentreTabChangesPasswordAndLogsOut() throws Exception {
        token();
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_center);
        // The centre tab needs a login, so tapping it starts LoginActivity; that intent is kept so
        // the result can be routed back to it.
        Intent toLogin = started(main);
        LoginActivity login = open(LoginActivity.class, toLogin);
        // The login button is not clickable until account and password have been typed.
        assertFalse(login.findViewById(R.id.btn_login).isClickable());
        // Ten digits fail the phone format check on the screen, before any request.
        type(login, R.id.et_account, "1390000000");
        type(login, R.id.et_password, "654321");
        tap(login, R.id.btn_login);
        assertEquals("手机号格式不正确", shownToast());
        type(login, R.id.et_account, "13900000001");
        tap(login, R.id.btn_login);
        // A valid account with the wrong password; the server's answer arrives as a later toast.
        assertEquals("账号或密码错误", toast());
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        // Delivering the login screen's result brings the main screen back on the centre tab with
        // the member's name.
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        waitUntil(shows(main, R.id.tv_memberName, "陈会员"));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_center)).isChecked());

        tap(main, R.id.layout_modifyPassword);
        ModifyPasswordActivity modify = follow(main, ModifyPasswordActivity.class);
        // The new pair matches, so only the wrong old password is left for the server to reject.
        type(modify, R.id.et_oldPassword, "000000");
        type(modify, R.id.et_password, "abcdef");
        type(modify, R.id.et_confirmPassword, "abcdef");
        tap(modify, R.id.btn_ok);
        assertEquals("原密码错误", toast());
        type(modify, R.id.et_oldPassword, "123456");
        tap(modify, R.id.btn_ok);
        waitUntil(modify::isFinishing);
        assertEquals("abcdef", stored("members", "account", "13900000001").get("password").getAsString());
        // After a password change the main screen starts LoginActivity again.
        shadowOf(main).receiveResult(modify.getIntent(), shadowOf(modify).getResultCode(), null);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());

        tap(main, R.id.layout_logout);
        // Member logout asks for confirmation; once confirmed the home tab is checked and the
        // stored member key is empty.
        confirm();
        waitUntil(() -> ((RadioButton) main.findViewById(R.id.rb_main)).isChecked());
        assertEquals("", PrefsUtils.getString(main, "appinfos", "appinfos_memberkey", ""));
    }

    @Test
    public void leavingTheLoginOfTheCentreTabGoesBackHome() throws Exception {
        token();
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_center);
        LoginActivity login = follow(main, LoginActivity.class);
        // Backing out of the login opened by the centre tab returns to the home tab, not to the
        // centre tab that asked for it.
        login.onBackPressed();
        back(main, login);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main)).isChecked());
    }

    @Test
    public void agentLandsOnAgentHomeChangesPasswordAndLogsOut() throws Exception {
        token();
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.rbtn_agentLogin);
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        // An agent login opens AgentsMainActivity directly instead of returning to a caller.
        AgentsMainActivity home = follow(login, AgentsMainActivity.class);
        waitUntil(shows(home, R.id.tv_name, "李经理"));
        tap(home, R.id.layout_modifyPassword);
        ModifyPasswordActivity modify = follow(home, ModifyPasswordActivity.class);
        type(modify, R.id.et_oldPassword, "123456");
        type(modify, R.id.et_password, "abcdef");
        // A mismatched confirmation is caught on the screen itself, so shownToast is read at once.
        type(modify, R.id.et_confirmPassword, "abcdeg");
        tap(modify, R.id.btn_ok);
        assertEquals("两次输入的密码不一致", shownToast());
        type(modify, R.id.et_confirmPassword, "abcdef");
        tap(modify, R.id.btn_ok);
        waitUntil(modify::isFinishing);
        assertEquals("abcdef", stored("agents", "account", "13800000002").get("password").getAsString());

        // Agent logout has no confirmation: it starts MainActivity, finishes the agent home and
        // empties the stored agent key.
        tap(home, R.id.layout_logout);
        assertEquals(MainActivity.class.getName(), started(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", PrefsUtils.getString(home, "appinfos", "appinfos_agentkey", ""));
    }

    @Test
    public void memberRegistersUnderTheAgentWhosePageHeCameFrom() throws Exception {
        token();
        Agen agent = new Agen();
        agent.setPhone("13800000003");
        // The agent page gets an Agen carrying only a phone; that phone prefills the superior
        // agent field of the member form.
        AgentDetaile_Searched page = open(AgentDetaile_Searched.class, new Intent().putExtra("agent", agent));
        tap(page, R.id.btn_register);
        MemberRegisterActivity reg = follow(page, MemberRegisterActivity.class);
        assertEquals("13800000003", label(reg.getWindow().getDecorView(), R.id.et_superAgentId));
        type(reg, R.id.et_phone, "1390000009");
        tap(reg, R.id.tv_verifyCode);
        assertEquals("手机号格式不正确", shownToast());
        type(reg, R.id.et_phone, "13900000009");
        tap(reg, R.id.tv_verifyCode);
        assertEquals("验证码已发送", toast());
        // "x" as the code makes the server answer 验证码错误 while everything else is valid.
        type(reg, R.id.et_verify, "x");
        type(reg, R.id.et_password, "123456");
        type(reg, R.id.et_confirmPassword, "123456");
        tap(reg, R.id.btn_ok);
        assertEquals("验证码错误", toast());
        type(reg, R.id.et_verify, server.lastLoginCode("13900000009"));
        tap(reg, R.id.btn_ok);
        waitUntil(reg::isFinishing);
        // The new member is stored under agent id 13, the agent whose phone was passed in.
        assertEquals("13", stored("members", "account", "13900000009").get("agenid").getAsString());
        // Coming back from the finished registration, the agent page starts LoginActivity.
        back(page, reg);
        assertEquals(LoginActivity.class.getName(), started(page).getComponent().getClassName());
    }

    @Test
    public void agentResetsForgottenPasswordFromTheLoginScreen() throws Exception {
        token();
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_register);
        // In member mode the register link opens member registration; in agent mode, as in
        // AgentRegisterTest, it opens RegisterActivity.
        assertEquals(MemberRegisterActivity.class.getName(), started(login).getComponent().getClassName());
        tap(login, R.id.rbtn_agentLogin);
        tap(login, R.id.tv_forgetPassword);
        ForgotPasswordActivity forgot = follow(login, ForgotPasswordActivity.class);
        tap(forgot, R.id.tv_verifyCode);
        // Asking for a code with no account typed is refused on the screen.
        assertEquals("请输入账号", shownToast());
        type(forgot, R.id.et_account, "13800000003");
        tap(forgot, R.id.tv_verifyCode);
        assertEquals("验证码已发送", toast());
        type(forgot, R.id.et_verify, server.lastLoginCode("13800000003"));
        type(forgot, R.id.et_password, "abcdef");
        type(forgot, R.id.et_confirmPassword, "abcdef");
        tap(forgot, R.id.btn_ok);
        waitUntil(forgot::isFinishing);
        assertEquals("abcdef", stored("agents", "account", "13800000003").get("password").getAsString());
        // Only the agent's record changes; the member who had the same old password keeps 123456.
        assertEquals("123456", stored("members", "account", "13900000001").get("password").getAsString());
    }
}
