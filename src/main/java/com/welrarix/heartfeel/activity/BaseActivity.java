/*
 * Base activity that the app's screens extend: it supplies broadcast hooks, one-time title and
 * status-bar setup, keyboard hiding, runtime-permission handling, a shared loading dialog and a
 * list of pending request URLs. onCreate registers one receiver for a fixed set of actions and
 * forwards each one to onBroadcastReceived, and onDestroy tears the receiver down along with view
 * bindings and tagged network requests. A permission request goes from checkAndRequestPermissions
 * to the system, then through onRequestPermissionsResult to onPermissionGranted,
 * onPermissionDenied or a settings dialog. The permissionRequestCode field links the request and
 * its result. Subclasses customise behaviour by overriding the empty hook methods.
 */
package com.welrarix.heartfeel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.StatusBarUtil;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.listener.StringArrayCallback;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity implements StringArrayCallback {

    /**
     * Stays null until getLoadingDialog or showLoading first creates it, and the same instance is
     * then reused for the activity's lifetime.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the code of the most recent checkAndRequestPermissions call, and each new call
     * overwrites it. Results that arrive with any other code are ignored in
     * onRequestPermissionsResult.
     */
    private int permissionRequestCode = 1; // 默认的权限请求码

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("IntentFilter_finish");
        intentFilter.addAction("RECEIVER_SENDGOODS");
        intentFilter.addAction("RECEIVER_ORDERCENTER_REFRESH");
        intentFilter.addAction("RECEIVER_SCANTRACE_FINISH");
        intentFilter.addAction("RECEIVER_ORDERMANAGER_REFRESH");
        intentFilter.addAction("RECEIVER_REPORTCENTER_REFRESH");
        intentFilter.addAction("RECEIVER_AGENT_REGISTER_FINISH");
        intentFilter.addAction("RECEIVER_PAY_FINISH");
        intentFilter.addAction("RECEIVER_AGENT_MODIFY_FINISH");
        intentFilter.addAction("RECEIVER_SHOPPINGCAR");
        intentFilter.addAction("RECEIVER_COMMODITYDETAILEACTIVITY_FINISH");
        intentFilter.addAction("RECEIVER_TO_SHOPPING");
        intentFilter.addAction("RECEIVER_CENTER_REFRESH");
        intentFilter.addAction("RECEIVER_REPERTORY_REFRESH");
        intentFilter.addAction("RECEIVER_CHANGETO_SHOPPINGCART");

        // Registered here and unregistered in onDestroy, so the activity receives these actions
        // only between those two callbacks.
        registerReceiver(finishReceiver, intentFilter);
    }

    /**
     * 当收到广播时调用
     *
     * @param action 广播的动作
     * @param intent 广播的intent
     */
    public void onBroadcastReceived(String action, Intent intent) {
    }

    /**
     * Field initializers run at construction, before onCreate, so this receiver already exists
     * when it is registered. Every matched action is passed to onBroadcastReceived with its
     * intent.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(intent.getAction(), intent);
        }
    };

    public void initTitle() {
    }

    /**
     * Guards the setup in onStart so it runs once per activity instance, not on every return to
     * the foreground.
     */
    private boolean initialized = false;

    @Override
    protected void onStart() {
        super.onStart();
        // By the first onStart, the subclass's onCreate has already called setContentView and
        // bound its views, so initTitle can use view fields safely.
        if (!initialized) {
            initTitle();
            setStatusBarColor();
            initialized = true;
        }
    }

    /**
     * 子类继承时可覆写该方法实现不同的颜色
     */
    public void setStatusBarColor() {
        // Default colour; subclasses override this method to use their own.
        StatusBarUtil.setColor(this, R.color.toolbarColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Activity.onTouchEvent only receives touches that no view consumed, so pressing on empty
        // space hides the soft keyboard while some view holds focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                AppUtils.hideSoftInput(this);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Lets the generated binder clear the view fields it assigned.
        ButterKnife.unbind(this);
        // Cancels OkGo requests tagged with this activity, so their callbacks do not run against a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this); // 移除请求

        // 注销广播
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }

        super.onDestroy();
    }

    /**
     * 检查并申请权限
     *
     * @param permissions 权限数组
     * @param requestCode 用于标识单次请求
     */
    public void checkAndRequestPermissions(String[] permissions, int requestCode) {
        permissionRequestCode = requestCode;
        // When every permission is already held, the granted hook runs immediately and no system
        // dialog appears; an empty array also passes this check.
        if (hasAllPermissions(permissions)) {
            onPermissionGranted(permissionRequestCode);
        } else {
            List<String> deniedPermissions = getDeniedPermissions(permissions);
            // Only the permissions collected by getDeniedPermissions are asked for, and the answer
            // comes back through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    deniedPermissions.toArray(new String[deniedPermissions.size()]), permissionRequestCode);
        }
    }

    private boolean hasAllPermissions(String[] permissions) {
        // Below API 23, permissions are granted at install time, so the check always succeeds
        // there.
        boolean sdkVersionSolution = Build.VERSION.SDK_INT >= 23;
        if (sdkVersionSolution) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Collects each permission that is not granted, and also any permission for which the
            // system reports that a rationale should be shown.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result carrying any code other than the stored one falls through and triggers neither
        // hook.
        if (requestCode == permissionRequestCode) {
            // The loop checks every denied permission. A denied one whose rationale flag is false
            // was marked "don't ask again", and that sends the user to the settings dialog
            // instead of onPermissionDenied.
            if (!allGranted(grantResults)) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        showPermissionDeniedDialog();
                        return;
                    }
                }
                onPermissionDenied(this.permissionRequestCode);
            } else {
                onPermissionGranted(this.permissionRequestCode);
            }
        }
    }

    /**
     * Returns true only if every entry is PERMISSION_GRANTED; an empty array counts as all
     * granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示“不再提醒”的对话框，用于引导用户做出“设置”操作，在设置里给该App授予相应的权限，并关闭“不再提醒”
     */
    public void showPermissionDeniedDialog() {
        // The callback's onBegin opens this app's system settings page, and onEnd does nothing.
        Dialog_Warning dialog_warning = new Dialog_Warning(this, new StartStopCallback() {
            @Override
            public void onBegin() {
                openAppSettings();
            }

            @Override
            public void onEnd() {
            }
        });
        dialog_warning.setCancelText("知道了");
        dialog_warning.setOkText("确定");
        dialog_warning.showMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。");
    }

    /**
     * 打开系统设置页面
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points ACTION_APPLICATION_DETAILS_SETTINGS at this app's own details
        // page, where permissions can be changed.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Empty implementation of StringArrayCallback; subclasses override it to receive the items and
     * their key.
     */
    @Override
    public void onItems(String[] strings, int key) {
    }

    /**
     * 申请成功
     *
     * @param requestCode 用于标识单次请求
     */
    public void onPermissionGranted(int requestCode) {
    }

    /**
     * 申请失败，用户选择“拒绝”
     *
     * @param requestCode 用于标识单次请求
     */
    public void onPermissionDenied(int requestCode) {
    }

    /**
     * Creates the dialog lazily on first access, so callers can configure it before it is shown.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    /**
     * Performs the same lazy creation as getLoadingDialog, so it works even if getLoadingDialog
     * was never called.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if no dialog was ever created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Plain list of URLs with no uniqueness check, so adding the same URL twice stores it twice.
     */
    private List<String> pendingRequests = new ArrayList<>();

    public void addPendingRequest(String url) {
        pendingRequests.add(url);
    }

    public void removePendingRequest(String url) {
        // List.remove(Object) drops only the first equal entry and does nothing if there is no
        // match.
        pendingRequests.remove(url);
    }

    public List<String> getPendingRequests() {
        // Returns the field itself, so any changes a caller makes to it also change this
        // activity's list.
        return pendingRequests;
    }
}
