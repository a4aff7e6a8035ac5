/*
 * Shows the member's code as a QR image and as copyable text, and lets the user save the QR image
 * to external storage. onCreate binds the views and starts a member-info request. On success the
 * code is encoded into a bitmap sized to ivQr and the text is set; on failure the error message is
 * toasted. Tapping the link or its tip copies the text. The save button requests write permission:
 * a granted result writes qr.png and notifies the media scanner, while a denial opens a dialog
 * offering a retry.
 */
package com.welrarix.heartfeel.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.bean.Member;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.MemberInfoRequest;
import com.welrarix.heartfeel.zxing.encoding.QrEncoder;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;

import java.io.File;
import java.io.IOException;

public class ExpandQRActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_link)
    BaseTextView tv_link;
    @Bind(R.id.iv_qr)
    ImageView ivQr;

    /**
     * 二维码
     */
    private Bitmap qrBitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expand_qr);
        // Views must be bound before loadQrCode, because its callbacks write to ivQr and tv_link.
        ButterKnife.bind(this);
        loadQrCode();
    }

    private void loadQrCode() {
        MemberInfoRequest memberInfoRequest = new MemberInfoRequest(this, new ResultCallback<Member>() {
            @Override
            public void onSuccess(final Member member) {
                // Posting to ivQr defers encoding to the UI thread queue until after the view has
                // been laid out, so getMeasuredWidth returns its real size. The width is passed
                // for both sides to give a square code.
                ivQr.post(new Runnable() {
                    @Override
                    public void run() {
                        qrBitmap = QrEncoder.createQrCode(member.getCode(), ivQr.getMeasuredWidth(), ivQr.getMeasuredWidth(), null);
                        ivQr.setImageBitmap(qrBitmap);
                        tv_link.setText(member.getCode());

                        // The Handler is created on the UI thread here, so the focus request also
                        // runs there, about one second after the text is set.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                tv_link.setFocusable(true);
                                tv_link.setFocusableInTouchMode(true);
                                tv_link.requestFocus();
                            }
                        }, 1000);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.show(ExpandQRActivity.this, errorMsg);
            }
        });
        memberInfoRequest.getUserInfo();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.expandQR));
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_expandLink, R.id.btn_save, R.id.tv_linkTip, R.id.tv_link})
    public void onViewClicked(View view) {
        // tv_link and tv_linkTip fall through to the same copy branch, which copies whatever text
        // tv_link currently shows.
        switch (view.getId()) {
            case R.id.iv_nav_back://返回
                finish();
                break;
            case R.id.tv_link://复制
            case R.id.tv_linkTip:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setText(tv_link.getText().toString());
                ToastUtil.show(ExpandQRActivity.this, "复制成功");
                break;
            case R.id.btn_save: //保存二维码
                // The outcome arrives in onPermissionGranted or onPermissionDenied carrying this
                // request code.
                checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                break;
        }
    }

    /**
     * Matches permission results to the save request. The callbacks' parameter of the same name
     * shadows this field, hence this.requestCode.
     */
    private final int requestCode = 100;

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == this.requestCode) {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),"/heartFell/pic");
            if (!dir.exists()){
                dir.mkdirs();
            }
            // An existing file is deleted and recreated empty before writing. The image saved is a
            // snapshot of the view itself, not qrBitmap.
            File targetFile = new File(dir, "qr.png");
            //更新文件
            if (targetFile.exists()){
                targetFile.delete();
                try {
                    targetFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Bitmap bitmap = AppUtils.createBitmapFromView(ivQr);
            AppUtils.saveBitmap(bitmap, targetFile);

            // The media scanner broadcast makes the new PNG visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(targetFile);
            intent.setData(uri);
            sendBroadcast(intent);

            ToastUtil.show(ExpandQRActivity.this, "二维码已保存");
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        if (requestCode == this.requestCode) {
            // The retry button runs the same permission request again; onEnd is empty, so
            // cancelling triggers nothing.
            Dialog_Warning dialog_warning = new Dialog_Warning(ExpandQRActivity.this, new StartStopCallback() {
                @Override
                public void onBegin() {
                    checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ExpandQRActivity.this.requestCode);
                }

                @Override
                public void onEnd() {

                }
            });
            dialog_warning.setCancelText("知道了");
            dialog_warning.setOkText("再次获取");
            dialog_warning.showMessage("无法访问内存卡，该功能将无法使用！");
        }
    }
}
