/*
 * Shows the order-centre screen: after inflating and binding its layout, it fetches per-status
 * order totals through OrderStatisticsTask and draws them as badges, and its click targets open
 * order screens. The count load runs on creation, on a pull-to-refresh, and when a
 * RECEIVER_ORDERCENTER_REFRESH broadcast arrives. On that load, the success and error callbacks
 * both stop the refresh spinner. Every bound view is null until ButterKnife.bind in onCreateView,
 * so initRefresh and loadStatistics must stay after that call.
 */
package com.welrarix.heartfeel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.activity.CreateOrderActivity;
import com.welrarix.heartfeel.activity.MyOrderActiivty;
import com.welrarix.heartfeel.activity.OrderFlowRecordActivity;
import com.welrarix.heartfeel.activity.OrderManagerActivity;
import com.welrarix.heartfeel.api.OrderStatisticsTask;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Statistics;
import com.welrarix.heartfeel.bean.StatisticsEntity;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

/**
 * 订单中心
 */

public class AgentsOrderFragment extends BaseFragment {


    /**
     * Filled by ButterKnife.bind from the layout; null before onCreateView binds them and after
     * unbind.
     */
    @Bind(R.id.tv_nav_title)    BaseTextView tvNavTitle;
    @Bind(R.id.tv_allCount)     BaseTextView tvAllCount;
    @Bind(R.id.tv_noSendCount)  BaseTextView tvNoSendCount;
    @Bind(R.id.tv_sendedCount)  BaseTextView tvSendedCount;
    @Bind(R.id.tv_doneCount)    BaseTextView tvDCount;
    @Bind(R.id.refreshView)     SwipeRefreshLayout refreshView;


    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot inflates against container's layout params without adding
        // the view; the view is returned instead.
        View mView = inflater.inflate(R.layout.fragment_agents_order, container,false);
        ButterKnife.bind(this, mView);
        initRefresh();
        loadStatistics();
        return mView;
    }


    /**
     * Tints the spinner and makes a swipe reload the counts; the callbacks in loadStatistics turn
     * the spinner off again.
     */
    public void initRefresh(){
        refreshView.setColorSchemeResources(R.color.toolbarColor);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshView.setRefreshing(true);
                loadStatistics();
            }
        });
    }


    /**
     * Asks the server for order totals grouped by status and maps them onto the badges. The
     * context is cast to BaseActivity, so the host must be one or the cast throws. A null result
     * leaves the badges unchanged, while the spinner is stopped on success and on error alike.
     */
    private void loadStatistics(){
        new OrderStatisticsTask((BaseActivity) context, new ResultCallback<StatisticsEntity>() {
            @Override
            public void onSuccess(StatisticsEntity result) {
                if (refreshView.isRefreshing()){
                    refreshView.setRefreshing(false);
                }
                if (result != null){
                    // Both badges are reset to 0 first, which hides them, so a status missing from
                    // this list shows no stale count from an earlier load. For example, a list
                    // whose only entry has status "3" leaves tvNoSendCount hidden and passes that
                    // entry's converted sum to tvSendedCount.
                    updateBadge(tvNoSendCount,0);
                    updateBadge(tvSendedCount,0);
                    List<Statistics> list = result.getStatusSum();
                    for (int i = 0; i < list.size(); i++) {
                        Statistics statistics = list.get(i);
                        if ("2".equals(statistics.getStatus())){
                            updateBadge(tvNoSendCount, AppUtils.toInt(statistics.getSums()));
                        }else if ("3".equals(statistics.getStatus())){
                            updateBadge(tvSendedCount,AppUtils.toInt(statistics.getSums()));
                        }else if ("4".equals(statistics.getStatus())){

                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The server message is shown as-is, and the badges keep whatever values they had.
                ToastUtil.show(context,msg);
                if (refreshView.isRefreshing()){
                    refreshView.setRefreshing(false);
                }
            }
        }).countOrderStatus();
    }


    @Override
    public void onFirstShow() {
        tvNavTitle.setText(getString(R.string.orderCenter));
    }

    /**
     * One handler serves all seven click targets: it builds an empty Intent and picks the target
     * activity from the clicked id. The four OrderManagerActivity cases differ only in the string
     * sent as the orderstatus extra: all, noSend, sended or done.
     */
    @OnClick({R.id.layout_myOrder, R.id.layout_toOrder,
            R.id.layout_all, R.id.layout_noSend, R.id.layout_sended,R.id.layout_done,
            R.id.layout_flowRecord})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_myOrder:
                //我的订单
                intent.setClass(context, MyOrderActiivty.class);
                startActivity(intent);
                break;
            case R.id.layout_toOrder:
                // 下单
                intent.setClass(context, CreateOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_all:
                // 全部订单
                intent.setClass(context, OrderManagerActivity.class);
                intent.putExtra("orderstatus","all");
                startActivity(intent);
                break;
            case R.id.layout_noSend:
                // 待发货
                intent.setClass(context, OrderManagerActivity.class);
                intent.putExtra("orderstatus","noSend");
                startActivity(intent);
                break;
            case R.id.layout_sended:
                // 待收货
                intent.setClass(context, OrderManagerActivity.class);
                intent.putExtra("orderstatus","sended");
                startActivity(intent);
                break;
            case R.id.layout_done:
                // 已完成
                intent.setClass(context, OrderManagerActivity.class);
                intent.putExtra("orderstatus","done");
                startActivity(intent);
                break;
            case R.id.layout_flowRecord:
                //进销记录
                intent.setClass(context, OrderFlowRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // Only this action reloads the counts; any other broadcast delivered to the fragment is
        // ignored.
        if ("RECEIVER_ORDERCENTER_REFRESH".equals(action)){
            Logger.d("order ------>刷新");
            loadStatistics();
        }
    }


    /**
     * Chooses text and background by range. Counts 1 to 9 use bao_mark_1, and 10 to 99 use
     * bao_mark_10. Above 99, the text becomes "99+" on bao_mark_99. Zero or negative counts hide
     * the badge. The view is made visible first, so a badge hidden by an earlier zero reappears.
     * For example, 150 shows "99+", 42 shows "42" on bao_mark_10, and 0 shows nothing.
     */
    private void updateBadge(BaseTextView badgeView, int count){
        badgeView.setVisibility(View.VISIBLE);
        badgeView.setText(count + "");
        if (count > 0 && count < 10) {
            badgeView.setBackgroundResource(R.drawable.bao_mark_1);
        } else if (count >= 10 && count <= 99) {
            badgeView.setBackgroundResource(R.drawable.bao_mark_10);
        } else if (count > 99) {
            badgeView.setText("99+");
            badgeView.setBackgroundResource(R.drawable.bao_mark_99);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }





}
