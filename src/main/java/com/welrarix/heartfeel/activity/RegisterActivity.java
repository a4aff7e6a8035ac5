/*
 * Runs the agent sign-up screen: it asks for location permission at start, takes one location fix,
 * lets the user pick a level, an area and an uploaded ID photo, requests a verification code for
 * the phone, and submits a validated form. Clicks from the bound views all arrive at
 * onViewClicked, which dispatches by view id. Fields carry state between these steps. idPhotoPath
 * comes from the upload screen's result, latitude and longitude come from the location callback,
 * and the level and area are read back from text in their views. submitRegister gathers all of
 * them into one request. After a successful submit the next screen opens, and this one stays until
 * a finish broadcast arrives.
 */
package com.welrarix.heartfeel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.baidu.location.BDLocation;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.AgentLevelBottomAdapter;
import com.welrarix.heartfeel.api.AgentRegisterApi;
import com.welrarix.heartfeel.api.LoginCodeApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.data.LocationHelper;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.BottomSheetListDialog;
import com.welrarix.heartfeel.view.dialog.CityPickerDialog;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;

import java.util.TreeMap;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView iv_nav_back;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.et_superAgentId)
    BaseEditText etSuperAgentId;
    @Bind(R.id.et_phone)
    BaseEditText etPhone;
    @Bind(R.id.et_nickName)
    BaseEditText etNickName;
    @Bind(R.id.et_linkSuffix)
    BaseEditText etLinkSuffix;
    @Bind(R.id.et_password)
    BaseEditText etPassword;
    @Bind(R.id.et_confirmPassword)
    BaseEditText etConfirmPassword;
    @Bind(R.id.et_wchartId)
    BaseEditText etWchartId;
    @Bind(R.id.tv_chooseLevel)
    BaseTextView tvChooseLevel;
    @Bind(R.id.tv_chooseArea)
    BaseTextView tvChooseArea;
    @Bind(R.id.et_identityId)
    BaseEditText etIdentityId;
    @Bind(R.id.tv_uploadIdentity)
    BaseTextView tvUploadIdentity;
    @Bind(R.id.et_verify)
    BaseEditText etVerify;
    @Bind(R.id.tv_verifyCode)
    BaseTextView tvVerifyCode;

    /**
     * This must stay a compile-time constant (final, with a literal value) because
     * onActivityResult uses it as a switch case label.
     */
    private final int identityRequestCode = 1000;

    /**
     * Runs for 60 s in 1 s ticks and starts only after a code request succeeds. onTick shows the
     * whole seconds left using integer division, so 59999 ms displays as 59s. It also keeps the
     * button disabled, so no second request can go out until onFinish enables it again.
     */
    private CountDownTimer verifyCountDown = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tvVerifyCode.setEnabled(false);
            tvVerifyCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.gray));
            tvVerifyCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvVerifyCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.toolbarColor));
            tvVerifyCode.setText("获取验证码");
            tvVerifyCode.setEnabled(true);
        }
    };

    /**
     * Created on the first area click and reused after that, so later clicks show the same dialog
     * instance.
     */
    private CityPickerDialog areaPickerDialog;
    /**
     * Stays null until the upload screen returns RESULT_OK. submitRegister refuses to send while
     * it is empty.
     */
    private String idPhotoPath;
    /**
     * Both coordinates are stored as text. If no fix arrived they stay null, and the request then
     * carries null for lat and lng.
     */
    private String latitude;
    private String longitude;
    /**
     * Kept so that onDestroy can stop location updates that are still running.
     */
    private LocationHelper locationHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Request code 100 ties this request to the checks in onPermissionGranted and
        // onPermissionDenied.
        checkAndRequestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if (requestCode == 100) {
            // The local final copy lets the anonymous callback call stop, and the field copy
            // serves onDestroy.
            final LocationHelper locationHelper = new LocationHelper(this);
            this.locationHelper = locationHelper;
            locationHelper.setListener(new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(BDLocation location) {
                    // Location stops after the first callback, so only one fix is taken per grant.
                    // A null fix shows an error toast and leaves the coordinates as they were.
                    locationHelper.stop();
                    if (location != null) {
                        latitude = "" + location.getLatitude();
                        longitude = "" + location.getLongitude();
                    } else {
                        ToastUtil.show(RegisterActivity.this, getString(R.string.locationError));
                    }
                }
            });
            locationHelper.start();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        if (requestCode == 100) {
            // The OK button asks for the same permissions again with code 100, so a second denial
            // comes back through this method. The cancel button closes the screen.
            Dialog_Warning dialog_warning = new Dialog_Warning(this, new StartStopCallback() {
                @Override
                public void onBegin() {
                    checkAndRequestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"}, 100);
                }

                @Override
                public void onEnd() {
                    finish();
                }
            });
            dialog_warning.setCancelText("关闭");
            dialog_warning.setOkText("再次获取");
            dialog_warning.showMessage("无法获取位置信息将无法正常使用！");
        }
    }

    @OnClick({R.id.tv_verifyCode, R.id.tv_chooseLevel, R.id.tv_chooseArea, R.id.tv_uploadIdentity
            , R.id.btn_next, R.id.iv_nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verifyCode:
                // A code is requested only after the phone number passes the same empty and format
                // checks that submitRegister applies.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.phoneNum));
                } else if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtil.show(this, getString(R.string.phoneTypeError));
                } else {
                    sendVerifyCode(phone);
                }
                break;
            case R.id.tv_chooseLevel:
                // The keyboard is hidden before the sheet opens. etIdentityId serves only as a
                // handle to reach the window's root view.
                if (AppUtils.isKeyboardShown(etIdentityId.getRootView())) AppUtils.hideSoftInput(this);
                showLevelDialog();
                break;
            case R.id.tv_chooseArea:
                if (AppUtils.isKeyboardShown(etIdentityId.getRootView())) AppUtils.hideSoftInput(this);
                // tvChooseArea is handed to the dialog, and submitRegister later reads the area
                // from that view's text.
                if (areaPickerDialog == null) areaPickerDialog = new CityPickerDialog(this, tvChooseArea);
                areaPickerDialog.show();
                break;
            case R.id.tv_uploadIdentity:
                // The result comes back in onActivityResult under identityRequestCode.
                startActivityForResult(new Intent(this, UploadIdentityActivity.class), identityRequestCode);
                break;
            case R.id.btn_next:
                submitRegister();
                break;
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    private void sendVerifyCode(String phone) {
        // On success the countdown starts and disables the button. On error the server's note is
        // shown and the button stays usable.
        new LoginCodeApi(this, new ResultCallback<Nullable>() {
            @Override
            public void onSuccess(Nullable data) {
                verifyCountDown.start();
            }

            @Override
            public void onError(int resultCode, String resultNote) {
                ToastUtil.show(RegisterActivity.this, resultNote);
            }
        }).fetchLoginCode(phone, "3");
    }

    private void submitRegister() {
        // The upline agent id is the only optional field. It is read but never checked, and it is
        // sent only when not empty.
        String superAgentId = etSuperAgentId.getText().toString();

        String nickName = etNickName.getText().toString();
        // Checks run in screen order and stop at the first failure with a single toast, so the
        // user fixes one field at a time.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.nickName));
            return;
        }

        String linkSuffix = etLinkSuffix.getText().toString();
        if (TextUtils.isEmpty(linkSuffix)) {
            ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.linkSuffix));
            return;
        }

        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.phoneNum));
            return;
        }
        if (!AppUtils.isPhoneNumber(phone)) {
            ToastUtil.show(this, getString(R.string.phoneTypeError));
            return;
        }

        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.password));
            return;
        }
        // Both length bounds are inclusive: 6 and 16 characters pass, while 5 or 17 fail.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtil.show(this, getString(R.string.passwordLengthError));
            return;
        }

        String sPassword = etConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(sPassword)) {
            ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.confirmPassword));
            return;
        }
        // The two passwords are compared only after both are non-empty, so an empty confirmation
        // gets its own message rather than a mismatch.
        if (!password.equals(sPassword)) {
            ToastUtil.show(this, getString(R.string.compareError));
            return;
        }

        String webchat = etWchartId.getText().toString();
        if (TextUtils.isEmpty(webchat)) {
            ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.wchartId));
            return;
        }

        // Reads the text that the level dialog wrote into the view. An empty view means no level
        // was picked.
        String chooseLevel = tvChooseLevel.getText().toString();
        if (TextUtils.isEmpty(chooseLevel)) {
            ToastUtil.show(this, getString(R.string.chooseLevel));
            return;
        }

        String chooseArea = tvChooseArea.getText().toString();
        if (TextUtils.isEmpty(chooseArea)) {
            ToastUtil.show(this, getString(R.string.belongsArea));
            return;
        }

        String idCard = etIdentityId.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.identityId));
            return;
        }

        if (TextUtils.isEmpty(idPhotoPath)) {
            ToastUtil.show(this, "请" + getString(R.string.uploadIdentity));
            return;
        }

        String verifyCode = etVerify.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.verifyCode));
            return;
        }

        // The TreeMap keeps the parameters ordered by key name. Both password copies are sent, and
        // the level goes out as its 1-based number rather than its name.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(superAgentId)) treeMap.put("upagenaccount", superAgentId);
        treeMap.put("username", nickName);
        treeMap.put("agenurl", linkSuffix);
        treeMap.put("account", phone);
        treeMap.put("password", password);
        treeMap.put("password2", sPassword);
        treeMap.put("webchat", webchat);
        treeMap.put("agenlevel", getAgentLevelIndex(chooseLevel));
        treeMap.put("xianaddress", chooseArea);
        treeMap.put("idcard", idCard);
        treeMap.put("idcardimg", idPhotoPath);
        // These may be null when no location fix was received.
        treeMap.put("lng", longitude);
        treeMap.put("lat", latitude);
        treeMap.put("mobilecode", verifyCode);
        requestRegister(treeMap);
    }

    private void requestRegister(TreeMap<String, Object> treeMap) {
        new AgentRegisterApi(this, new ResultCallback<Agen>() {
            @Override
            public void onSuccess(Agen agen) {
                // The chosen level's name is passed to the next screen. This activity is not
                // finished here.
                Intent intent = new Intent(RegisterActivity.this, RegisterNextActivity.class);
                intent.putExtra("agentLevel", tvChooseLevel.getText().toString());
                startActivity(intent);
            }

            @Override
            public void onError(int resultCode, String resultNote) {
                ToastUtil.show(RegisterActivity.this, resultNote);
            }
        }).registerAgent(treeMap);
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // This action is how the screen leaves the stack after the next screen was opened on
        // success.
        if ("RECEIVER_AGENT_REGISTER_FINISH".equals(action)) {
            Logger.d("RECEIVER_AGENT_REGISTER_FINISH");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled uploads are ignored, which leaves idPhotoPath and the label unchanged. On
        // RESULT_OK, the returned idPhotoPath extra becomes the path that submitRegister sends.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case identityRequestCode:
                    idPhotoPath = data.getStringExtra("idPhotoPath");
                    tvUploadIdentity.setText(getString(R.string.uploaded));
                    tvUploadIdentity.setTextColor(ContextCompat.getColor(this, R.color.toolbarColor));
                    break;
            }
        }
    }

    // 1-based level; an unknown name maps to the last level
    private int getAgentLevelIndex(String memberLevel) {
        // Uses an exact string match. For example, the third name matches at i = 2 and returns 3,
        // while a name with an extra space matches nothing and falls through to 6.
        for (int i = 0; i < agentLevelNames.length; i++) {
            if (agentLevelNames[i].equals(memberLevel)) return i + 1;
        }
        return agentLevelNames.length;
    }

    /**
     * Field initializers run during construction, so this array is filled before any click can
     * reach getAgentLevelIndex, even though it is declared below it. The level text must equal one
     * of these six names to map to its own number.
     */
    private String[] agentLevelNames = new String[]{"一级代理", "二级代理", "三级代理", "四级代理", "五级代理", "六级代理"};

    private void showLevelDialog() {
        // A new sheet is built on each click. The picked item's text is written straight into
        // tvChooseLevel, which submitRegister and requestRegister both read.
        BottomSheetListDialog bottomSheetDialog = new BottomSheetListDialog(this);
        bottomSheetDialog.setAdapter(new AgentLevelBottomAdapter(this));
        bottomSheetDialog.show(new IndexedCallback<String>() {
            @Override
            public void onResult(String data, int position) {
                tvChooseLevel.setText(data);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep updating tvVerifyCode after the screen
        // is gone.
        verifyCountDown.cancel();
        if (locationHelper != null) {
            locationHelper.stop();
        }
        super.onDestroy();
    }

    @Override
    public void initTitle() {
        // Shows the back arrow, whose click finishes the screen through onViewClicked.
        iv_nav_back.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.register));
    }
}
