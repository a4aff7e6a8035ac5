/*
 * Shows order flow records as a paged list with pull-to-refresh and load-more. Both gestures set
 * pageIndex and call loadRecords, which asks OrderFlowLoader for that page. The callback replaces
 * the adapter's contents for page 0 and appends for later pages. A page shorter than 20 items, or
 * a failed later page, puts the list into its no-more state.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.OrderFlowRecordAdapter;
import com.welrarix.heartfeel.api.OrderFlowLoader;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.OrderFlow;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

/**
 * 订单流水记录
 */
public class OrderFlowRecordActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.refresh_view)
    RefreshRecyclerView refreshLayout;

    private OrderFlowRecordAdapter adapter;
    /**
     * Zero-based page to request next; refresh resets it to 0 and load-more increments it before
     * each request.
     */
    private int pageIndex = 0;
    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclients);
        ButterKnife.bind(this);
        initRecyclerView();
        loadRecords();
    }

    private void loadRecords() {
        // Copying the page into the callback means a reply is handled by the page it was asked
        // for, even if pageIndex has changed by the time it arrives. For example, if a refresh
        // starts while page 2 is loading, the late page-2 reply is still treated as an append.
        final int requestedPage = pageIndex;
        ResultCallback<List<OrderFlow>> callback = new ResultCallback<List<OrderFlow>>() {
            @Override
            public void onSuccess(List<OrderFlow> orderFlows) {
                if (requestedPage == 0) {
                    adapter.clear();
                    if (orderFlows != null && orderFlows.size() > 0) {
                        adapter.addAll(orderFlows);
                        refreshLayout.getRecyclerView().scrollToPosition(0);
                    }
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    if (orderFlows != null && orderFlows.size() > 0) {
                        adapter.addAll(orderFlows);
                    }
                }
                // Fewer than 20 rows is taken as the last page. For example, 7 rows on page 0 show
                // the no-more footer at once, while exactly 20 leave load-more enabled.
                if (orderFlows == null || orderFlows.size() < 20) {
                    refreshLayout.showNoMore();
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.show(OrderFlowRecordActivity.this, s);
                // A failed refresh empties the list and stops the spinner; a failed later page
                // keeps the rows already shown and stops further loading.
                if (requestedPage == 0) {
                    adapter.clear();
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    refreshLayout.showNoMore();
                }
            }
        };
        new OrderFlowLoader(this, callback).getOnlineFlow(pageIndex);
    }

    private void initRecyclerView() {
        adapter = new OrderFlowRecordAdapter(this);
        refreshLayout.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setAdapter(adapter);
        refreshLayout.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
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
                // The index is advanced before the request, and the callback uses the page captured
                // when the request was made.
                pageIndex++;
                loadRecords();
            }
        });
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.orderFlowRecord));
    }
}
