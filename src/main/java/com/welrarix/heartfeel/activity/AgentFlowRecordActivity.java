/*
 * Lists order-flow records page by page in a pull-to-refresh list with load-more. pageIndex is the
 * shared state: pull-to-refresh resets it to 0, load-more increments it, and both then call
 * loadRecords. loadRecords requests that page and passes the result to the adapter. Page 0
 * replaces the list and stops the refresh spinner, later pages are appended, and a page with fewer
 * than 20 records ends paging.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.AgentFlowRecordAdapter;
import com.welrarix.heartfeel.api.AgentFlowListApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.OrderFlow;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

public class AgentFlowRecordActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.refresh_view)
    RefreshRecyclerView refreshLayout;
    private AgentFlowRecordAdapter adapter;
    /**
     * Zero-based index of the page last requested; only the two refresh actions change it.
     */
    private int pageIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclients);
        ButterKnife.bind(this);
        initRecyclerView();
        loadRecords();
    }

    private void loadRecords() {
        // Captured so the callbacks can compare it with pageIndex later. For example, load-more
        // sets pageIndex to 1 and sends page 1; a refresh then resets it to 0, so the page-1 reply
        // finds 1 != 0 and is dropped.
        final int requestPage = pageIndex;
        new AgentFlowListApi(AgentFlowRecordActivity.this, new ResultCallback<List<OrderFlow>>() {
            @Override
            public void onSuccess(List<OrderFlow> result) {
                // A response for a page other than the current one is outdated and dropped.
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 0) {
                    // Page 0 always clears the list first, so an empty reply leaves an empty list
                    // rather than the old records.
                    adapter.clear();

                    if (result != null && result.size() > 0) {
                        adapter.addAll(result);
                        // The list scrolls back to the top only when page 0 brought records.
                        refreshLayout.getRecyclerView().scrollToPosition(0);
                    }
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    if (result != null && result.size() > 0) {
                        adapter.addAll(result);
                    }
                }
                // fewer than a full page means there is nothing more to load
                if (result == null || result.size() < 20) {
                    refreshLayout.showNoMore();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (requestPage != pageIndex) {
                    return;
                }
                ToastUtil.show(AgentFlowRecordActivity.this, message);
                // A failed first page empties the list and stops the spinner; a failed later page
                // only shows the no-more footer.
                if (pageIndex == 0) {
                    adapter.clear();
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    refreshLayout.showNoMore();
                }
            }
        }).loadAgentFlow(pageIndex);
    }

    private void initRecyclerView() {
        adapter = new AgentFlowRecordAdapter(AgentFlowRecordActivity.this);
        // The adapter, layout manager and both actions are set up here, before onCreate calls
        // loadRecords, because the callbacks use the adapter.
        refreshLayout.setLayoutManager(new LinearLayoutManager(AgentFlowRecordActivity.this));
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
                pageIndex++;
                loadRecords();
            }
        });
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.agentFlowRecord));
    }

    /**
     * No id switch is needed, since this is the only click bound in the activity.
     */
    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }
}
