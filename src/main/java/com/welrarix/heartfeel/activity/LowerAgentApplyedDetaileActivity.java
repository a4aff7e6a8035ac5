/*
 * Shows the review detail of one applying lower-level agent. It reads an Agen from the intent
 * extra "agent" and asks AgentOrderDetailApi2 for the detail using that agent's id, order id and
 * agen id. On success it fills the agent fields, the order fields and a product list; on error it
 * toasts the message. Views are bound before the request starts because the success callback
 * writes straight into them.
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
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.AgentOrderDetailApi2;
import com.welrarix.heartfeel.view.BaseTextView;

public class LowerAgentApplyedDetaileActivity extends BaseActivity {


    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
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
    @Bind(R.id.tv_time)
    BaseTextView tvTime;
    @Bind(R.id.rv_lowerProduct)
    RecyclerView rvLowerProduct;
    @Bind(R.id.tv_amount)
    BaseTextView tvAmount;
    @Bind(R.id.tv_oderId)
    BaseTextView tvOderId;
    @Bind(R.id.tv_agentStatus)
    BaseTextView tvAgentStatus;
    /**
     * Holds the Agen passed in by the caller. It supplies the request ids and the status text,
     * whereas the other fields come from the loaded AgentCheckDetail.
     */
    private Agen agent;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loweragent_apply_detaile);
        // Must run before loadDetail so that every bound view is non-null when the callback fires.
        ButterKnife.bind(this);
        // The caller has to put a serializable Agen under "agent". Otherwise agent stays null and
        // loadDetail fails on agent.getId().
        agent = (Agen) getIntent().getSerializableExtra("agent");
        loadDetail();
    }

    private void loadDetail() {
        // The callback is an anonymous inner class, so it keeps a reference to this activity while
        // the request runs.
        new AgentOrderDetailApi2(this, new ResultCallback<AgentCheckDetail>() {
            @Override
            public void onSuccess(AgentCheckDetail entity) {
                // Each of the three binders writes to its own views, so their order does not
                // affect the result.
                bindAgentInfo(entity);
                bindOrderInfo(entity);
                bindProductList(entity);
            }

            @Override
            public void onError(int erroCode, String message) {
                ToastUtil.show(LowerAgentApplyedDetaileActivity.this, message);
            }
        }).loadOrderDetail(agent.getId(), agent.getOrderid(), agent.getAgenid());
    }

    private void bindOrderInfo(AgentCheckDetail entity) {
        Order order = entity.getOorder();
        tvTime.setText(order.getCreatetime());
        // The amount is the total concatenated after a yuan sign. For example, a total of 128.5
        // shows as "¥128.5".
        tvAmount.setText("¥" + order.getTotal());
        tvOderId.setText(order.getSn());
        // The status comes from the agent passed in the intent, not from the loaded entity.
        tvAgentStatus.setText(agent.getStuname());

    }

    private void bindAgentInfo(AgentCheckDetail entity) {

        // This local shadows the field and reads the agent inside the response. If the response
        // has none, the five views keep whatever text the layout gave them.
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

        // The rows come from the response's detail list. Here a new adapter and layout manager are
        // created on each successful load.
        LowerProductAdapter adapter = new LowerProductAdapter(this, entity.getDetail());
        rvLowerProduct.setLayoutManager(new LinearLayoutManager(this));
        // This turns off nested scrolling, so the RecyclerView does not coordinate scroll gestures
        // with a scrolling parent.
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
        // The title is two string resources joined with nothing between them.
        tvNavTitle.setText(getString(R.string.agentCheck) + getString(R.string.desc));
    }
}
