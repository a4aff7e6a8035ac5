/*
 * Lists past withdrawals page by page in a pull-to-refresh list and offers an action that opens
 * TakeMoneyActivity. pageIndex is shared state: refresh sets it to 0, load-more increments it, and
 * loadRecords requests whatever page it holds. The result replaces the list for page 0 and is
 * appended for later pages. A withdrawal that finishes with RESULT_OK reloads from page 0.
 */
package com.welrarix.heartfeel.activity;

import android.app.Activity;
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
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.TakeMoneyAdapter;
import com.welrarix.heartfeel.api.CashRecordListApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Cash;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

public class TakeMoneyManagerActivity extends BaseActivity {
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.tv_nav_action)
    BaseTextView tvNavAction;
    @Bind(R.id.refresh_view)
    RefreshRecyclerView refreshLayout;

    private final int requestCode = 1000;
    private TakeMoneyAdapter adapter;
    /**
     * Zero-based page number; it starts at 0, so onCreate loads the first page.
     */
    private int pageIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclients);
        ButterKnife.bind(this);
        initRecyclerView();
        loadRecords();
    }

    private void loadRecords() {
        // Captured so a callback can tell whether pageIndex moved on while the request was in
        // flight. For example, a refresh during a page-2 load sets pageIndex to 0, and the page-2
        // result is then dropped.
        final int requestedPage = pageIndex;
        new CashRecordListApi(this, new ResultCallback<List<Cash>>() {
            @Override
            public void onSuccess(List<Cash> result) {
                // A response for a page other than the current one is outdated.
                if (requestedPage != pageIndex)
                    return;
                // Page 0 clears the old rows even when the result is empty, so an empty history
                // shows an empty list; scrolling to the top and ending the swipe spinner apply to
                // page 0 only.
                if (pageIndex == 0) {
                    adapter.clear();
                    if (result != null && result.size() > 0) {
                        adapter.addAll(result);
                        refreshLayout.getRecyclerView().scrollToPosition(0);
                    }
                    refreshLayout.dismissSwipeRefresh();
                } else if (result != null && result.size() > 0)
                    adapter.addAll(result);
                // a page shorter than 20 items is the last one
                if (result == null || result.size() < 20)
                    refreshLayout.showNoMore();
            }

            @Override
            public void onError(int code, String msg) {
                if (requestedPage != pageIndex)
                    return;
                ToastUtil.show(TakeMoneyManagerActivity.this, msg);
                // A failed first page empties the list. A failed later page ends paging, and
                // pageIndex stays at the number of the page that failed.
                if (pageIndex == 0) {
                    adapter.clear();
                    refreshLayout.dismissSwipeRefresh();
                } else
                    refreshLayout.showNoMore();
            }
        }).loadCashRecords(pageIndex);
    }

    private void initRecyclerView() {
        adapter = new TakeMoneyAdapter(this);
        refreshLayout.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.getRecyclerView().setHasFixedSize(true);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        // Refresh and load-more both go through loadRecords and differ only in how they change
        // pageIndex first.
        refreshLayout.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                pageIndex = 0;
                loadRecords();
            }
        });
        refreshLayout.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                pageIndex++;
                loadRecords();
            }
        });
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_nav_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_nav_action:
                Intent intent = new Intent(this, TakeMoneyActivity.class);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the withdrawal screen reloads; going back from it without
        // withdrawing keeps the current list.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            pageIndex = 0;
            loadRecords();
        }
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.takeMoneyRecord));
        tvNavAction.setText(getString(R.string.tixian));
        tvNavAction.setVisibility(View.VISIBLE);
    }
}
