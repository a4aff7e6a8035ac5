/*
 * Shows the report-centre screen. It fills a product list from AgentStockApi and a pending-count
 * badge from AgentOrderStatisticsApi, and its click targets open report screens. Both loads run on
 * creation, on pull-to-refresh, and on either a RECEIVER_REPORTCENTER_REFRESH or a
 * RECEIVER_REPERTORY_REFRESH broadcast. The two requests are independent, and whichever callback
 * fires first stops the refresh spinner. Views are only usable after ButterKnife.bind in
 * onCreateView, which is why initRefresh and the loads follow it.
 */
package com.welrarix.heartfeel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.activity.DoReportActivity;
import com.welrarix.heartfeel.activity.MyReportActivity;
import com.welrarix.heartfeel.activity.ReportManagerActivity;
import com.welrarix.heartfeel.adapter.ProductAdapter;
import com.welrarix.heartfeel.api.AgentOrderStatisticsApi;
import com.welrarix.heartfeel.api.AgentStockApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.bean.Statistics;
import com.welrarix.heartfeel.bean.StatisticsEntity;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

public class AgentsReportFragment extends BaseFragment{

    /**
     * Bound from the layout by ButterKnife; null before binding and after unbind.
     */
    @Bind(R.id.tv_nav_title)    BaseTextView tvNavTitle;
    @Bind(R.id.tv_allCount)     BaseTextView tvAllCount;
    @Bind(R.id.tv_waitCount)    BaseTextView tvWaitCount;
    @Bind(R.id.tv_finishCount)  BaseTextView tvFinishCount;
    @Bind(R.id.rv_product)      RecyclerView rvProduct;
    @Bind(R.id.refreshView)     SwipeRefreshLayout refreshView;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_agents_report,container,false);
        ButterKnife.bind(this,mView);
        initRefresh();
        // The two loads are issued back to back and neither waits on the other, so their results
        // can arrive in either order.
        loadProducts();
        loadWaitCount();
        return mView;
    }

    /**
     * Fetches the agent's stock products and shows them in rvProduct. A new ProductAdapter and
     * LinearLayoutManager are built on every success, replacing the old list rather than updating
     * it. A null result leaves the previous list in place.
     */
    private void loadProducts(){
        new AgentStockApi((BaseActivity) context, new ResultCallback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> result) {
                if (refreshView.isRefreshing()){
                    refreshView.setRefreshing(false);
                }
                if (result != null){
                    ProductAdapter adapter = new ProductAdapter(context, result);
                    rvProduct.setLayoutManager(new LinearLayoutManager(context));
                    rvProduct.setHasFixedSize(true);
                    rvProduct.setNestedScrollingEnabled(false);
                    rvProduct.setAdapter(adapter);
                }

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(context,msg);
                if (refreshView.isRefreshing()){
                    refreshView.setRefreshing(false);
                }
            }
        }).loadAgentStock();
    }

    /**
     * Fetches per-status totals and uses only the entry with status "1", for tvWaitCount. The
     * badge is reset to 0 before the loop, which hides it. If no status "1" entry comes back, the
     * badge stays hidden rather than keeping the last count.
     */
    private void loadWaitCount(){
        new AgentOrderStatisticsApi((BaseActivity) context, new ResultCallback<StatisticsEntity>() {
            @Override
            public void onSuccess(StatisticsEntity result) {
                if (refreshView.isRefreshing()){
                    refreshView.setRefreshing(false);
                }
                if (result != null){
                    updateBadge(tvWaitCount,0);
                    List<Statistics> list = result.getStatusSum();
                    for (int i = 0; i < list.size(); i++) {
                        Statistics statistics = list.get(i);
                        if ("1".equals(statistics.getStatus())){
                            updateBadge(tvWaitCount, AppUtils.toInt(statistics.getSums()));
                        }else if ("3".equals(statistics.getStatus())){
                        }
                    }
                }
            }
            @Override
            public void onError(int code, String msg) {
                // Each request shows its own error toast, so a refresh where both fail shows two
                // messages.
                ToastUtil.show(context,msg);
                if (refreshView.isRefreshing()){
                    refreshView.setRefreshing(false);
                }
            }
        }).loadOrderStatistics();

    }


    @Override
    public void onFirstShow() {
        tvNavTitle.setText(getString(R.string.reportCenter));
    }

    /**
     * A swipe reruns both loads. Each callback clears the spinner, so it stops when the first of
     * the two requests returns.
     */
    private void initRefresh(){
        refreshView.setColorSchemeResources(R.color.toolbarColor);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshView.setRefreshing(true);
                loadProducts();
                loadWaitCount();
            }
        });


    }



    /**
     * One handler serves all five click targets. The three ReportManagerActivity cases differ only
     * in the reportstatus extra: all, waitForCheck or finished.
     */
    @OnClick({R.id.layout_myReport, R.id.layout_toReport,
            R.id.layout_all,R.id.layout_wait, R.id.layout_done})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_myReport:
                //我的报单
                intent.setClass(context, MyReportActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_toReport:
                //去报单
                intent.setClass(context, DoReportActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_all:
                //全部报单
                intent.setClass(context, ReportManagerActivity.class);
                intent.putExtra("reportstatus","all");
                startActivity(intent);
                break;
            case R.id.layout_wait:
                //待审核
                intent.setClass(context, ReportManagerActivity.class);
                intent.putExtra("reportstatus","waitForCheck");
                startActivity(intent);
                break;
            case R.id.layout_done:
                //已完成
                intent.setClass(context, ReportManagerActivity.class);
                intent.putExtra("reportstatus", "finished");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // Either action triggers the same reload of both the product list and the wait count; any
        // other action is ignored.
        if ("RECEIVER_REPORTCENTER_REFRESH".equals(action) || "RECEIVER_REPERTORY_REFRESH".equals(action)){
            loadProducts();
            loadWaitCount();
            Logger.d("报单中心刷新。。。。。。");
        }

    }

    /**
     * Uses the same ranges as the order screen's badge. Counts 1 to 9 go on bao_mark_1 and 10 to
     * 99 on bao_mark_10. Over 99 shows "99+" on bao_mark_99, and 0 or below is hidden. For
     * example, 12 gives "12" on bao_mark_10. A later zero hides a badge that an earlier count
     * showed.
     */
    private void updateBadge(BaseTextView badgeView,int count) {
        badgeView.setText(count + "");
        badgeView.setVisibility(View.VISIBLE);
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
