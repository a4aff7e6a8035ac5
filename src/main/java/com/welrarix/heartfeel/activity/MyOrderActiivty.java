/*
 * Shows the user's orders in a paged list with pull-to-refresh, filtered by a row of status tabs.
 * loadOrders sends an OrderListTask for the current tab and pageIndex. A pull-to-refresh, a tab
 * change or a confirmed receipt resets pageIndex to 0, and load-more adds one. A page-0 reply
 * replaces the list, later pages append, and listGeneration drops replies that belong to a list
 * that has since been restarted. Tapping an item with action 1 opens its delivery details, and
 * action 2 asks for confirmation and then confirms receipt.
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
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.MyOrderAdapter;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.api.ConfirmReceiveTask;
import com.welrarix.heartfeel.api.OrderListTask;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

public class MyOrderActiivty extends BaseActivity {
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
    @Bind(R.id.rbtn_statusFinish)
    RadioButton rbtnStatusFinish;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.refresh_view)
    RefreshRecyclerView refreshView;


    /**
     * Created in initRecyclerView, which must run before any reply arrives because both reply
     * callbacks use it.
     */
    private MyOrderAdapter orderAdapter;
    /**
     * Zero-based page number of the next request, where 0 means reload from the top.
     */
    private int pageIndex = 0;
    /**
     * Bumped by every page-0 request; replies from an older list are ignored.
     */
    private int listGeneration = 0;
    /**
     * Id of the tab whose filter getOrderStatus turns into the status sent with each request.
     */
    private int checkedRadioId = R.id.rbtn_all;


    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // Both init calls come before loadOrders because the reply callbacks use refreshView and
        // orderAdapter.
        initRadioGroup();
        initRecyclerView();
        loadOrders();
    }

    /**
     * pageIndex is captured when the request is sent, so the reply is handled according to the
     * page it asked for.
     */
    private void loadOrders() {
        // Example: a list at generation 1 sends a load-more for page 1 tagged 1, then a
        // pull-to-refresh moves the generation to 2. The late page-1 reply then fails 1 != 2 and
        // is dropped instead of being appended to the new list.
        if (pageIndex == 0) listGeneration++;
        final int generation = listGeneration;
        final int page = pageIndex;
        new OrderListTask(this, new ResultCallback<List<Order>>() {
            @Override
            public void onSuccess(List<Order> result) {
                if (generation != listGeneration) return;
                // A first page replaces whatever the list showed before, even if the reply is
                // empty.
                if (page == 0) {
                    orderAdapter.clear();
                    if (result != null && result.size() > 0) {
                        orderAdapter.addAll(result);
                        // The list is scrolled to the top only when the new first page has items.
                        refreshView.getRecyclerView().scrollToPosition(0);
                    }
                    refreshView.dismissSwipeRefresh();
                } else {
                    if (result != null && result.size() > 0)
                        orderAdapter.addAll(result);
                }
                // a short page means there is nothing more to load
                if (result == null || result.size() < 20) {
                    refreshView.showNoMore();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (generation != listGeneration) return;
                ToastUtil.show(MyOrderActiivty.this, msg);
                // A failed first page empties the list, so orders from another tab are not left
                // showing. A failed later page only stops load-more.
                if (page == 0) {
                    orderAdapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else {
                    refreshView.showNoMore();
                }

            }
        }).getMyOrders( getOrderStatus(), pageIndex);
    }


    private void initRecyclerView() {
        orderAdapter=new MyOrderAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, clear and addAll redraw the list without item animations.
        refreshView.getRecyclerView().setItemAnimator(null);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        refreshView.setAdapter(orderAdapter);
        orderAdapter.setListener(new IndexedCallback<IAdapterEntity<Order>>() {
            @Override
            public void onResult(final IAdapterEntity<Order> item, int position) {
                Intent intent = new Intent();
                // Action 1 opens the details screen with the order as extra "order", action 2
                // confirms receipt, and any other action does nothing.
                switch (item.getAction()) {
                    case 1:
                        intent.setClass(MyOrderActiivty.this, ExpressDetaileActivity.class);
                        intent.putExtra("order", item.getT());
                        startActivity(intent);
                        break;
                    case 2:
                        // confirmReceive runs from onBegin, and onEnd is left empty, so only that
                        // branch has an effect.
                        new Dialog_Warning(MyOrderActiivty.this, new StartStopCallback() {
                            @Override
                            public void onBegin() {
                                confirmReceive(item.getT());
                            }

                            @Override
                            public void onEnd() {

                            }
                        }).showMessage(String.format(getString(R.string.waring), getString(R.string.receive)));
                        break;
                    default:

                        break;
                }
            }
        });
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                // Setting page 0 makes loadOrders bump listGeneration, which cancels the handling
                // of any replies still in flight.
                pageIndex = 0;
                loadOrders();
            }
        });
        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                // The increment happens before loadOrders so that the request captures the new
                // page number.
                pageIndex +=1;
                loadOrders();
            }
        });
    }

    /**
     * On success the list reloads from page 0 so the confirmed order shows its new status. On
     * error only the message is shown and the list is left as it was.
     */
    private void confirmReceive(Order item) {
        new ConfirmReceiveTask(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                ToastUtil.show(MyOrderActiivty.this, getString(R.string.confirmReceiveSuccess));
                pageIndex = 0;
                loadOrders();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(MyOrderActiivty.this, msg);
            }
        }).confirmOrder(item.getId());
    }


    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-checking the current button is ignored. A click that AppUtils.isFastClick
                // rejects is dropped and the previous button is checked again.
                if (checkedRadioId != checkedId) {
                    if (AppUtils.isFastClick()) {
                        // Re-checking the old button fires this listener again with checkedId
                        // equal to checkedRadioId, so that nested call does nothing.
                        group.check(checkedRadioId);
                        return;
                    }
                    // This must be updated before loadOrders, because getOrderStatus reads it to
                    // choose the filter.
                    checkedRadioId = checkedId;
                    pageIndex = 0;
                    loadOrders();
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
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.myOrder));
    }

    /**
     * Maps the checked tab to a status code: rbtn_noSend gives 2, rbtn_sended 3 and
     * rbtn_statusFinish 4, while rbtn_all or any other id gives 0.
     */
    private int getOrderStatus() {
        int type = 0;
        switch (checkedRadioId) {
            case R.id.rbtn_sended:
                type = 3;
                break;
            case R.id.rbtn_statusFinish:
                type = 4;
                break;
            case R.id.rbtn_noSend:
                type = 2;
                break;

        }
        return type;
    }
}
