/*
 * Lists orders filtered by a status radio group, with pull-to-refresh, load-more and per-order
 * actions. A status change, a refresh, a finished order or the refresh broadcast resets pageIndex
 * to 0 and calls loadOrders, which sends getStatusType and the page to OrderListLoader. Each
 * request is numbered, and only the newest request's reply touches the adapter. Row actions open a
 * detail screen, finish an order through OrderConfirmLoader, or start one of two send screens.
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
import com.welrarix.heartfeel.adapter.OrderManagerAdapter;
import com.welrarix.heartfeel.api.OrderConfirmLoader;
import com.welrarix.heartfeel.api.OrderListLoader;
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

/**
 * 订单管理页
 */
public class OrderManagerActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.rbtn_all)
    RadioButton rbtnAll;
    @Bind(R.id.rbtn_noSend)
    RadioButton rbtnNoSend;
    @Bind(R.id.rbtn_sended)
    RadioButton rbtnSended;
    @Bind(R.id.rbtn_finished)
    RadioButton rbtnFinished;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;
    private OrderManagerAdapter adapter;
    /**
     * Zero-based page of the current query; every change to it is followed by a loadOrders call.
     */
    private int pageIndex = 0;
    /**
     * Counts loadOrders calls; a reply is applied only while its captured number is still the
     * latest.
     */
    private int requestSeq;
    /**
     * Id of the radio button whose status is shown. It is 0 until the first change, and
     * getStatusType maps 0 to type 0, the same as the all button.
     */
    private int checkedId;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        ButterKnife.bind(this);
        adapter = new OrderManagerAdapter(OrderManagerActivity.this);
        // The listener must be in place before selectStatusFromIntent checks a button, because
        // that check is what triggers the first load. An absent or unknown orderstatus extra
        // checks no button, so no load starts here.
        initRadioGroup();
        selectStatusFromIntent();
        initRefreshView();
    }

    private void loadOrders() {
        // The pre-increment gives this request a fresh number. For example, the third call gets 3,
        // and a reply from call 2 arriving afterwards sees 2 != 3 and is dropped, so a late page
        // from a previous filter cannot mix into the new list.
        final int seq = ++requestSeq;
        ResultCallback<List<Order>> callback = new ResultCallback<List<Order>>() {
            @Override
            public void onSuccess(List<Order> orderList) {
                if (seq != requestSeq) {
                    return;
                }
                // pageIndex is read only when the reply arrives; the sequence check above ensures
                // no newer request has changed it since this one was sent.
                if (pageIndex == 0) {
                    adapter.clear();
                    if (orderList != null && orderList.size() > 0) {
                        adapter.addAll(orderList);
                        refreshView.getRecyclerView().scrollToPosition(0);
                    }
                    refreshView.dismissSwipeRefresh();
                } else {
                    if (orderList != null && orderList.size() > 0) {
                        adapter.addAll(orderList);
                    }
                }
                // A reply with fewer than 20 orders, or with none, is treated as the last page and
                // shows the no-more state.
                if (orderList == null || orderList.size() < 20) {
                    refreshView.showNoMore();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (seq != requestSeq) {
                    return;
                }
                ToastUtil.show(OrderManagerActivity.this, s);
                // If the first page fails, the list is emptied and the spinner stops; if a later
                // page fails, the shown orders stay and loading stops.
                if (pageIndex == 0) {
                    adapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else {
                    refreshView.showNoMore();
                }
            }
        };
        new OrderListLoader(this, callback).getAllAgentOrders(getStatusType(), pageIndex);
    }

    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new selection loads page 0 unless AppUtils.isFastClick reports a fast click.
                // In that case the group is checked back to the previous id, which re-enters this
                // listener with an equal id and does nothing.
                if (OrderManagerActivity.this.checkedId != checkedId && !AppUtils.isFastClick()) {
                    OrderManagerActivity.this.checkedId = checkedId;
                    pageIndex = 0;
                    loadOrders();
                } else if (OrderManagerActivity.this.checkedId != checkedId) {
                    group.check(OrderManagerActivity.this.checkedId);
                }
            }
        });
    }

    private void initRefreshView() {
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        refreshView.getRecyclerView().setHasFixedSize(true);
        refreshView.getRecyclerView().setItemAnimator(null);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                pageIndex = 0;
                loadOrders();
            }
        });
        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                pageIndex++;
                loadOrders();
            }
        });
        // Rows report the tapped order and an action code. The three ifs are independent, and
        // codes other than 1, 2 and 3 do nothing.
        adapter.setListener(new IndexedCallback<IAdapterEntity<Order>>() {
            @Override
            public void onResult(final IAdapterEntity<Order> entity, int position) {
                Intent intent = new Intent();
                if (entity.getAction() == 1) {//运输详情
                    intent.setClass(OrderManagerActivity.this, ExpressDetaileActivity.class);
                    intent.putExtra("order", entity.getT());
                    startActivity(intent);
                }
                if (entity.getAction() == 2) {
                    // Only onBegin calls finishOrder; onEnd leaves the order untouched.
                    new Dialog_Warning(OrderManagerActivity.this, new StartStopCallback() {
                        @Override
                        public void onBegin() {
                            finishOrder(entity.getT());
                        }

                        @Override
                        public void onEnd() {

                        }
                    }).showMessage(String.format(getString(R.string.waring), getString(R.string.flow)));
                }
                if (entity.getAction() == 3) {//确认发货
                    final Order order = entity.getT();
                    // Integer division picks the send screen. For example, num 24 with boxnum 12
                    // gives 2 and opens ScanTraceActivity, while num 5 with boxnum 12 gives 0 and
                    // opens ConfirmSendActivity.
                    int unit = AppUtils.toInt(order.getNum()) / AppUtils.toInt(order.getBoxnum());
                    if (unit >= 1) {
                        intent.setClass(OrderManagerActivity.this, ScanTraceActivity.class);
                    } else {
                        intent.setClass(OrderManagerActivity.this, ConfirmSendActivity.class);
                    }
                    intent.putExtra("order", order);
                    startActivity(intent);
                }
            }
        });
    }

    private void finishOrder(final Order t) {
        ResultCallback<android.support.annotation.Nullable> callback = new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                ToastUtil.show(OrderManagerActivity.this, getString(R.string.flowSuccess));
                // After a successful finish, the list reloads from page 0 under the current status
                // so it reflects the change.
                pageIndex = 0;
                loadOrders();
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.show(OrderManagerActivity.this, s);
            }
        };
        new OrderConfirmLoader(this, callback).getOrderFlow(t.getId());
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        if ("RECEIVER_ORDERMANAGER_REFRESH".equals(action)) {
            pageIndex = 0;
            loadOrders();
            Logger.d("刷新列表");
        }
    }

    private void selectStatusFromIntent() {
        // Maps the orderstatus extra onto a radio button; checking it fires the group listener,
        // which loads the first page.
        String status = getIntent().getStringExtra("orderstatus");
        if ("all".equals(status)) {
            rbtnAll.setChecked(true);
        } else if ("noSend".equals(status)) {
            rbtnNoSend.setChecked(true);
        } else if ("sended".equals(status)) {
            rbtnSended.setChecked(true);
        } else if ("done".equals(status)) {
            rbtnFinished.setChecked(true);
        }
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.orderManager));
    }

    private int getStatusType() {
        // Returns 0 for the all button or for no selection, and 2, 3 or 4 for the other three
        // buttons; this is the status sent with the order query.
        int type = 0;
        switch (checkedId) {
            case R.id.rbtn_noSend:
                type = 2;
                break;
            case R.id.rbtn_sended:
                type = 3;
                break;
            case R.id.rbtn_finished:
                type = 4;
                break;
        }
        return type;
    }
}
