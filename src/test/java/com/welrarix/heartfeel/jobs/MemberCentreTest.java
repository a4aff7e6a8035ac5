/*
 * Checks the member centre of member 13900000001: profile, recommended members, balance log,
 * referral QR and security-code check. centre logs in and waits for the member's name on the
 * centre tab before each test goes on. scan runs one check through the capture screen by typing a
 * code instead of scanning, delivers its result to the main screen and returns the toast that
 * follows.
 */
package com.welrarix.heartfeel.jobs;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.ExpandQRActivity;
import com.welrarix.heartfeel.activity.MoneyRecordActivity;
import com.welrarix.heartfeel.activity.MyRecomedActivity;
import com.welrarix.heartfeel.activity.Personage_MemberInfoActivity;
import com.welrarix.heartfeel.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member centre: profile, referral QR, recommended members, balance log, security scan. */
public class MemberCentreTest extends AppTest {

    private MainActivity centre() throws Exception {
        // false logs in as a member; the agent tests in this package pass true.
        login("13900000001", false);
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_center);
        waitUntil(shows(main, R.id.tv_memberName, "陈会员"));
        return main;
    }

    @Test
    public void profileRecommendedMembersAndBalanceLogShowTheMembersData() throws Exception {
        MainActivity main = centre();
        tap(main, R.id.linearLayout_center);
        Personage_MemberInfoActivity info = follow(main, Personage_MemberInfoActivity.class);
        waitUntil(shows(info, R.id.tv_belongsAgent, "李经理"));
        // tv_cashed shows a money amount, while tv_balance shows a plain number.
        assertEquals("¥396.00", label(info.getWindow().getDecorView(), R.id.tv_cashed));
        assertEquals("120", label(info.getWindow().getDecorView(), R.id.tv_balance));

        tap(main, R.id.layout_myRecommend);
        View list = follow(main, MyRecomedActivity.class).getWindow().getDecorView();
        assertEquals("13900000002", label(row(list, R.id.refreshView, 0), R.id.tv_phone));
        tap(main, R.id.layout_moneyRecord);
        list = follow(main, MoneyRecordActivity.class).getWindow().getDecorView();
        assertEquals("+120.00", label(row(list, R.id.refreshView, 0), R.id.tv_total));
    }

    @Test
    public void referralQrIsShownCopiedAndSaved() throws Exception {
        MainActivity main = centre();
        tap(main, R.id.layout_expandQR);
        ExpandQRActivity qr = follow(main, ExpandQRActivity.class);
        View root = qr.getWindow().getDecorView();
        // The referral link carries the member's account and his agent's phone; waiting for it
        // also gives the QR image time to be drawn.
        waitUntil(() -> label(root, R.id.tv_link).contains("parentaccount=13900000001&agenphone=13800000002"));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());
        // Tapping the link copies it to the clipboard exactly as displayed.
        tap(qr, R.id.tv_link);
        assertEquals("复制成功", shownToast());
        ClipboardManager clip = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(label(root, R.id.tv_link), clip.getText().toString());

        // Storage permission is granted just before saving; the PNG must land non-empty under
        // heartFell/pic on external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(qr, R.id.btn_save);
        assertEquals("二维码已保存", shownToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "heartFell/pic/qr.png").length() > 0);
    }

    @Test
    public void securityScanShowsWhatTheBackendSaysOfTheCode() throws Exception {
        MainActivity main = centre();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals("未查询到该防伪码，谨防假冒", scan(main, "HF2099000001"));
        // A known code is reported as genuine, with the product and a query count of 1 for its
        // first check.
        assertEquals("正品：心感酵素饮，防伪码HF2017000042，第1次查询", scan(main, "HF2017000042"));
    }

    private String scan(MainActivity main, String code) throws Exception {
        tap(main, R.id.layout_securityCheck);
        // The started intent is kept so the capture screen's result goes back to that same
        // request.
        Intent toScan = started(main);
        CaptureActivity capture = open(CaptureActivity.class, toScan);
        type(capture, R.id.et_code, code);
        tap(capture, R.id.btn_confirm);
        shadowOf(main).receiveResult(toScan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return toast();
    }
}
