/*
 * Shows a paged list of money log records. onCreate binds the views, sets up the list and loads
 * page 0 through loadRecords, which fetches pageIndex via MoneyLogApi. Pull-to-refresh resets
 * pageIndex to 0 and load-more increments it, and each then calls loadRecords again. Every request
 * takes a new sequence number, and its callback acts only if no later request has started. Page 0
 * replaces the adapter's contents, later pages append, and a page of fewer than 20 items marks the
 * end of the list.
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
import com.welrarix.heartfeel.adapter.MoneyRecordAdapter;
import com.welrarix.heartfeel.api.MoneyLogApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Record;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

//资金记录
public class MoneyRecordActivity extends BaseActivity {
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;
    /**
     * Page currently requested; the refresh and load-more actions change it just before each
     * loadRecords call.
     */
    private int pageIndex = 0;
    private int requestSeq;
    private MoneyRecordAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_record);
        ButterKnife.bind(this);
        initRecyclerView();
        loadRecords();
    }

    //加载资金记录
    private void loadRecords() {
        // Example: refresh starts seq 3, then load-more starts seq 4. When the seq 3 response
        // arrives, requestSeq is 4, so that response is dropped.
        final int seq = ++requestSeq;
        new MoneyLogApi(this, new ResultCallback<List<Record>>() {
            @Override
            public void onSuccess(List<Record> data) {
                if (seq != requestSeq) return;
                // pageIndex is read when the callback runs, not when the request was sent. Passing
                // the seq check guarantees no action has changed it since this request.
                if (pageIndex == 0) {
                    adapter.clear();
                    if (data != null && data.size() > 0) {
                        adapter.addAll(data);
                        // After a refresh the view jumps back to the top, so the new first page is
                        // visible.
                        refreshView.getRecyclerView().scrollToPosition(0);
                    }
                    refreshView.dismissSwipeRefresh();
                } else {
                    if (data != null && data.size() > 0) {
                        adapter.addAll(data);
                    }
                }
                // A null or short page, for example 13 items, calls showNoMore and marks the end
                // of the list.
                if (data == null || data.size() < 20) {
                    refreshView.showNoMore();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (seq != requestSeq) return;
                // An error on page 0 empties the list and ends the swipe refresh. On a later page
                // it ends loading, and pageIndex stays advanced.
                if (pageIndex == 0) {
                    adapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else {
                    refreshView.showNoMore();
                }
                ToastUtil.show(MoneyRecordActivity.this, errorMessage);
            }
        }).fetchMoneyLog(pageIndex);
    }

    //初始化列表
    private void initRecyclerView() {
        adapter = new MoneyRecordAdapter(this);
        // With no item animator, the clear and addAll calls redraw without change animations.
        refreshView.getRecyclerView().setItemAnimator(null);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                pageIndex = 0;
                loadRecords();
            }
        });
        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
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
        tvNavTitle.setText(getString(R.string.money_record));
    }
}
