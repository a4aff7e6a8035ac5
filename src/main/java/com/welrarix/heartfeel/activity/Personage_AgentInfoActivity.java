/*
 * Shows and edits the current agent's profile. onCreate binds views and requests the agent through
 * AgentInfoApi, and fillAgentInfo writes the result into the text and edit fields. onViewClicked
 * handles back, copying the link suffix, opening a reused CityPickerDialog for the area, and
 * saving. Saving checks name, phone, WeChat id and link suffix in turn, then sends them with the
 * area text through AgentUpdateTask. On success it stores the returned agent as JSON in
 * preferences, broadcasts RECEIVER_AGENT_MODIFY_FINISH and closes.
 */
package com.welrarix.heartfeel.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.AgentInfoApi;
import com.welrarix.heartfeel.api.AgentUpdateTask;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.CityPickerDialog;

/**
 * Descripe:代理商信息,代理商管理员修改
 */

public class Personage_AgentInfoActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.tv_Account)
    BaseTextView tvAccount;
    @Bind(R.id.tv_level)
    BaseTextView tvLevel;
    @Bind(R.id.tv_canTakeAmount)
    BaseTextView tvCanTakeAmount;
    @Bind(R.id.tv_developer)
    BaseTextView tvDeveloper;
    @Bind(R.id.tv_superAgent)
    BaseTextView tvSuperAgent;
    @Bind(R.id.et_name)
    BaseEditText etName;
    @Bind(R.id.tv_identityId)
    BaseTextView tvIdentityId;
    @Bind(R.id.et_phone)
    BaseEditText etPhone;
    @Bind(R.id.et_wchartId)
    BaseEditText etWchartId;
    @Bind(R.id.tvlinkSuffix)
    BaseTextView tvlinkSuffix;
    @Bind(R.id.tv_area)
    BaseTextView tvArea;
    /**
     * Created on the first area click and reused afterwards; it is given tvArea, the same view
     * whose text the save step sends as the address.
     */
    private CityPickerDialog areaDialog;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personage_agent_info);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind because the success callback writes into the bound views.
        loadAgentInfo();
    }

    /**
     * 代理商信息
     */
    private void loadAgentInfo() {
        AgentInfoApi agentInfoApi = new AgentInfoApi(this, new ResultCallback<Agen>() {
            @Override
            public void onSuccess(Agen result) {
                fillAgentInfo(result);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the form keeps its layout values, and saving still checks whatever
                // the user typed.
                ToastUtil.show(Personage_AgentInfoActivity.this, msg);
            }
        });
        agentInfoApi.loadAgentInfo();
    }

    /**
     * 填充数据
     */
    private void fillAgentInfo(Agen agen) {
        tvAccount.setText(agen.getAccount());
        tvLevel.setText(agen.getLevel());
        // The balance is joined to a yuan prefix by plain string concatenation, e.g. "12.5"
        // becomes "¥12.5" with no formatting or rounding.
        tvCanTakeAmount.setText("¥"+agen.getBalance());
        tvDeveloper.setText(agen.getRecommendaccount());
        tvSuperAgent.setText(agen.getUpagenaccount());
        etName.setText(agen.getName());
        tvIdentityId.setText(agen.getIdcard());
        etPhone.setText(agen.getPhone());
        etWchartId.setText(agen.getWebchat());
        tvlinkSuffix.setText(agen.getAgenurl());
        tvArea.setText(agen.getName_path());
        //延迟将焦点移到链接后缀
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvlinkSuffix.requestFocus();
            }
        }, 1000);
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.personageInfo));
    }

    @OnClick({R.id.iv_nav_back, R.id.tvlinkSuffix , R.id.tv_area, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //复制链接
            case R.id.tvlinkSuffix:
                // Copies the full suffix text to the system clipboard and confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvlinkSuffix.getText().toString());
                ToastUtil.show(this, "复制成功");
                break;
            //选择所在地
            case R.id.tv_area:
                // The soft keyboard is hidden, if it is showing, before the picker opens.
                if (AppUtils.isKeyboardShown(tvArea.getRootView())){
                    AppUtils.hideSoftInput(this);
                }
                if (null == areaDialog) {
                    areaDialog = new CityPickerDialog(this, tvArea);
                }
                areaDialog.show();
                break;
            //确定修改
            case R.id.btn_ok:
                //姓名
                String name = etName.getText().toString();
                // Checks stop at the first failing field and show its prompt, in this order: name,
                // then phone (empty, then format), then WeChat id, then link suffix.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.agentName));
                    return;
                }
                //手机号
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.phoneNum));
                    return;
                }
                if (!AppUtils.isPhoneNumber(phone)){
                    ToastUtil.show(this, getString(R.string.phoneTypeError));
                    return;
                }
                //微信号
                String wchartId = etWchartId.getText().toString();
                if (TextUtils.isEmpty(wchartId)) {
                    ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.wchartId));
                    return;
                }
                //链接后缀
                String suffix = tvlinkSuffix.getText().toString();
                if (TextUtils.isEmpty(suffix)) {
                    ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.linkSuffix));
                    return;
                }
                //地址
                String desc = tvArea.getText().toString();
                //修改代理商信息
                AgentUpdateTask task = new AgentUpdateTask(this, new ResultCallback<Agen>() {
                    // On success the returned agent is serialized with Gson and stored under
                    // "appinfos_agentkey" in the "appinfos" preferences before the broadcast and
                    // finish.
                    @Override
                    public void onSuccess(Agen result) {
                        //保存代理商信息
                        PrefsUtils.put((Context) Personage_AgentInfoActivity.this, "appinfos", "appinfos_agentkey",
                                (Object) new Gson().toJson(result));
                        ToastUtil.show(Personage_AgentInfoActivity.this, getString(R.string.modifySuccess));
                        Intent intent = new Intent("RECEIVER_AGENT_MODIFY_FINISH");
                        sendBroadcast(intent);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed update only shows the message; the form keeps the user's edits
                        // for another try.
                        ToastUtil.show(Personage_AgentInfoActivity.this, msg);
                    }
                });
                // The area text goes out as the last argument without any check, so an empty area
                // is accepted; the argument order is name, WeChat id, phone, suffix, area.
                task.updateAgent(name, wchartId, phone, suffix, desc);
                break;
            //返回
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }
}
