/*
 * Shows an agent's orders in a paged, pull-to-refresh list filtered by status, under a header list
 * of stock products, and lets each row open its detail, be approved or be rejected. onCreate binds
 * the views, creates the report adapter and builds the header and list. It then installs the radio
 * listener before applyInitialFilter checks a button, so that check triggers the first load. Every
 * reload goes through loadReports, which reads the shared pageIndex and checkedId. Refresh, a
 * filter change, a successful approve or reject, and an OK detail result all reset pageIndex to 0;
 * load-more increments it.
 */
package com.welrarix.heartfeel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.ProductAdapter;
import com.welrarix.heartfeel.adapter.ReportManager_ReportAdapter;
import com.welrarix.heartfeel.api.AgentOrderAuditApi;
import com.welrarix.heartfeel.api.AgentOrderListApi;
import com.welrarix.heartfeel.api.AgentRejectReportApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.bean.ReportEntity;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReportManagerActivity extends BaseActivity {




    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.rbtn_all)
    RadioButton rbtnAll;
    @Bind(R.id.rbtn_waitCheck)
    RadioButton rbtnWaitCheck;
    @Bind(R.id.rbtn_finished)
    RadioButton rbtnFinished;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.rv_report)
    RefreshRecyclerView refreshView;

    private ReportManager_ReportAdapter reportAdapter;
    private ProductAdapter productAdapter;
    /**
     * Id of the selected status button, 0 until the listener accepts a change; getStatusCode turns
     * it into the status sent with each request.
     */
    private int checkedId;
    private final int REQUEST_DETAIL = 1000;
    List<Product> productList = new ArrayList<>();
    /**
     * Page that loadReports asks for; page 0 replaces the rows and the product header, while
     * higher pages append.
     */
    private int pageIndex = 0;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_manager);
        ButterKnife.bind(this);
        // Created before setupViews because setupViews adds its header to this adapter.
        reportAdapter = new ReportManager_ReportAdapter(this);
        setupViews();
        setupFilter();
        applyInitialFilter();
    }


    private void loadReports() {
        // Captures the page this request was made for, so the callbacks can drop a reply once
        // pageIndex has moved on. For example, a page-2 reply that arrives after a refresh has set
        // pageIndex back to 0 is ignored.
        final int page = pageIndex;
        new AgentOrderListApi(this, new ResultCallback<ReportEntity>() {
            @Override
            public void onSuccess(ReportEntity result) {
                if (page != pageIndex) {
                    return;
                }
                if (result != null) {
                    List<Order> orders = result.getAgenorder();
                    // Page 0 replaces the rows, scrolls to the top and ends the swipe spinner;
                    // later pages only append.
                    if (pageIndex == 0) {
                        reportAdapter.clear();
                        if (orders != null && orders.size() > 0) {
                            reportAdapter.addAll(orders);
                            refreshView.getRecyclerView().scrollToPosition(0);
                        }
                        refreshView.dismissSwipeRefresh();
                    } else {
                        if (orders != null && orders.size() > 0)
                            reportAdapter.addAll(orders);
                    }
                    // A page with fewer than 20 orders, or none, is taken as the last one, so
                    // load-more shows no more. Exactly 20 orders keeps it open for the next page.
                    if (orders == null || orders.size() < 20) {
                        refreshView.showNoMore();
                    }
                    // The stock header is rebuilt only from page 0's result, so loading further
                    // pages leaves it unchanged.
                    if (pageIndex == 0) {
                        productList.clear();
                        if (result.getAgenstock() != null) {
                            productList.addAll(result.getAgenstock());
                        }
                        // The header's product adapter was built over productList, so it is told
                        // the data changed after the list is refilled.
                        productAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null result is handled as an empty last page.
                    if (pageIndex == 0) {
                        refreshView.dismissSwipeRefresh();
                    }
                    refreshView.showNoMore();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (page != pageIndex) {
                    return;
                }
                ToastUtil.show(ReportManagerActivity.this, message);
                // A failed first page empties the rows and stops the spinner; a failed later page
                // only stops load-more.
                if (pageIndex == 0) {
                    reportAdapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else
                    refreshView.showNoMore();
            }
        }).loadOrders(getStatusCode(), pageIndex);
    }

    /**
     * The listener reloads from page 0 whenever a different status button is accepted.
     */
    private void setupFilter() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Re-selecting the current button is ignored. A change dropped by the fast-click
                // check leaves checkedId, and so getStatusCode, at the previous button, which is
                // checked again.
                if (checkedId != id && !AppUtils.isFastClick()) {
                    checkedId = id;
                    pageIndex = 0;
                    loadReports();
                } else if (checkedId != id) {
                    group.check(checkedId);
                }
            }
        });
    }


    private void setupViews() {
        // The header is inflated without a parent, so it gets explicit full-width, wrap-content
        // layout params before it is added to the report adapter.
        View header = LayoutInflater.from(this).inflate(R.layout.report_header, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView rvProduct = (RecyclerView) header.findViewById(R.id.rv_product);
        productAdapter = new ProductAdapter(this, productList);
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setHasFixedSize(true);
        // Nested scrolling is off so the product list inside the header moves with the outer
        // report list instead of scrolling on its own.
        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setAdapter(productAdapter);
        reportAdapter.addHeader(header);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        // With no item animator, clearing and refilling the rows on each page-0 load redraws
        // without change animations.
        refreshView.getRecyclerView().setItemAnimator(null);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(reportAdapter);
        // Pull-to-refresh and load-more both go through loadReports; they differ only in what they
        // do to pageIndex.
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                pageIndex = 0;
                loadReports();
            }
        });
        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                pageIndex++;
                loadReports();
            }
        });
        reportAdapter.setActionListener(new IndexedCallback<IAdapterEntity<Order>>() {
            @Override
            public void onResult(final IAdapterEntity<Order> item, int index) {
                // Action 1 opens the detail screen for the row's order id. Actions 2 and 3 first
                // ask for confirmation in a warning dialog, then approve or reject that order.
                if (item.getAction() == 1) {
                    Intent intent = new Intent(ReportManagerActivity.this, ReportDetaileActivity.class);
                    intent.putExtra("order_id", item.getT().getId());
                    intent.putExtra("className", ReportManagerActivity.class.getName());
                    // REQUEST_DETAIL lets onActivityResult reload page 0 when the detail screen
                    // returns RESULT_OK.
                    startActivityForResult(intent, REQUEST_DETAIL);
                } else if (item.getAction() == 2) {
                    new Dialog_Warning(ReportManagerActivity.this, new StartStopCallback() {
                        @Override
                        public void onBegin() {
                            checkReport(item.getT().getId());
                        }

                        @Override
                        public void onEnd() {

                        }
                    }).showMessage(String.format(getString(R.string.waring), getString(R.string.CheckPass)));
                } else if (item.getAction() == 3) {
                    new Dialog_Warning(ReportManagerActivity.this, new StartStopCallback() {
                        @Override
                        public void onBegin() {
                            rejectReport(item.getT().getId());
                        }

                        @Override
                        public void onEnd() {

                        }
                    }).showMessage(String.format(getString(R.string.waring), getString(R.string.reject)));
                }

            }
        });
    }

    /**
     * 驳回单
     */
    private void rejectReport(String orderId) {
        // On success the list reloads from page 0, and the RECEIVER_REPORTCENTER_REFRESH broadcast
        // lets any receiver for that action refresh too. On failure only the server message is
        // shown.
        new AgentRejectReportApi(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                pageIndex = 0;
                loadReports();
                ToastUtil.show(ReportManagerActivity.this, getString(R.string.rejectSuccess));
                Intent intent = new Intent("RECEIVER_REPORTCENTER_REFRESH");
                sendBroadcast(intent);
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.show(ReportManagerActivity.this, msg);
            }
        }).rejectReport(orderId);
    }

    /**
     * 审核单
     */
    private void checkReport(String orderId) {
        // Follows the same flow as rejectReport, but through the audit call and with the
        // check-success message.
        new AgentOrderAuditApi(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                pageIndex = 0;
                loadReports();
                ToastUtil.show(ReportManagerActivity.this, getString(R.string.checkSuccess));
                Intent intent = new Intent("RECEIVER_REPORTCENTER_REFRESH");
                sendBroadcast(intent);
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.show(ReportManagerActivity.this, msg);
            }
        }).auditOrder(orderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail request reloads; any other result leaves the list as
        // it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL) {
            pageIndex = 0;
            loadReports();
            Logger.d("onActivityResult");
        }
    }

    /**
     * 首次进入Activity时，传递过来值
     */
    private void applyInitialFilter() {
        // Maps the reportstatus extra to a button, and checking it fires the listener from
        // setupFilter, which does the first load. A missing or unknown value checks nothing here,
        // so this method starts no load.
        String reportstatus = getIntent().getStringExtra("reportstatus");
        if ("all".equals(reportstatus)) {
            rbtnAll.setChecked(true);
        } else if ("waitForCheck".equals(reportstatus)) {
            rbtnWaitCheck.setChecked(true);
        } else if ("finished".equals(reportstatus)) {
            rbtnFinished.setChecked(true);
        }
    }


    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        // Shows the back arrow and sets the screen title.
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.reportManager));
    }
    /*===============其 他=====================*/

    private int getStatusCode() {
        // Finished maps to 3 and waiting-for-check maps to 1. The all button, or no selection
        // (checkedId 0), falls through to the default 0.
        int statusCode = 0;
        switch (checkedId) {
            case R.id.rbtn_finished:
                statusCode = 3;
                break;
            case R.id.rbtn_waitCheck:
                statusCode = 1;
                break;
        }
        return statusCode;
    }

}
