/*
 * Lets the user create a new delivery address or edit an existing one, and saves it through the
 * server. onCreate binds the views and loads the stored member and the optional "address" extra.
 * When that extra is present, its values prefill the form and its id is sent with the save;
 * otherwise an empty id is sent. onViewClicked opens the region picker, validates and saves, or
 * goes back. A successful save returns RESULT_OK and closes the screen, while a failed one stays
 * open and shows the server message.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.AddressSaveApi;
import com.welrarix.heartfeel.api.AgentAddressSaveApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.data.MemberStore;
import com.welrarix.heartfeel.bean.Address;
import com.welrarix.heartfeel.bean.Member;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.CityPickerDialog;

public class AddOrUpdataAddressActivity extends BaseActivity {

    @Bind(R.id.et_agentName)
    BaseEditText etAgentName;
    @Bind(R.id.et_phone)
    BaseEditText etPhone;
    @Bind(R.id.tv_chooseAddress)
    BaseTextView tvChooseAddress;
    @Bind(R.id.et_address)
    BaseEditText etAddress;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;

    /**
     * Created on first use and kept, so later picks reuse the same dialog.
     */
    private CityPickerDialog addressDialog;
    private Member currentMember;
    /**
     * Null means add mode.
     */
    private Address editingAddress;//修改地址

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_updata_address);
        ButterKnife.bind(this);
        currentMember = MemberStore.loadMember(this);
        editingAddress = (Address) getIntent().getSerializableExtra("address");
        // Must follow ButterKnife.bind, because the fields it writes to are null until then.
        loadAddressFields();
    }


    /**
     * Copies the name, phone, region path and detail into the form; in add mode it does nothing
     * and the fields stay empty.
     */
    private void loadAddressFields() {
        if (editingAddress != null) {
            etAgentName.setText(editingAddress.getName());
            etPhone.setText(editingAddress.getPhone());
            tvChooseAddress.setText(editingAddress.getName_path());
            etAddress.setText(editingAddress.getAddress());
        }

    }

    @OnClick({R.id.chooseAddress, R.id.btn_save, R.id.iv_nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseAddress:
                // The soft keyboard is hidden first so it does not sit over the picker dialog.
                if (AppUtils.isKeyboardShown(etAgentName.getRootView())) {
                    AppUtils.hideSoftInput(this);
                }
                if (addressDialog == null) {
                    // The picker is given tvChooseAddress, and whatever text that view holds at
                    // save time is sent as the region.
                    addressDialog = new CityPickerDialog(AddOrUpdataAddressActivity.this, tvChooseAddress);
                }
                addressDialog.show();
                break;
            case R.id.btn_save:
                // An empty id is sent for a new address; the stored id is sent when editing.
                String addressId = "";
                if (editingAddress != null) {
                    addressId = editingAddress.getId();
                }
                // Checks run in form order and stop at the first failure with a single toast. For
                // example, with both name and phone empty, only the name is reported.
                String agentName = etAgentName.getText().toString();
                if (TextUtils.isEmpty(agentName)) {
                    ToastUtil.show(AddOrUpdataAddressActivity.this, getString(R.string.pleaseInput) + getString(R.string.agentName));
                    return;
                }
                String phoneNum = etPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.show(AddOrUpdataAddressActivity.this, getString(R.string.pleaseInput) + getString(R.string.phoneNum));
                    return;
                }
                // A phone that is filled in but rejected by AppUtils.isPhoneNumber gets the format
                // error instead of the missing-field message.
                if (!AppUtils.isPhoneNumber(phoneNum)) {
                    ToastUtil.show(AddOrUpdataAddressActivity.this, getString(R.string.phoneTypeError));
                    return;
                }
                String addressTree = tvChooseAddress.getText().toString();
                if (TextUtils.isEmpty(addressTree)) {
                    ToastUtil.show(AddOrUpdataAddressActivity.this, getString(R.string.choose) + getString(R.string.chooseAddress));
                    return;
                }
                String address = etAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.show(AddOrUpdataAddressActivity.this, getString(R.string.pleaseInput) + getString(R.string.addressDetaile));
                    return;
                }
                // A member with an empty id is saved through AgentAddressSaveApi, and one with an
                // id through AddressSaveApi; both get the same five arguments and the same
                // callback behaviour.
                if (TextUtils.isEmpty(currentMember.getId())) {
                    new AgentAddressSaveApi(AddOrUpdataAddressActivity.this, new ResultCallback<Nullable>() {
                        @Override
                        public void onSuccess(Nullable result) {
                            // setResult comes before finish so the result reaches the caller's
                            // onActivityResult.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(int code, String message) {
                            // On error the form keeps its input, so the user can retry.
                            ToastUtil.show(AddOrUpdataAddressActivity.this, message);
                        }
                    }).saveAddress(addressId, agentName, phoneNum, addressTree, address);
                } else {
                    new AddressSaveApi(AddOrUpdataAddressActivity.this, new ResultCallback<Nullable>() {
                        @Override
                        public void onSuccess(Nullable result) {
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(int code, String message) {
                            ToastUtil.show(AddOrUpdataAddressActivity.this, message);
                        }
                    }).saveAddress(addressId, agentName, phoneNum, addressTree, address);
                }
                break;
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }



    /**
     * Shows the back icon and sets one title string, used for both adding and editing.
     */
    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.managerAddress));
    }
}
