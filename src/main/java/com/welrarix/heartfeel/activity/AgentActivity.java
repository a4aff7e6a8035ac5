/*
 * Shows the agent screen, which in this code holds only a title bar. onCreate inflates the layout
 * and binds the views, initTitle sets the title and shows the back icon, and tapping the back icon
 * finishes the activity.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

/**
 * 代理人
 */

public class AgentActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        ButterKnife.bind(this);
    }


    @Override
    public void initTitle() {
        tvNavTitle.setText(getString(R.string.agent));
        ivNavBack.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked(View view) {
        // The switch has a single case, so any other id routed here does nothing.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }
}
