/*
 * Shows a paged client list. onCreate binds the views, configures the list with refresh and
 * load-more actions, and loads page 0 via loadClients, which requests pageIndex through
 * ClientListRequest. Pull-to-refresh sets pageIndex to 0 and load-more increments it before
 * reloading, so pageIndex is both the request argument and the state the callbacks read. A
 * callback ignores its result when its requested page no longer equals pageIndex. Otherwise page 0
 * replaces the list, later pages append, and fewer than 20 entries marks the end.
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
import com.welrarix.heartfeel.adapter.MyClientsAdapter;
import com.welrarix.heartfeel.api.ClientListRequest;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Client;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

//我的客户
public class MyClientsActivity extends BaseActivity {
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.refresh_view)
    RefreshRecyclerView refreshLayout;
    private MyClientsAdapter adapter;
    /**
     * Starts at 0, and changes only in the refresh and load-more actions, just before loadClients.
     */
    private int pageIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclients);
        ButterKnife.bind(this);
        initRecyclerView();
        loadClients();
    }

    //加载客户信息
    private void loadClients() {
        // Example: a load-more for page 2 whose reply arrives after a refresh has reset pageIndex
        // to 0 is dropped, because 2 != 0.
        final int requestPage = pageIndex;
        new ClientListRequest(this, new ResultCallback<List<Client>>() {
            @Override
            public void onSuccess(List<Client> data) {
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 0) {
                    adapter.clear();
                    if (data != null && data.size() > 0) {
                        adapter.addAll(data);
                        refreshLayout.getRecyclerView().scrollToPosition(0);
                    }
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    if (data != null && data.size() > 0) {
                        adapter.addAll(data);
                    }
                }
                // Null or fewer than 20 results, for example 7, calls showNoMore.
                if (data == null || data.size() < 20) {
                    refreshLayout.showNoMore();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (requestPage != pageIndex) {
                    return;
                }
                // An error on page 0 empties the list and ends the swipe refresh. On a later page
                // it ends further loading.
                ToastUtil.show(MyClientsActivity.this, errorMessage);
                if (pageIndex == 0) {
                    adapter.clear();
                    refreshLayout.dismissSwipeRefresh();
                } else {
                    refreshLayout.showNoMore();
                }
            }
        }).getCustomers(pageIndex);
    }

    //初始化列表
    private void initRecyclerView() {
        adapter = new MyClientsAdapter(this);
        refreshLayout.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that item changes never alter its own size, so it can
        // skip relaying out the list view itself.
        refreshLayout.getRecyclerView().setHasFixedSize(true);
        refreshLayout.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                pageIndex = 0;
                loadClients();
            }
        });
        refreshLayout.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                // pageIndex advances before the request is sent and is not rolled back if that
                // request fails.
                pageIndex++;
                loadClients();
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
        tvNavTitle.setText(getString(R.string.myClients));
    }
}
