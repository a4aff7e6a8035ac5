/*
 * Shows the alert text of a push notification and closes when the back arrow is tapped. The text
 * is read from the starting Intent's extras under JPush's EXTRA_ALERT key. It is logged, then put
 * into the message view.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class PushDetailActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_msg)
    BaseTextView tvMsg;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_detail);
        ButterKnife.bind(this);

        // Precondition: the starting Intent must carry extras, because getExtras returns null
        // otherwise and the next line would throw.
        Bundle bundle = getIntent().getExtras();
        String msg = bundle.getString(JPushInterface.EXTRA_ALERT);
        Logger.d(msg);
        tvMsg.setText(msg);
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        tvNavTitle.setText(getString(R.string.pushDetail));
        ivNavBack.setVisibility(View.VISIBLE);
    }
}
