/*
 * Shows the result of a scan: after binding the views it puts the scanned text from the launching
 * intent in the name field, loads a fixed product image through Glide and shows a fixed price
 * passed through AppUtils.formatPriceText with 0.8f. The back arrow finishes the activity, and
 * initTitle shows that arrow and sets the result title.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;

/**
 * 扫一扫
 */
public class SecurityCheckActivity extends BaseActivity {
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;

    @Bind(R.id.iv_commodity)
    ImageView ivCommodity;
    @Bind(R.id.tv_commodityName)
    BaseTextView tvCommodityName;
    @Bind(R.id.tv_commodityPrice)
    BaseTextView tvCommodityPrice;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_check);
        // Binding has to follow setContentView, because the views are looked up in that layout,
        // and it must come before showScanResult, which writes to the bound fields.
        ButterKnife.bind(this);
        showScanResult();
    }

    private void showScanResult() {
        // getStringExtra gives null when the intent carries no "scanResult" extra.
        String scanResult = getIntent().getStringExtra("scanResult");
        Glide.with(this).load("https://s2.mogucdn.com/mlcdn/c45406/170422_678did070ec6le09de3g15c1l7l36_750x500.jpg").into(ivCommodity);
        tvCommodityName.setText(scanResult);
        tvCommodityPrice.setText(AppUtils.formatPriceText("¥36.23", 0.8f));
    }

    @OnClick({R.id.iv_nav_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        // The arrow is made visible here; its click goes to onViewClicked through the @OnClick
        // binding.
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.securityResult));
    }
}
