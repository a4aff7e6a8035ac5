/*
 * Shows a paged list of orders filtered by a status tab, and routes each order's actions to the
 * detail, reject, shipping and tracking screens. Every reload goes through loadOrders, which uses
 * the shared pageIndex and checkedId state. Tab changes, pull-to-refresh, a successful reject and
 * a send-goods broadcast all reset pageIndex to 0, while load-more increments it. Page 0 replaces
 * the adapter contents, a later page appends to them, and a page shorter than 20 rows marks the
 * end of the list. onCreate must bind views and build the adapter before the first load, since the
 * callbacks use both.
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

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.MemberOrderAdapter;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.api.OrderLoader;
import com.welrarix.heartfeel.api.OrderRejecter;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

public class MemberOrderActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.refresh_view)
    RefreshRecyclerView refreshView;
    @Bind(R.id.rbtn_all)
    RadioButton rbtnAll;
    @Bind(R.id.rbtn_waitPay)
    RadioButton rbtnWaitPay;
    @Bind(R.id.rbtn_waitSend)
    RadioButton rbtnWaitSend;
    @Bind(R.id.rbtn_sended)
    RadioButton rbtnSended;
    @Bind(R.id.rbtn_statusFinish)
    RadioButton rbtnStatusFinish;
    private MemberOrderAdapter adapter;
    /**
     * Id of the selected tab. It starts on the all-orders button to match the first load with
     * status 0, and getStatusType derives the query filter from it.
     */
    private int checkedId = R.id.rbtn_all;
    /**
     * Zero-based page to request. Every caller sets it just before calling loadOrders, which
     * passes it unchanged to the loader.
     */
    private int pageIndex;
    /**
     * Bumped for every loadOrders call. A response whose request is no longer the latest is
     * dropped.
     */
    private int requestSeq;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_order);
        ButterKnife.bind(this);

        setupRadioGroup();

        initViews();

        // Initial load uses the all filter and page 0; initViews has already created the adapter
        // that the callback fills.
        loadOrders(0);

    }

    private void loadOrders(int status_type) {
        // Example: switching tabs twice quickly gives seq 1 and then seq 2, so the first response
        // compares 1 against requestSeq 2 and is dropped, and its rows never mix into the new
        // tab's list.
        final int seq = ++requestSeq;
        new OrderLoader(this,new ResultCallback<List<Order>>() {
            @Override
            public void onSuccess(List<Order> data) {
                if (seq != requestSeq) return;
                // pageIndex is read when the response arrives. This is still the page that was
                // requested, because every change to pageIndex is followed by a new loadOrders
                // call, which would have made this response stale.
                if (pageIndex == 0) {
                    adapter.clear();
                    if (data != null && data.size() > 0) {
                        adapter.addAll(data);
                        refreshView.getRecyclerView().scrollToPosition(0);
                    }
                    refreshView.dismissSwipeRefresh();
                } else {
                    if (data != null && data.size() > 0) adapter.addAll(data);
                }

                // The page size is taken as 20. A null list, or for example 7 rows on page 2,
                // means no further page exists, so the end-of-list state is shown.
                if (data == null || data.size() < 20) refreshView.showNoMore();

            }

            @Override
            public void onError(int errorCode, String desc) {
                if (seq != requestSeq) return;
                ToastUtil.show(MemberOrderActivity.this, desc);

                // A failed first page empties the list rather than keeping rows from a previous
                // filter; a failed later page only ends paging and keeps the rows already shown.
                if (pageIndex == 0) {
                    adapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else {
                    refreshView.showNoMore();
                }
            }
        }).getMemberOrders(pageIndex, status_type);
    }

    private void initViews() {
        adapter = new MemberOrderAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        // With item animations off, the clear-then-addAll on a refresh redraws the list directly
        // instead of animating each change.
        refreshView.getRecyclerView().setItemAnimator(null);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        refreshView.setAdapter(adapter);

        adapter.setActionListener(new IndexedCallback<IAdapterEntity<Order>>() {
            @Override
            public void onResult(final IAdapterEntity<Order> entry, int index) {
                // Any action code other than 1 to 4 does nothing. Each screen receives the order
                // under the extra key "order", which the detail screen reads back with
                // getSerializableExtra.
                switch (entry.getAction()) {
                    case 1://详情页
                        Intent intent = new Intent(MemberOrderActivity.this, MemberOrderDetaileActivity.class);
                        intent.putExtra("order", entry.getT());
                        startActivity(intent);
                        break;
                    case 2://驳回
                        // rejectOrder runs only from the dialog's onBegin callback; onEnd is
                        // empty, so that path leaves the order alone.
                        new Dialog_Warning(MemberOrderActivity.this, new StartStopCallback() {

                            @Override
                            public void onBegin() {
                                rejectOrder(entry.getT());
                            }

                            @Override
                            public void onEnd() {

                            }
                        }).showMessage(String.format(getString(R.string.waring), getString(R.string.reject)));
                        break;
                    case 3://发货页
                        intent = new Intent(MemberOrderActivity.this, SendGoodsActivity.class);
                        intent.putExtra("order", entry.getT());
                        startActivity(intent);
                        break;
                    case 4://物流详情页
                        intent = new Intent(MemberOrderActivity.this, ExpressDetaileActivity.class);
                        intent.putExtra("order", entry.getT());
                        startActivity(intent);
                        break;
                }
            }
        });
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                // Refresh restarts at page 0 with the current tab's filter, so the success path
                // clears and refills the list.
                pageIndex = 0;
                loadOrders(getStatusType());
            }
        });
        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                // Load-more requests the next page with the same filter, and the success path
                // appends the result.
                pageIndex += 1;
                loadOrders(getStatusType());

            }
        });
    }

    /**
     * Sends a cancel request for the order's id. On success it reloads page 0 of the current tab
     * so the list shows the changed order; on error it only shows the message.
     */
    private void rejectOrder(Order order) {
        new OrderRejecter(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable data) {
                ToastUtil.show(MemberOrderActivity.this, getString(R.string.rejectSuccess));
                pageIndex = 0;
                loadOrders(getStatusType());
            }

            @Override
            public void onError(int errorCode, String desc) {
                ToastUtil.show(MemberOrderActivity.this, desc);
            }
        }).cancelOrder(order.getId());
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // A send-goods broadcast reloads page 0 of the current tab, so the list picks up the
        // shipped order's new status.
        if ("RECEIVER_SENDGOODS".equals(action)) {
            pageIndex = 0;
            loadOrders(getStatusType());
            Logger.d("--------------------   > " + action);
        }
    }

    private void setupRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Selecting the tab that is already current returns here. This includes the
                // check(checkedId) call below, which re-enters this listener, so reverting a tab
                // never triggers a load.
                if (isChecked(id)) return;
                // A tap that comes too fast reverts the selection to the previous tab and loads
                // nothing; checkedId keeps its old value.
                if (AppUtils.isFastClick()) {
                    radioGroup.check(checkedId);
                    return;
                }

                if (AppUtils.isKeyboardShown(MemberOrderActivity.this.radioGroup.getRootView())) {
                    AppUtils.hideSoftInput(MemberOrderActivity.this);
                }
                // checkedId must be updated before loadOrders because getStatusType reads it;
                // reversing these steps would query the old tab's filter.
                pageIndex = 0;
                checkedId = id;
                loadOrders(getStatusType());
            }
        });
    }

    @OnClick({R.id.iv_nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    private boolean isChecked(int id) {
        return checkedId == id;
    }

    // Maps the checked tab to the status filter of the order query
    private int getStatusType() {
        // An id not listed below keeps the default 0, the all-orders filter.
        int status_type = 0;
        switch (checkedId) {
            case R.id.rbtn_all:
                status_type = 0;
                break;
            case R.id.rbtn_waitPay:
                status_type = 1;
                break;
            case R.id.rbtn_waitSend:
                status_type = 2;
                break;
            case R.id.rbtn_sended:
                status_type = 3;
                break;
            case R.id.rbtn_statusFinish:
                status_type = 4;
                break;
        }
        return status_type;
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.memberOrder));
    }
}
