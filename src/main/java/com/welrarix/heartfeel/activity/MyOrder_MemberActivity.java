/*
 * Shows the member's orders in a paged, pull-to-refresh list filtered by five status tabs, and
 * turns row actions into cancel, confirm-receipt, pay, detail or express-tracking steps. Every
 * fetch goes through loadOrders, which sends the current pageIndex and tags the request with a
 * sequence number so that only the newest response changes the list. pageIndex and selectedTabId
 * are shared by all paths. Refresh, a tab change, a successful cancel or confirm, and the
 * pay-finished broadcast each restart at page 0, while load-more advances the page.
 * getStatusFromTab turns selectedTabId back into the status code the server expects.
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
import com.welrarix.heartfeel.adapter.MyOrder_MemberAdapter;
import com.welrarix.heartfeel.api.CancelOrderRequest;
import com.welrarix.heartfeel.api.ConfirmReceiveRequest;
import com.welrarix.heartfeel.api.OrderListRequest;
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

public class MyOrder_MemberActivity extends BaseActivity {

    /**
     * Zero-based page sent with each request. On a response, 0 means replace the list and any
     * higher value means append to it.
     */
    private int pageIndex = 0;
    /**
     * Bumped by every loadOrders call. Each callback compares it with the value it captured and
     * ignores its response if they differ.
     */
    private int requestSeq;
    /**
     * Id of the tab whose orders are shown. It starts on the all-orders tab, which matches the
     * initial loadOrders(0) call.
     */
    private int selectedTabId = R.id.rbtn_all;
    private MyOrder_MemberAdapter adapter;

    @Bind(R.id.refresh_view)
    RefreshRecyclerView refreshView;
    @Bind(R.id.rbtn_all)
    RadioButton rbtnAll;
    @Bind(R.id.rbtn_waitPay)
    RadioButton rbtnWaitPay;
    @Bind(R.id.rbtn_waitSend)
    RadioButton rbtnWaitSend;
    @Bind(R.id.rbtn_waitReceive)
    RadioButton rbtnWaitReceive;
    @Bind(R.id.rbtn_finished)
    RadioButton rbtnFinished;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;


    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_member);
        // Views must be bound before the two init calls, because they use radioGroup and
        // refreshView straight away.
        ButterKnife.bind(this);
        initTabListener();
        initList();
    }

    private void initList() {
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        // Turns off item animations, so clearing and re-adding rows redraws them without change
        // animations.
        refreshView.getRecyclerView().setItemAnimator(null);
        adapter = new MyOrder_MemberAdapter(this);
        refreshView.setAdapter(adapter);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        // The first load asks for status 0, which is the status getStatusFromTab returns for the
        // default tab.
        loadOrders(0);

        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                // Restarting at page 0 makes the response replace the current rows rather than
                // append to them.
                pageIndex = 0;
                loadOrders(getStatusFromTab());
            }
        });

        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                // The page is advanced before the request is sent, so the response arrives with
                // pageIndex above 0 and is appended.
                pageIndex++;
                loadOrders(getStatusFromTab());
            }
        });
        adapter.setListener(new IndexedCallback<IAdapterEntity<Order>>() {
            @Override
            public void onResult(final IAdapterEntity<Order> entity, int position) {
                final Order order = entity.getT();
                Intent intent = new Intent();
                // Row action codes come from the adapter. Codes 2 (cancel) and 5 (confirm receipt)
                // first ask for confirmation in a warning dialog. Code 4 opens payment, 1 opens
                // order details and 3 opens express tracking. Any other code does nothing.
                switch (entity.getAction()) {
                    case 2:
                        // The cancel request is sent from the dialog callback's onBegin; onEnd has
                        // nothing to undo.
                        new Dialog_Warning(MyOrder_MemberActivity.this, new StartStopCallback() {
                            @Override
                            public void onBegin() {
                                cancelOrder(order);
                            }

                            @Override
                            public void onEnd() {
                            }
                        }).showMessage(String.format(getString(R.string.waring), getString(R.string.cancleOrder)));
                        break;
                    case 5:
                        new Dialog_Warning(MyOrder_MemberActivity.this, new StartStopCallback() {
                            @Override
                            public void onBegin() {
                                confirmReceive(order);
                            }

                            @Override
                            public void onEnd() {
                            }
                        }).showMessage(String.format(getString(R.string.waring), getString(R.string.receive)));
                        break;
                    case 4:
                        // All three screens receive the order under the same "order" extra key.
                        intent.setClass(MyOrder_MemberActivity.this, PaySettleActivity.class);
                        intent.putExtra("order", order);
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(MyOrder_MemberActivity.this, MyOrderDetaile_MemberActivity.class);
                        intent.putExtra("order", order);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(MyOrder_MemberActivity.this, ExpressDetaileActivity.class);
                        intent.putExtra("order", order);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * On success this reloads page 0 of the current tab, so the order shows under its new status.
     * On failure it shows the server message and leaves the list unchanged.
     */
    private void confirmReceive(Order order) {
        new ConfirmReceiveRequest(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                ToastUtil.show(MyOrder_MemberActivity.this, getString(R.string.confirmReceiveSuccess));
                pageIndex = 0;
                loadOrders(getStatusFromTab());
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(MyOrder_MemberActivity.this, message);
            }
        }).receiveOrder(order.getId());
    }

    /**
     * Follows the same flow as confirmReceive: success reloads page 0 of the selected tab, and
     * failure only shows the message.
     */
    private void cancelOrder(Order order) {
        new CancelOrderRequest(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                ToastUtil.show(MyOrder_MemberActivity.this, getString(R.string.orderCancel));
                pageIndex = 0;
                loadOrders(getStatusFromTab());
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(MyOrder_MemberActivity.this, message);
            }
        }).cancelOrder(order.getId());
    }

    //    0：所有订单 1：代付款  2：代发货   3：待收货  4：完成订单
    private void loadOrders(int status) {
        // For example, if a tab change sends request 2 while request 1 is still loading,
        // requestSeq becomes 2. When response 1 arrives, seq 1 no longer matches, so it cannot
        // overwrite the new tab's rows.
        final int seq = ++requestSeq;
        new OrderListRequest(this, new ResultCallback<List<Order>>() {
            @Override
            public void onSuccess(List<Order> list) {
                if (seq != requestSeq) return;
                // Page 0 always clears the list first, so a tab with no orders shows an empty list
                // rather than stale rows.
                if (pageIndex == 0) {
                    adapter.clear();
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        refreshView.getRecyclerView().scrollToPosition(0);
                    }
                    refreshView.dismissSwipeRefresh();
                } else {
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                    }
                }

                // A page holds 20 rows. A null or shorter page means the end was reached: 13 rows
                // shows "no more", while exactly 20 leaves load-more on, and a further empty page
                // then ends it.
                if (list == null || list.size() < 20) {
                    refreshView.showNoMore();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (seq != requestSeq) return;
                // A failed first page empties the list and stops the refresh spinner. A failed
                // later page just ends load-more.
                if (pageIndex == 0) {
                    adapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else {
                    refreshView.showNoMore();
                }
                ToastUtil.show(MyOrder_MemberActivity.this, message);
            }
        }).getOrders(status, pageIndex);
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // After a payment finishes elsewhere, the first page of the current tab is fetched again
        // so paid orders move out of the wait-pay status.
        if ("RECEIVER_PAY_FINISH".equals(action)) {
            pageIndex = 0;
            loadOrders(getStatusFromTab());
        }
    }

    private void initTabListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-checking the current tab does nothing. A fast click puts the check back on
                // the current tab, and selectedTabId keeps its old value.
                if (selectedTabId != checkedId && AppUtils.isFastClick()) {
                    // Calling check here fires this listener again with checkedId equal to
                    // selectedTabId. That call falls through both tests and does nothing, so
                    // reverting never triggers a load.
                    group.check(selectedTabId);
                    return;
                }
                if (selectedTabId != checkedId) {
                    pageIndex = 0;
                    // The old tab's rows are cleared at once, so they are not shown while the new
                    // tab's first page is loading.
                    adapter.clear();
                    switch (checkedId) {
                        case R.id.rbtn_all:
                            loadOrders(0);
                            break;
                        case R.id.rbtn_waitPay:
                            loadOrders(1);
                            break;
                        case R.id.rbtn_waitSend:
                            loadOrders(2);
                            break;
                        case R.id.rbtn_waitReceive:
                            loadOrders(3);
                            break;
                        case R.id.rbtn_finished:
                            loadOrders(4);
                            break;
                    }
                    refreshView.getRecyclerView().scrollToPosition(0);
                    // This is recorded after the load starts. Later refresh and load-more calls
                    // read it through getStatusFromTab to keep using this tab's status.
                    selectedTabId = checkedId;
                }
            }
        });
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.myOrder));
    }

    /**
     * Mirrors the status mapping in initTabListener. Any id not listed, including the all-orders
     * tab, gives status 0, so the two switches must be changed together.
     */
    private int getStatusFromTab() {
        int status = 0;
        switch (selectedTabId) {
            case R.id.rbtn_waitPay:
                status = 1;
                break;
            case R.id.rbtn_waitSend:
                status = 2;
                break;
            case R.id.rbtn_waitReceive:
                status = 3;
                break;
            case R.id.rbtn_finished:
                status = 4;
                break;
        }
        return status;
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        // Closes the screen; the view binder calls this when the back icon is tapped.
        finish();
    }
}
