/*
 * Shows one lower agent's pending review, with its personal details, its order and two product
 * lists, and lets the viewer approve it. Loading runs as a chain: onCreate reads the agent from
 * the intent, the viewer's own agent info is fetched next, and only then is the check detail
 * fetched, because the approve button's visibility compares the two levels. A successful detail
 * load also stores the view id that the approve request sends. Approving goes through a warning
 * dialog, then broadcasts a refresh, returns RESULT_OK and closes.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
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
import com.welrarix.heartfeel.adapter.LowerProductAdapter;
import com.welrarix.heartfeel.adapter.ProductAdapter;
import com.welrarix.heartfeel.api.AgentInfoApi;
import com.welrarix.heartfeel.api.AgentOrderDetailApi2;
import com.welrarix.heartfeel.api.AuditAgentReviewApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.AgentCheckDetail;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;

public class LowerAgentNoApplyDetaileActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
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
    @Bind(R.id.tv_amount)
    BaseTextView tvAmount;
    @Bind(R.id.tv_oderId)
    BaseTextView tvOderId;
    @Bind(R.id.tv_agentStatus)
    BaseTextView tvAgentStatus;
    @Bind(R.id.tv_checkPass)
    BaseTextView tvCheckPass;
    @Bind(R.id.rv_lowerProduct)
    RecyclerView rvLowerProduct;
    @Bind(R.id.rv_product)
    RecyclerView rvProduct;
    /**
     * The agent under review, taken from the intent extra "agent"; its id, order id and agent id
     * select which check detail is loaded.
     */
    private Agen agent;
    /**
     * The agent record returned by AgentInfoApi, used only for its level in the approve-button
     * check.
     */
    private Agen detailAgent;
    /**
     * Set from the check detail on success and sent with the approve request; the approve button
     * first becomes visible in that same callback, so this is set before the button can be
     * clicked.
     */
    private String viewId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loweragent_register_apply_detaile);
        // Binding has to happen before loadAgentDetail, because the request callbacks write into
        // the bound views.
        ButterKnife.bind(this);
        agent = (Agen) getIntent().getSerializableExtra("agent");
        loadAgentDetail();
    }

    private void loadAgentDetail() {
        new AgentInfoApi(this, new ResultCallback<Agen>() {
            @Override
            public void onSuccess(Agen data) {
                detailAgent = data;
                // Chained here rather than started in parallel, so detailAgent is already set when
                // the level comparison runs.
                loadCheckDetail();
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastUtil.show(LowerAgentNoApplyDetaileActivity.this, message);
            }
        }).loadAgentInfo();
    }

    private void loadCheckDetail() {
        // Hidden until the detail arrives, so an approval cannot be submitted before viewId is
        // known.
        tvCheckPass.setVisibility(View.GONE);

        new AgentOrderDetailApi2(this, new ResultCallback<AgentCheckDetail>() {
            @Override
            public void onSuccess(AgentCheckDetail data) {
                viewId = data.getViewid();
                // Shows the button only when the reviewed agent's level number is greater than the
                // viewer's, for example levels 3 and 2 show it, while 2 and 2 or 1 and 2 hide it.
                if (AppUtils.toInt(agent.getLevel()) <= AppUtils.toInt(detailAgent.getLevel())) {
                    tvCheckPass.setVisibility(View.GONE);
                } else {
                    tvCheckPass.setVisibility(View.VISIBLE);
                }
                setupProductList(data);
                showAgentInfo(data);
                showOrderInfo(data);
                setupLowerProductList(data);
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastUtil.show(LowerAgentNoApplyDetaileActivity.this, message);
            }
        }).loadOrderDetail(agent.getId(), agent.getOrderid(), agent.getAgenid());
    }

    private void setupProductList(AgentCheckDetail data) {
        ProductAdapter productAdapter = new ProductAdapter(this, data.getAgenstock());
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // an enclosing scrolling parent.
        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setAdapter(productAdapter);
    }

    private void showOrderInfo(AgentCheckDetail data) {
        Order order = data.getOorder();
        tvTime.setText(order.getCreatetime());
        // Prefixes the yuan sign to the total, so a total of 128 shows as "¥128".
        tvAmount.setText("¥"+order.getTotal());
        tvOderId.setText(order.getSn());
        // The status text comes from the agent passed in the intent, not from the loaded detail.
        tvAgentStatus.setText(agent.getStuname());
    }

    private void showAgentInfo(AgentCheckDetail data) {
        Agen oAgent = data.getAgen();
        tvAgentName.setText(oAgent.getName());
        tvAccount.setText(oAgent.getAccount());
        tvAgentLevel.setText(oAgent.getLevelname());
        tvIdentityId.setText(oAgent.getIdcard());
        tvTel.setText(oAgent.getPhone());
    }

    private void setupLowerProductList(AgentCheckDetail data) {
        LowerProductAdapter lowerProductAdapter = new LowerProductAdapter(this, data.getDetail());
        rvLowerProduct.setLayoutManager(new LinearLayoutManager(this));
        rvLowerProduct.setNestedScrollingEnabled(false);
        rvLowerProduct.setAdapter(lowerProductAdapter);
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_checkPass})
    public void onViewClicked(View view) {
        // Both bound click targets share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_checkPass:
                // The review request is sent only when the dialog calls onBegin; onEnd does
                // nothing here, so that path leaves the review untouched.
                new Dialog_Warning(this, new StartStopCallback() {
                    @Override
                    public void onBegin() {
                        submitCheckPass();
                    }

                    @Override
                    public void onEnd() {

                    }
                }).showMessage(getString(R.string.checkWaring));
                break;
        }
    }

    private void submitCheckPass() {
        new AuditAgentReviewApi(this, new ResultCallback<Nullable>() {
            @Override
            public void onSuccess(Nullable data) {
                // On success the activity broadcasts this refresh action, sets RESULT_OK for its
                // caller, shows a fixed confirmation toast and closes; on error it stays open and
                // shows the error message.
                Intent intent = new Intent("RECEIVER_REPORTCENTER_REFRESH");
                sendBroadcast(intent);
                setResult(RESULT_OK);
                ToastUtil.show(getApplicationContext(), "通过审核");
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastUtil.show(LowerAgentNoApplyDetaileActivity.this, message);
            }
        }).auditReview(viewId);
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        // The title is built by joining two string resources.
        tvNavTitle.setText(getString(R.string.agentCheck) + getString(R.string.desc));
    }
}
