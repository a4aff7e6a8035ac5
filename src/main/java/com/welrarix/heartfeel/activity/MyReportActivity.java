/*
 * Shows the orders returned by getAgentOrders in a paged, pull-to-refresh list, filtered by a
 * three-tab radio group, and lets the user open an order's detail or cancel it. Every reload path
 * sets page to 0 and calls loadReports: creation, pull-down, a tab change, an OK return from the
 * detail screen and a successful cancel. Scrolling to the end increments page and calls the same
 * method. loadReports tags each request with requestSeq so stale responses are dropped, and its
 * callbacks either clear or append to the adapter depending on page.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.MyReportAdapter;
import com.welrarix.heartfeel.api.CancelReportApi;
import com.welrarix.heartfeel.api.ReportListRequest;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

public class MyReportActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.rbtn_all)
    RadioButton rbtnAll;
    @Bind(R.id.rbtn_waitCheck)
    RadioButton rbtnWaitCheck;
    @Bind(R.id.rbtn_finished)
    RadioButton rbtnFinished;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.refresh_view)
    RefreshRecyclerView refreshView;

    /**
     * Created in setupList. The loadReports callbacks use it without checks, which is why
     * setupList runs before the first loadReports in onCreate.
     */
    private MyReportAdapter adapter;

    /**
     * Request code for the detail screen. onActivityResult reloads only when a result comes back
     * with this code and RESULT_OK.
     */
    private final int requestCode = 1000;
    /**
     * Zero-based page index sent with each request. It is 0 when the list is replaced; a larger
     * value means the response is appended.
     */
    private int page = 0;
    /**
     * Counts list requests, so that only the response to the latest one updates the list.
     */
    private int requestSeq = 0;
    /**
     * Id of the tab whose filter the list shows. It starts on rbtn_all, which getStatusFilter maps
     * to 0.
     */
    private int checkedRadioId = R.id.rbtn_all;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myreoport);
        ButterKnife.bind(this);
        // The radio listener and the list are wired up before the first fetch, because loadReports
        // needs the adapter and refreshView to be configured.
        setupRadioGroup();
        setupList();
        loadReports();
    }

    private void loadReports() {
        // Pre-incrementing captures this request's number, and any later call moves requestSeq
        // past it. Example: a tab change sends request 3 while request 2 is pending; when 2
        // answers, 2 != 3 and its callback returns without touching the list.
        final int seq = ++requestSeq;
        new ReportListRequest(this, new ResultCallback<List<Order>>() {
            @Override
            public void onSuccess(List<Order> orders) {
                if (seq != requestSeq) {
                    return;
                }
                // A first page replaces the list: clear, add, scroll to the top so the new first
                // item is visible, then stop the spinner that a pull-down started.
                if (page == 0) {
                    adapter.clear();
                    if (orders != null && orders.size() > 0) {
                        adapter.addAll(orders);
                        refreshView.getRecyclerView().scrollToPosition(0);
                    }
                    refreshView.dismissSwipeRefresh();
                } else {
                    // A later page is appended without clearing, keeping the items already loaded.
                    if (orders != null && orders.size() > 0) {
                        adapter.addAll(orders);
                    }
                }

                // fewer than 20 items means there is nothing more to load
                if (orders == null || orders.size() < 20) {
                    refreshView.showNoMore();
                }
            }

            @Override
            public void onError(int state, String errorInfo) {
                if (seq != requestSeq) {
                    return;
                }
                ToastUtil.show(MyReportActivity.this, errorInfo);

                // On a failed first page the list is emptied and the spinner stopped. A failed
                // later page shows the no-more footer instead.
                if (page == 0) {
                    adapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else {
                    refreshView.showNoMore();
                }
            }
        }).getAgentOrders(getStatusFilter(), page);

    }

    private void setupList() {
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, clear and addAll redraw the list without change animations.
        refreshView.getRecyclerView().setItemAnimator(null);
        adapter = new MyReportAdapter(this);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        refreshView.setAdapter(adapter);

        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                // page must be reset before loadReports, because the callback reads page to decide
                // between clearing and appending.
                page = 0;
                loadReports();
            }
        });

        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                // Incremented before the request so the next page is fetched; the response is then
                // appended because page is above 0.
                page++;
                loadReports();
            }
        });

        adapter.setListener(new IndexedCallback<IAdapterEntity<Order>>() {
            @Override
            public void onResult(final IAdapterEntity<Order> entity, int position) {
                switch (entity.getAction()) {
                    case 1://打开报告详情
                        Intent intent = new Intent(MyReportActivity.this, ReportDetaileActivity.class);
                        // Passes the order id and this class's name. The screen is started for
                        // result, so an OK return reloads the list from page 0.
                        intent.putExtra("order_id", entity.getT().getId());
                        intent.putExtra("className", MyReportActivity.class.getName());
                        startActivityForResult(intent, requestCode);
                        break;
                    case 2://取消订单
                        // cancelOrder runs only when the dialog calls onBegin. onEnd does nothing,
                        // so the list is left unchanged.
                        new Dialog_Warning(MyReportActivity.this, new StartStopCallback() {

                            @Override
                            public void onBegin() {
                                cancelOrder(entity.getT());
                            }

                            @Override
                            public void onEnd() {
                            }
                        }).showMessage(String.format(getString(R.string.waring), getString(R.string.cancel)));
                        break;

                }
            }
        });
    }

    /**
     * On success, shows a toast and reloads from page 0, so the list reflects the cancel. On
     * error, only the server message is shown and the list is untouched.
     */
    private void cancelOrder(Order order) {
        new CancelReportApi(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                ToastUtil.show(MyReportActivity.this, getString(R.string.reportCancelSuccess));
                page = 0;
                loadReports();
            }

            @Override
            public void onError(int state, String errorInfo) {
                ToastUtil.show(MyReportActivity.this, errorInfo);
            }
        }).cancelReport(order.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The parameter shadows the field, so the field is read through this.requestCode.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            page = 0;
            loadReports();
        }
    }

    private void setupRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-selecting the same tab, and changes within AppUtils.isFastClick's window, are
                // ignored. A skipped change leaves checkedRadioId and the list on the previous
                // tab, and re-checks that tab's button.
                if (checkedRadioId != checkedId && !AppUtils.isFastClick()){
                    checkedRadioId = checkedId;
                    page = 0;
                    loadReports();
                } else if (checkedRadioId != checkedId) {
                    group.check(checkedRadioId);
                }
            }
        });
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        // Sets the screen title and shows the back arrow that onViewClicked handles.
        tvNavTitle.setText(getString(R.string.myReport));
        ivNavBack.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the checked tab to the status value sent with getAgentOrders: rbtn_finished gives 3,
     * rbtn_waitCheck gives 1, and any other id, including rbtn_all, gives 0.
     */
    private int  getStatusFilter(){
        int statusFilter = 0;
        switch (checkedRadioId){
            case R.id.rbtn_finished:
                statusFilter = 3;
                break;
            case R.id.rbtn_waitCheck:
                statusFilter = 1;
                break;
        }
        return statusFilter;
    }

}
