/*
 * Shows a form for a bank card's holder name, bank, city, branch and number plus a default flag,
 * and sends it to the server. When the launching intent carries a BankCard under "bankcard",
 * onCreate fills the form from it and onClick saves the edits to that card by its id through
 * BankSaveApi. Otherwise onClick creates a new card through AddBankApi. Both paths share one
 * callback that toasts, sets RESULT_OK and closes on success, and only toasts the server's message
 * on error.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.AddBankApi;
import com.welrarix.heartfeel.api.BankSaveApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.BankCard;
import com.welrarix.heartfeel.util.ToastUtil;

/**
 * 添加或修改银行卡：带 extra "bankcard" 时修改该卡，否则新增；保存成功返回RESULT_OK
 */
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    private EditText etName;
    private EditText etBankName;
    private EditText etCity;
    private EditText etBranch;
    private EditText etNumber;
    private CheckBox cbDefault;
    /**
     * The card being edited, or null when adding; initTitle picks the title from it, and null
     * makes onClick use AddBankApi.
     */
    private BankCard bankCard;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        etName = (EditText) findViewById(R.id.et_name);
        etBankName = (EditText) findViewById(R.id.et_bankName);
        etCity = (EditText) findViewById(R.id.et_city);
        etBranch = (EditText) findViewById(R.id.et_branch);
        etNumber = (EditText) findViewById(R.id.et_bankId);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        bankCard = (BankCard) getIntent().getSerializableExtra("bankcard");
        if (bankCard != null) {
            etName.setText(bankCard.getName());
            etBankName.setText(bankCard.getBankname());
            // The card keeps its city in code, so that field fills the city box.
            etCity.setText(bankCard.getCode());
            etBranch.setText(bankCard.getBranch());
            etNumber.setText(bankCard.getNumber());
            // Only the exact string "1" checks the box; any other value, including null, leaves it
            // unchecked.
            cbDefault.setChecked("1".equals(bankCard.getIsdefault()));
        }
        findViewById(R.id.iv_nav_back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        ((TextView) findViewById(R.id.tv_nav_title)).setText(bankCard == null ? "添加银行卡" : "修改银行卡");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_nav_back) {
            finish();
            return;
        }
        String name = etName.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String branch = etBranch.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        // Each value is trimmed first, so a field of spaces counts as empty; only name, bank and
        // number are required, and city and branch may be sent empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(number)) {
            ToastUtil.show(this, "请填写完整");
            return;
        }
        ResultCallback<Nullable> callback = new ResultCallback<Nullable>() {
            @Override
            public void onSuccess(Nullable result) {
                ToastUtil.show(AddBankCardActivity.this, "保存成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(AddBankCardActivity.this, msg);
            }
        };
        // Adding sends no id, while editing passes the stored card's id. The two calls take the
        // same values in different argument orders, so keep each one in step with its own API's
        // signature.
        if (bankCard == null) {
            new AddBankApi(this, callback).addBank(name, city, branch, number, bankName, cbDefault.isChecked());
        } else {
            new BankSaveApi(this, callback).saveBank(bankCard.getId(), bankName, city, branch, number, name,
                    cbDefault.isChecked());
        }
    }
}
