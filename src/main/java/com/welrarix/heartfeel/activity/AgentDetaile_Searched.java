/*
 * Shows one agent found by a search and lets the user either shop with that agent or register
 * under them. The agent arrives as the serializable "agent" extra and is kept in a field for the
 * click handlers. Shopping broadcasts the agent's name, saves the agent's phone and name in
 * preferences, and closes the screen. Registering opens MemberRegisterActivity for a result, and
 * when that returns RESULT_OK, this screen moves on to LoginActivity.
 */
package com.welrarix.heartfeel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.data.MemberStore;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.view.BaseButton;
import com.welrarix.heartfeel.view.BaseTextView;

/**
 * 搜索到的代理人详情
 */

public class AgentDetaile_Searched extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_name)
    BaseTextView tvName;
    @Bind(R.id.tv_tel)
    BaseTextView tvTel;
    @Bind(R.id.tv_wchartId)
    BaseTextView tvWchartId;
    @Bind(R.id.btn_shopping)
    BaseButton btnShopping;
    @Bind(R.id.btn_register)
    BaseButton btnRegister;
    private Agen agent;
    /**
     * Request code for the registration screen, checked again in onActivityResult.
     */
    private final int requestCode = 100;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_detaile_searched);
        ButterKnife.bind(this);
        loadAgent();
    }

    private void loadAgent() {
        // The extra must hold an Agen; its fields fill the name, the level label and the webchat
        // text.
        agent = (Agen) getIntent().getSerializableExtra("agent");
        tvName.setText(agent.getName());
        tvTel.setText(formatLevel(agent.getLevel()));
        tvWchartId.setText(agent.getWebchat());
        //如果已经register则隐藏掉
        if (TextUtils.isEmpty(MemberStore.loadMember(this).getId())) {
            // The register button is shown only when the stored member has an empty id.
            btnRegister.setVisibility(View.VISIBLE);
        } else {
            btnRegister.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_nav_back, R.id.btn_shopping, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.btn_shopping:
                //去购物
                Intent intent = new Intent();
                // Any receiver registered for this action gets the agent name in the "title"
                // extra.
                intent.setAction("RECEIVER_TO_SHOPPING");
                intent.putExtra("title", agent.getName());
                sendBroadcast(intent);
                // Phone and name are stored under separate keys in the "search_Agent" preferences
                // file, so they outlive this screen.
                PrefsUtils.put((Context) this, "search_Agent", "search_agent_phone_key", (Object) agent.getPhone());
                PrefsUtils.put((Context) this, "search_Agent", "search_agent_name_key", (Object) agent.getName());
                finish();
                break;
            case R.id.btn_register:
                //去注册
                Intent intent1 = new Intent(this, MemberRegisterActivity.class);
                // The agent's phone is passed along as "agent_phone".
                intent1.putExtra("agent_phone", agent.getPhone());
                startActivityForResult(intent1, requestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The parameter hides the field, so this.requestCode is needed here. A canceled
            // registration, or any other request code, leaves this screen open.
            if (requestCode == this.requestCode) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }

    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.agentDetaile));
    }

    /**
     * Turns the level string into a number with AppUtils.toInt and maps it to a label. For
     * example, "3" becomes 3 and gives the third-level label, while any value outside 1 to 6
     * returns the empty string and leaves tvTel blank.
     */
    private String formatLevel(String strLevel) {
        String suo = "";
        int level = AppUtils.toInt(strLevel);
        switch (level) {
            case 1:
                suo = "一级代理";
                break;
            case 2:
                suo = "二级代理";
                break;
            case 3:
                suo = "三级代理";
                break;
            case 4:
                suo = "四级代理";
                break;
            case 5:
                suo = "五级代理";
                break;
            case 6:
                suo = "六级代理";
                break;
        }
        return suo;
    }
}
