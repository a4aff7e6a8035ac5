/*
 * A download button asks for write-external-storage permission. Once it is granted, the code
 * prepares a folder and target file on external storage and starts ApkDownloadService with the
 * folder path and file name as extras. The outcome of the permission request comes back in
 * onPermissionGranted or onPermissionDenied, and each checks the request code. A denial shows a
 * warning dialog that can re-run the same request.
 */
package com.welrarix.heartfeel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.update.ApkDownloadService;
import com.welrarix.heartfeel.view.BaseButton;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;

import java.io.File;
import java.io.IOException;

public class DownLoadActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.btn_down)
    BaseButton btnDown;

    /**
     * Both permission callbacks compare against this code, so results for other requests are
     * ignored here.
     */
    private final int permissionRequestCode = 100;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_nav_back, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.btn_down:
                checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                break;
        }
    }

    @Override
    public void onPermissionGranted(int permissionCode) {
        if (permissionCode == permissionRequestCode) {
            // mkdirs also creates any missing parent folders under the external storage root.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/heartFell/downLoad");
            if (!file.exists()) {
                file.mkdirs();
            }

            File apk = new File(file,"乐荟.apk");
            // An existing APK is deleted and recreated empty, so the service gets an empty file at
            // that path. If the file was absent, it is not created here. An IOException is only
            // printed, and the service is started anyway.
            if(apk.exists()){
                apk.delete();
                try {
                    apk.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Intent intent = new Intent(DownLoadActivity.this, ApkDownloadService.class);
            // The folder's absolute path and the bare file name are passed as separate extras.
            intent.putExtra("dir", file.getAbsolutePath());
            intent.putExtra("fileName", apk.getName());
            startService(intent);
        }
    }

    @Override
    public void onPermissionDenied(int permissionCode) {
        if (permissionCode == permissionRequestCode) {
            // onBegin re-runs the same permission request, which leads back into one of these
            // callbacks. onEnd does nothing, so dismissing leaves the download unavailable.
            Dialog_Warning dialog_warning = new Dialog_Warning(this, new StartStopCallback() {
                @Override
                public void onBegin() {
                    checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);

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

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText("下载测试");
    }
}
