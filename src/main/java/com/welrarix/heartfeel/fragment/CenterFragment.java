/*
 * Shows the member's name and account at the top of a profile screen and handles taps on its menu
 * rows. Member info is requested when the view is created and again on a "RECEIVER_CENTER_REFRESH"
 * broadcast. Most rows open an activity. Logout runs after the user confirms in a dialog: it calls
 * the logout API, clears two preference stores and then calls the host's onDone. The
 * security-check row asks the host for camera permission. The host's answer comes back through
 * onSelected or onDeselected, and a granted request leads to a scan whose text is sent for
 * verification. A finished password change opens the login screen, and any non-OK result from that
 * login also ends in onDone.
 */
package com.welrarix.heartfeel.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.activity.ExpandQRActivity;
import com.welrarix.heartfeel.activity.LoginActivity;
import com.welrarix.heartfeel.activity.ModifyPasswordActivity;
import com.welrarix.heartfeel.activity.MoneyRecordActivity;
import com.welrarix.heartfeel.activity.MyOrder_MemberActivity;
import com.welrarix.heartfeel.activity.MyRecomedActivity;
import com.welrarix.heartfeel.activity.Personage_MemberInfoActivity;
import com.welrarix.heartfeel.activity.ReceiveAddressActivity;
import com.welrarix.heartfeel.api.LogoutTask;
import com.welrarix.heartfeel.api.MemberInfoRequest;
import com.welrarix.heartfeel.api.MemberSecurityApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Member;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.listener.StringArrayDoneCallback;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.zxing.activity.CaptureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class CenterFragment extends BaseFragment {

    /**
     * The four request codes are distinct so that onActivityResult and onSelected can tell the
     * flows apart. loginRequestCode is acted on only when the result is not RESULT_OK.
     */
    private final int loginRequestCode = 1000;      // 登录请求返回码
    private final int permissionRequestCode = 100;  // 权限请求
    private final int scanRequestCode = 101;        // 扫描请求
    private final int modifyPasswordRequestCode = 102;// 修改密码请求

    /**
     * These fields are filled by the view binder and are null before binding or after unbind.
     */
    @Bind(R.id.iv_memberHead)
    CircleImageView ivMemberHead;
    @Bind(R.id.tv_memberName)
    BaseTextView tvMemberName;
    @Bind(R.id.tv_memberPhone)
    BaseTextView tvMemberPhone;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.center_fragment, container, false);
        // Binding comes before loadMemberInfo so that the text views exist when the response is
        // shown.
        ButterKnife.bind(this, view);

        loadMemberInfo();

        return view;
    }

    /**
     * 加载会员信息
     */
    private void loadMemberInfo() {
        // The context is cast to BaseActivity, so a host of any other type fails here with a
        // ClassCastException.
        new MemberInfoRequest((BaseActivity) context, new ResultCallback<Member>() {
            @Override
            public void onSuccess(Member member) {
                showMemberInfo(member);
            }

            @Override
            public void onError(int code, String message) {
                // On error only a toast is shown, and the name and phone views keep whatever text
                // they had.
                ToastUtil.show(context, message);
            }
        }).getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The call only delegates, so showing the fragment again does not reload member info.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // 刷新信息
        if ("RECEIVER_CENTER_REFRESH".equals(action)) {
            loadMemberInfo();
        }
    }

    /**
     * 显示会员信息
     */
    public void showMemberInfo(Member member) {
        // A response can arrive while the views are not bound, so the method returns without
        // touching them.
        if (tvMemberName == null || tvMemberPhone == null) {
            return;
        }
        tvMemberName.setText(member.getName());
        // The phone view shows the member's account value.
        tvMemberPhone.setText(member.getAccount());
    }

    @OnClick({R.id.linearLayout_center, R.id.layout_modifyPassword, R.id.layout_logout, R.id.layout_myRecommend,
            R.id.layout_myOrder, R.id.layout_receive, R.id.layout_moneyRecord, R.id.layout_expandQR, R.id.layout_securityCheck})
    public void onViewClicked(View view) {
        // One Intent serves every branch that calls setClass. The logout and security-check
        // branches leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.linearLayout_center://个人信息
                intent.setClass(context, Personage_MemberInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_modifyPassword:// 修改密码
                intent.setClass(context, ModifyPasswordActivity.class);
                // The activity is started for a result so that a successful change can lead on to
                // the login screen in onActivityResult.
                startActivityForResult(intent, modifyPasswordRequestCode);
                break;
            case R.id.layout_logout:// 退出登录
                // The logout request starts only from the dialog's onBegin callback.
                new Dialog_Warning(context, new StartStopCallback() {
                    @Override
                    public void onBegin() {
                        new LogoutTask((BaseActivity) context, new ResultCallback<android.support.annotation.Nullable>() {
                            @Override
                            public void onSuccess(android.support.annotation.Nullable o) {
                                // Both preference stores are cleared before the host is told, so
                                // any screen shown after onDone finds them empty.
                                PrefsUtils.clear(context, "appinfos");// 清理应用信息缓存
                                PrefsUtils.clear(context, "search_record");// 清理历史搜索记录

                                ((StringArrayDoneCallback) callback).onDone();
                            }

                            @Override
                            public void onError(int code, String message) {
                                ToastUtil.show(context, message);
                            }
                        }).logout();
                    }

                    @Override
                    public void onEnd() {

                    }
                }).showMessage(String.format(getString(R.string.waring), getString(R.string.logout)));
                break;
            case R.id.layout_myRecommend://我的推广
                intent.setClass(context, MyRecomedActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_myOrder://我的订单
                intent.setClass(context, MyOrder_MemberActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_receive:// 收货地址
                intent.setClass(context, ReceiveAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_moneyRecord:// 资金记录
                intent.setClass(context, MoneyRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_expandQR:// 推广二维码
                intent.setClass(context, ExpandQRActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_securityCheck:// 安全扫描
                // The permission request goes through the host with permissionRequestCode. The
                // answer returns to onSelected if granted or to onDeselected if denied.
                callback.onItems(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelected(int requestCode) {
        // Other request codes are ignored, so only the camera request leads to the scanner.
        if (requestCode == permissionRequestCode) {
            Intent intent = new Intent(context, CaptureActivity.class);
            startActivityForResult(intent, scanRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A non-OK result for loginRequestCode, such as RESULT_CANCELED when the user backs out of
        // login, calls onDone just as logout does. Non-OK results for the scan or password
        // requests do nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case scanRequestCode:
                    // The scan activity must return an intent with a "result" string extra, which
                    // is forwarded as-is.
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("result");
                    handleScanResult(scanResult);
                    break;
                case modifyPasswordRequestCode:
                    // After the password is changed, the user must log in again. The outcome of
                    // that login returns here with loginRequestCode.
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityForResult(intent, loginRequestCode);
                    break;
            }
        } else if (requestCode == loginRequestCode) {
            ((StringArrayDoneCallback) callback).onDone();
        }
    }

    /**
     * 处理二维码内容
     */
    private void handleScanResult(String scanResult) {
        // The scanned text is sent for verification. Both success and error show the returned
        // message as a toast.
        new MemberSecurityApi((BaseActivity) context, new ResultCallback<String>() {
            @Override
            public void onSuccess(String message) {
                ToastUtil.show(context, message);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(context, message);
            }
        }).verifyMemberSecurity(scanResult);
    }

    @Override
    public void onDeselected(int requestCode) {
        // A denied camera permission brings up a dialog whose "再次获取" button asks again and whose
        // "知道了" button dismisses it.
        if (requestCode == permissionRequestCode) {
            Dialog_Warning dialog = new Dialog_Warning(context, new StartStopCallback() {
                @Override
                public void onBegin() {
                    // Requesting again uses the same code, so a second denial returns here and
                    // shows the dialog once more.
                    callback.onItems(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
                }

                @Override
                public void onEnd() {

                }
            });
            dialog.setCancelText("知道了");
            dialog.setOkText("再次获取");
            dialog.showMessage("无法打开相机！");
        }
    }
}
