/*
 * Shows one lower-level agent and that agent's stock. It reads an Agen from the intent extra
 * "agent" and requests its details from NextAgentApi by the agent's id alone. On success it fills
 * the agent's name, account, level, id card and phone and lists products; on error it shows a
 * toast of the message. Unlike the applied-detail screen, it shows no order data.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.LowerProductAdapter;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.AgentCheckDetail;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.NextAgentApi;
import com.welrarix.heartfeel.view.BaseTextView;

public class LowerAgentDetaileActivity extends BaseActivity {


    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    /**
     * Set only from the intent in onCreate. It is used just to supply the id for the request.
     */
    private Agen agent;
    @Bind(R.id.tv_agentName)
    BaseTextView tvAgentName;
    @Bind(R.id.tv_account)
    BaseTextView tvAccount;
    @Bind(R.id.tv_agentLevel)
    BaseTextView tvAgentLevel;
    @Bind(R.id.tv_identityId)
    BaseTextView tvIdentityId;
    @Bind(R.id.tv_tel)
    BaseTextView tvTel;
    @Bind(R.id.rv_lowerProduct)
    RecyclerView rvLowerProduct;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_detaile);
        // Binding has to come before loadDetail because the success callback writes into the bound
        // views.
        ButterKnife.bind(this);
        // Requires a serializable Agen under "agent". If it is absent, agent is null and
        // agent.getId() in loadDetail throws.
        agent = (Agen) getIntent().getSerializableExtra("agent");
        loadDetail();
    }

    private void loadDetail() {
        new NextAgentApi(this, new ResultCallback<AgentCheckDetail>() {
            @Override
            public void onSuccess(AgentCheckDetail entity) {
                // Agent info and the product list use separate views, so either can be bound
                // first.
                bindAgentInfo(entity);
                bindProductList(entity);
            }

            @Override
            public void onError(int erroCode, String message) {
                ToastUtil.show(LowerAgentDetaileActivity.this, message);
            }
        }).loadNextAgent(agent.getId());
    }

    private void bindAgentInfo(AgentCheckDetail entity) {
        // Reads the agent from the response, not the intent's copy, which this local shadows. When
        // it is null, the text views are left unchanged.
        Agen agent = entity.getAgen();
        if (agent != null) {
            tvAgentName.setText(agent.getName());
            tvAccount.setText(agent.getAccount());
            tvAgentLevel.setText(agent.getLevelname());
            tvIdentityId.setText(agent.getIdcard());
            tvTel.setText(agent.getPhone());
        }
    }

    private void bindProductList(AgentCheckDetail entity) {

        // The rows come from the response's stock list rather than the detail list used by the
        // applied-detail screen. Both screens share the same adapter class.
        LowerProductAdapter adapter = new LowerProductAdapter(this, entity.getAgenstock());
        rvLowerProduct.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is disabled so the list does not coordinate scroll gestures with a
        // scrolling parent.
        rvLowerProduct.setNestedScrollingEnabled(false);
        rvLowerProduct.setAdapter(adapter);
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        // The title is a single string resource, with no suffix added.
        tvNavTitle.setText(getString(R.string.agentDetaile));
    }
}
