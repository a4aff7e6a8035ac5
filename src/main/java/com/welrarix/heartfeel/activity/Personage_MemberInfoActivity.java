/*
 * Shows a member's account details fetched from the server. onCreate inflates the layout, binds
 * views and starts a MemberInfoRequest. Its success callback writes the Member's fields into the
 * text views, and its error callback shows the message as a toast. The back arrow closes the
 * screen, and a tap on the agent phone opens the dialer with the shown number. initTitle, a
 * BaseActivity hook, shows the back arrow and sets the title.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.MemberInfoRequest;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Member;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;

public class Personage_MemberInfoActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_memberAccount)
    BaseTextView tvMemberAccount;
    @Bind(R.id.tv_recommend)
    BaseTextView tvRecommend;
    @Bind(R.id.tv_cashed)
    BaseTextView tvCashed;
    @Bind(R.id.tv_balance)
    BaseTextView tvBalance;
    @Bind(R.id.tv_belongsAgent)
    BaseTextView tv_belongsAgent;
    @Bind(R.id.tv_agentPhone)
    BaseTextView tv_agentPhone;
    @Bind(R.id.tv_wechat)
    BaseTextView tv_Wechat;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personage_member_info);
        // The fields used by fillMemberInfo, onViewClicked and initTitle stay null until this bind
        // runs, so it must come before loadMemberInfo.
        ButterKnife.bind(this);

        loadMemberInfo();
    }

    private void loadMemberInfo() {
        new MemberInfoRequest(this, new ResultCallback<Member>() {
            @Override
            public void onSuccess(Member member) {
                fillMemberInfo(member);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.show(Personage_MemberInfoActivity.this, errorMsg);
            }
        }).getUserInfo();
    }

    private void fillMemberInfo(Member memberInfo) {
        tvMemberAccount.setText(memberInfo.getAccount());
        tvRecommend.setText(memberInfo.getParentaccount());
        // The cashed sum gets a yuan sign in front; for example, a sum of 12.5 is shown as
        // "¥12.5".
        tvCashed.setText("¥" + memberInfo.getSumall());
        tvBalance.setText(memberInfo.getIntegral());
        tv_belongsAgent.setText(memberInfo.getAgen());
        tv_agentPhone.setText(memberInfo.getAgenphone());
        tv_Wechat.setText(memberInfo.getAgenwebchat());
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_agentPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                Personage_MemberInfoActivity.this.finish();
                break;
            case R.id.tv_agentPhone:
                Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                // The number is read from the text view, not from the Member, so it dials whatever
                // fillMemberInfo last wrote there. ACTION_DIAL only opens the dialer with the
                // number filled in and places no call.
                intentPhone.setData(Uri.parse("tel:" + tv_agentPhone.getText().toString()));
                startActivity(intentPhone);
                break;
        }
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.personageInfo));
    }
}
