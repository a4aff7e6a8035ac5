/*
 * Shows the agent's stock as a pull-to-refresh list. The stock request runs on create, on each
 * pull-down and whenever the refresh broadcast arrives, and each response replaces the adapter
 * contents. The back arrow closes the screen and the order button opens CreateOrderActivity.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.RepertoryAdapter;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.AgentStockApi;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

/**
 * 功能描述：
 * 我的货源
 */
public class RepertoryActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;

    private RepertoryAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repertory);
        ButterKnife.bind(this);
        loadData();
        initRecyclerView();
    }

    private void loadData() {
        new AgentStockApi(this, new ResultCallback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> result) {
                // The spinner is dismissed on both outcomes. A null success result keeps the old
                // rows, while an error clears them.
                refreshView.dismissSwipeRefresh();
                if (result != null) {
                    // Clearing before addAll makes each reload replace the list instead of
                    // appending to it.
                    adapter.clear();
                    adapter.addAll(result);
                }
            }

            @Override
            public void onError(int callbakType, String msg) {
                ToastUtil.show(RepertoryActivity.this, msg);
                adapter.clear();
                refreshView.dismissSwipeRefresh();
            }
        }).loadAgentStock();
    }

    private void initRecyclerView() {
        adapter = new RepertoryAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        // Load-more is off, so new data arrives only through a full reload in loadData.
        refreshView.setLoadMoreAble(false);
        refreshView.setAdapter(adapter);
        // Pulling down reruns loadData, whose callbacks end the spinner.
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                loadData();
            }
        });
    }

    @OnClick({R.id.iv_nav_back, R.id.btn_toOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.btn_toOrder:
                startActivity(new Intent(this, CreateOrderActivity.class));
                break;
        }
    }


    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // Only the RECEIVER_REPERTORY_REFRESH action triggers a reload; any other action delivered
        // here is ignored.
        if ("RECEIVER_REPERTORY_REFRESH".equals(action)) {
            loadData();
        }
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.repertory));
    }
}
