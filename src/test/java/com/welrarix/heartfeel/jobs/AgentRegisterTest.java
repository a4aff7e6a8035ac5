/*
 * Drives agent sign-up and the agent upgrade through the real screens against the test server,
 * then checks what the server stored. Screens are opened and followed one after another, and where
 * one activity returns a result to another the test hands it over with receiveResult, so each step
 * depends on the previous one having finished. lastOrder reads the final entry of the server's
 * order list, total waits for the bottom bar's sum, and choosePhoto gives a temporary image file
 * to the upload screen as if the picker had returned it.
 */
package com.welrarix.heartfeel.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentsMainActivity;
import com.welrarix.heartfeel.activity.LoginActivity;
import com.welrarix.heartfeel.activity.PhotoDemo;
import com.welrarix.heartfeel.activity.RegisterActivity;
import com.welrarix.heartfeel.activity.RegisterNextActivity;
import com.welrarix.heartfeel.activity.UploadIdentityActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agent registration (step 1, ID photos, step 2 first stock) and the upgrade application. */
public class AgentRegisterTest extends AppTest {

    @Test
    public void registersAnAgentThroughBothStepsIntoAnUnpaidRegistrationOrder() throws Exception {
        token();
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.rbtn_agentLogin);
        tap(login, R.id.tv_register);
        // Location, storage and camera permissions are granted before the registration screen is
        // followed, so neither it nor the photo screens it opens meet a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        final RegisterActivity reg = follow(login, RegisterActivity.class);

        final String phone = "13700000009";
        type(reg, R.id.et_phone, phone);
        tap(reg, R.id.tv_verifyCode);
        // Waits until the server has issued a code for this phone; the same code is read back at
        // the verify step.
        waitUntil(() -> server.lastLoginCode(phone) != null);
        // With only the phone filled in, the first check to fail is the nickname.
        tap(reg, R.id.btn_next);
        assertEquals("请输入昵称", shownToast());

        type(reg, R.id.et_superAgentId, "13800000003");
        type(reg, R.id.et_nickName, "新代理");
        type(reg, R.id.et_linkSuffix, "xin");
        type(reg, R.id.et_password, "654321");
        type(reg, R.id.et_confirmPassword, "654321");
        type(reg, R.id.et_wchartId, "wx9");
        type(reg, R.id.et_identityId, "110101199001011234");
        pick(reg, R.id.tv_chooseLevel, "六级代理");
        // The area picker is accepted with its default choice, which the assertion below expects
        // to begin with 北京.
        pick(reg, R.id.tv_chooseArea, "确定");
        View root = reg.getWindow().getDecorView();
        assertEquals("六级代理", label(root, R.id.tv_chooseLevel));
        assertTrue(label(root, R.id.tv_chooseArea).startsWith("北京"));

        // ID photos: the example page, then front and back from the picker, uploaded on confirm.
        tap(reg, R.id.tv_uploadIdentity);
        final UploadIdentityActivity upload = follow(reg, UploadIdentityActivity.class);
        tap(upload, R.id.iv_lookDemo);
        follow(upload, PhotoDemo.class);
        tap(upload, R.id.btn_confirm);
        assertEquals("请添加身份证正反面照片", shownToast());
        choosePhoto(upload, R.id.iv_front, "front");
        choosePhoto(upload, R.id.iv_back, "back");
        tap(upload, R.id.btn_confirm);
        waitUntil(() -> upload.isFinishing());
        Intent photos = shadowOf(upload).getResultIntent();
        assertTrue(photos.getStringExtra("idPhotoPath").matches("http://.+/uploads/.+,http://.+/uploads/.+"));
        // The upload screen's result is delivered to the registration screen by hand; only then
        // does its upload label change to 已上传.
        shadowOf(reg).receiveResult(new Intent(reg, UploadIdentityActivity.class), Activity.RESULT_OK, photos);
        assertEquals("已上传", label(root, R.id.tv_uploadIdentity));

        String code = server.lastLoginCode(phone);
        // Types a code sure to differ from the real one: if the server issued 000000 it types
        // 111111, otherwise 000000.
        type(reg, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
        tap(reg, R.id.btn_next);
        // The error text is captured now but asserted only after step 2 has loaded.
        String wrong = toast();
        type(reg, R.id.et_verify, code);
        tap(reg, R.id.btn_next);
        // Step 2 is opened from the intent the registration screen started, so the chosen level
        // reaches it in the extras.
        Intent step2 = started(reg);
        assertEquals("六级代理", step2.getStringExtra("agentLevel"));

        // Step 2: the level minimum (1000) is split into products; one more box raises the total.
        final RegisterNextActivity next = open(RegisterNextActivity.class, step2);
        waitUntil(shows(next, R.id.tv_moneyTip, "最低进货金额1000元"));
        assertEquals("验证码错误", wrong);
        assertEquals("￥1085.00", total(next)); // 7 boxes at the level-6 price 155
        // 999 is below the 1000 minimum, so calculating with it is refused.
        type(next, R.id.et_money, "999");
        tap(next, R.id.tv_calc);
        assertEquals("金额不能低于最低进货金额", shownToast());
        // The first product row's add button adds one box: 8 × 155 = 1240.
        press(row(next.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.iv_add));
        assertEquals("￥1240.00", total(next));
        tap(next, R.id.tv_ok);
        assertEquals("注册成功", toast());
        waitUntil(() -> reg.isFinishing() && next.isFinishing());
        // The order carries the step-2 total, so 1240.00 here is the sum the bar showed just
        // before confirming.
        assertEquals("13700000009 1 13 1 1240.00", lastOrder("account")); // unpaid, for agent 13 to review
    }

    @Test
    public void agentAppliesForAHigherLevelFromTheCentre() throws Exception {
        login("13800000002", true);
        AgentsMainActivity home = open(AgentsMainActivity.class);
        // Asking for 二级代理 is refused as not higher than this agent's level; 一级代理 is accepted and
        // opens the upgrade form.
        pick(home, R.id.layout_applyUp, "二级代理");
        assertEquals("只能申请比当前更高的级别", shownToast());
        pick(home, R.id.layout_applyUp, "一级代理");
        final RegisterNextActivity next = follow(home, RegisterNextActivity.class);
        assertEquals("申请升级", label(next.getWindow().getDecorView(), R.id.tv_nav_title));
        waitUntil(shows(next, R.id.tv_moneyTip, "最低进货金额50000元"));
        assertEquals("￥50000.00", total(next));
        tap(next, R.id.tv_ok);
        assertEquals("申请已提交", toast());
        // Starts with the applicant's agenid 12 rather than an account, then type 2 and the
        // level's full minimum as total, since the default products already meet it.
        assertEquals("12 2 11 1 50000.00", lastOrder("agenid"));
    }

    /** The total the page shows once products are in (the bar's, not a row's). */
    private String total(Activity page) throws Exception {
        // The confirm button's parent is the bar, so the lookup of tv_total is limited to it.
        final View bar = (View) page.findViewById(R.id.tv_ok).getParent();
        // Polls until the total leaves ￥0.00; a total that really stays at zero never satisfies
        // the wait.
        waitUntil(() -> !"￥0.00".equals(label(bar, R.id.tv_total)));
        return label(bar, R.id.tv_total);
    }

    /** Who, type (1 registration, 2 upgrade), to whom, status and total of the last order. */
    private String lastOrder(String who) {
        // Needs at least one order: on an empty array get(-1) fails before any field is read.
        // Fields are joined by single spaces, the one named by who first.
        JsonArray orders = server.state().getAsJsonArray("orders");
        JsonObject o = orders.get(orders.size() - 1).getAsJsonObject();
        String out = o.get(who).getAsString();
        for (String k : new String[]{"ordertype", "toagenid", "status", "total"}) {
            out += " " + o.get(k).getAsString();
        }
        return out;
    }

    @Test
    public void idPhotosGoFrontFirstWhenTheBackIsPickedFirst() throws Exception {
        // Picks the back photo before the front and checks that the first URL in the result still
        // serves the front image's content.
        token();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        final UploadIdentityActivity upload = open(UploadIdentityActivity.class);
        choosePhoto(upload, R.id.iv_back, "back");
        choosePhoto(upload, R.id.iv_front, "front");
        tap(upload, R.id.btn_confirm);
        waitUntil(() -> upload.isFinishing());
        String first = shadowOf(upload).getResultIntent().getStringExtra("idPhotoPath").split(",")[0];
        // The \A delimiter makes Scanner return the whole response as one token, whose end is the
        // name choosePhoto wrote into the file.
        assertTrue(new Scanner(new URL(first).openStream()).useDelimiter("\\A").next().endsWith("front"));
    }

    /**
     * Taps the slot, takes the intent that tap started as the picker request, writes a small
     * temporary .jpg whose content ends with the given name, and returns it to the upload screen
     * as a one-item ImagePicker result.
     */
    private void choosePhoto(UploadIdentityActivity upload, int slot, String name) throws Exception {
        tap(upload, slot);
        Intent picker = started(upload);
        File file = File.createTempFile(name, ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The name is appended so an uploaded file can later be told apart by its last bytes.
        out.write(name.getBytes());
        out.close();
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(upload).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }
}
