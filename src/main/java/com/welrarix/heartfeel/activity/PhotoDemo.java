/*
 * Shows a static demo layout with a gray status bar and a titled nav bar whose back arrow closes
 * the screen. The status bar colour and the title come from BaseActivity hooks that this class
 * overrides. ButterKnife binding in onCreate must run before the title hook can touch tvNavTitle.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.StatusBarUtil;
import com.welrarix.heartfeel.view.BaseTextView;

public class PhotoDemo extends BaseActivity {


    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_demo);
        ButterKnife.bind(this);

    }

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, R.color.gray);
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        tvNavTitle.setText(getString(R.string.photoDemo));
    }
}
