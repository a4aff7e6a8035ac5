/*
 * Lists the agents below the current agent in a pull-to-refresh list. Loading happens in two
 * steps, in order: loadAgent fetches the current agent and stores it, and only its success
 * callback calls loadLowerAgents. loadLowerAgents needs that agent's relation value to request the
 * list. Pulling to refresh reruns both steps, and tapping a row opens LowerAgentDetaileActivity
 * for that agent.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.LowerAgentsAdapter;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.api.LowerAgentsRequest;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.AgentInfoApi;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

public class LowerAgentActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.refresh_view)
    RefreshRecyclerView refreshLayout;
    private LowerAgentsAdapter adapter;
    private Agen agent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lower_agent);
        ButterKnife.bind(this);

        // The adapter must exist before loading starts, because the list callbacks clear and fill
        // it.
        initRecyclerView();
        loadAgent();
    }

    private void loadAgent() {

        AgentInfoApi agentInfoApi = new AgentInfoApi(this, new ResultCallback<Agen>() {
            @Override
            public void onSuccess(Agen agen) {
                // Stored before the list request because loadLowerAgents reads
                // agent.getRelation(), which would fail on a null agent.
                LowerAgentActivity.this.agent = agen;
                loadLowerAgents();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(LowerAgentActivity.this, message);
                // On failure the list step never runs, so the refresh spinner has to be stopped
                // here. The rows already shown are kept.
                refreshLayout.dismissSwipeRefresh();
            }
        });
        agentInfoApi.loadAgentInfo();
    }

    private void loadLowerAgents() {
        LowerAgentsRequest lowerAgentsRequest = new LowerAgentsRequest(this, new ResultCallback<List<Agen>>() {
            /**
             * 成功返回数据
             */
            @Override
            public void onSuccess(List<Agen> agens) {
                refreshLayout.dismissSwipeRefresh();

                // A null list keeps the current rows. A non-null list, even an empty one, replaces
                // all of them.
                if (agens != null) {
                    adapter.clear();
                    adapter.addAll(agens);
                }
            }

            /**
             * 错误返回提示
             */
            @Override
            public void onError(int code, String error) {
                ToastUtil.show(LowerAgentActivity.this, error);
                // On error the list is emptied rather than left showing stale rows.
                adapter.clear();
                refreshLayout.dismissSwipeRefresh();
            }
        });
        //获取下级代理列表
        lowerAgentsRequest.getAgents(agent.getRelation());
    }


    /**
     * 初始化界面列表
     */
    private void initRecyclerView() {
        adapter = new LowerAgentsAdapter(this);
        refreshLayout.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.getRecyclerView().setHasFixedSize(true);
        // Load-more is off, so the whole list comes from a single request.
        refreshLayout.setLoadMoreAble(false);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        refreshLayout.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                // A refresh also refetches the current agent, so a changed relation value is
                // picked up before the list is requested.
                loadAgent();
            }
        });
        adapter.setListener(new IndexedCallback<Agen>() {

            @Override
            public void onResult(Agen entity, int position) {
                Logger.d("================");
                Intent intent = new Intent(LowerAgentActivity.this, LowerAgentDetaileActivity.class);
                // The Agen entity goes into the extras as is, so it travels as a serialized copy,
                // not a shared object.
                intent.putExtra("agent", entity);
                startActivity(intent);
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
        tvNavTitle.setText(getString(R.string.lowerAgent));
    }
}
