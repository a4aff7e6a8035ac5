/*
 * Shows the current agent's certificate. onCreate binds the views and calls loadAuth, which
 * requests credentials through AgentCredentialsApi. On success it fills each text view with a
 * label plus a field of the returned AgentAuth. showDeclare builds the declaration from a format
 * resource with the name and ID-card number inserted, then makes both values bold. Errors only
 * show a toast and leave the views as the layout set them.
 */
package com.welrarix.heartfeel.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.AgentCredentialsApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.AgentAuth;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;

//我的证书
public class MyAuthActivity extends BaseActivity {
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.tv_agentName)
    BaseTextView tvAgentName;
    @Bind(R.id.tv_agentLevel)
    BaseTextView tvAgentLevel;
    @Bind(R.id.tv_agentPhone)
    BaseTextView tvAgentPhone;
    @Bind(R.id.tv_wechartNo)
    BaseTextView tvWechartNo;
    @Bind(R.id.tv_declare)
    BaseTextView tvDeclare;
    @Bind(R.id.tv_id)
    BaseTextView tvId;
    @Bind(R.id.tv_companyName)
    BaseTextView tvCompanyName;
    @Bind(R.id.tv_time)
    BaseTextView tvTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_auth);
        ButterKnife.bind(this);
        loadAuth();
    }

    //加载证书
    @SuppressLint("SetTextI18n")
    private void loadAuth() {
        new AgentCredentialsApi(this, new ResultCallback<AgentAuth>() {
            @Override
            public void onSuccess(AgentAuth data) {
                String name = data.getName();
                tvAgentName.setText(getString(R.string.agent) + ":" + name);
                // getLevel is converted with AppUtils.toInt and mapped by levelName. A level
                // outside 1 to 6 leaves this line with the label only.
                tvAgentLevel.setText("等    级:" + levelName(AppUtils.toInt(data.getLevel())));
                tvAgentPhone.setText(getString(R.string.phoneNum) + ":" + data.getPhone());
                tvWechartNo.setText(getString(R.string.wchartId) + ":" + data.getWebchat());
                showDeclare(data);
                tvId.setText("NO." + data.getId());
                // The company line is a fixed string and is not taken from the response.
                tvCompanyName.setText("授权公司：Example Co., Ltd.");
                tvTime.setText("授权时间：" + data.getUpdatetime());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.show(MyAuthActivity.this, errorMessage);
            }
        }).loadCredentials();
    }

    //设置证书声明，姓名和身份证号加粗
    private void showDeclare(AgentAuth authData) {
        // The declare resource is a format string that takes the name first and then the ID-card
        // number.
        String content = String.format(getString(R.string.declare), authData.getName(), authData.getIdcard());
        // The first colon is taken to sit just before the name and the last colon just before the
        // ID number. Example: colon at index 4 and a 2-character name gives a span from 4 to 7,
        // covering the colon and the name.
        int position = content.indexOf(":");
        int position2 = content.lastIndexOf(":");
        SpannableString spannableString = new SpannableString(content);
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        StyleSpan style2 = new StyleSpan(Typeface.BOLD);
        // SPAN_INCLUSIVE_INCLUSIVE makes text inserted later at either edge of a span bold as
        // well.
        spannableString.setSpan(style, position, authData.getName().length() + position + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(style2, position2, authData.getIdcard().length() + position2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // This sets the text-selection highlight color; it does not color the bold spans.
        tvDeclare.setHighlightColor(Color.parseColor("#ff0000"));
        tvDeclare.setText(spannableString);
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.cert));
    }

    /**
     * Maps levels 1 through 6 to their Chinese agent-rank names. Any other value returns an empty
     * string.
     */
    private String levelName(int level) {
        String levelName = "";
        switch (level) {
            case 1:
                levelName = "一级代理";
                break;
            case 2:
                levelName = "二级代理";
                break;
            case 3:
                levelName = "三级代理";
                break;
            case 4:
                levelName = "四级代理";
                break;
            case 5:
                levelName = "五级代理";
                break;
            case 6:
                levelName = "六级代理";
                break;
        }
        return levelName;
    }
}
