/*
 * Shows one agent order fetched from the server and lets the user approve it or confirm it as
 * done, depending on which screen opened it. onCreate reads the order id and the opener's class
 * name from the intent and requests the detail; the callback stores the result in
 * agentCheckDetail, and showDetail fills the header, the agent block and the product list. Both
 * action buttons read agentCheckDetail, so they do nothing until a load has succeeded, and each
 * asks for confirmation in a warning dialog before calling its API. On success the button's
 * container is hidden, RESULT_OK is set and a refresh broadcast is sent.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.LowerProductAdapter;
import com.welrarix.heartfeel.api.AgentOrderAuditApi;
import com.welrarix.heartfeel.api.AgentOrderConfirmApi;
import com.welrarix.heartfeel.api.AgentOrderDetailApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.AgentCheckDetail;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;

import java.util.List;

public class ReportDetaileActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_time)
    BaseTextView tvTime;
    @Bind(R.id.tv_amount)
    BaseTextView tvAmount;
    @Bind(R.id.tv_id)
    BaseTextView tvId;
    @Bind(R.id.tv_status)
    BaseTextView tvStatus;
    @Bind(R.id.tv_agentName)
    BaseTextView tvAgentName;
    @Bind(R.id.tv_account)
    BaseTextView tvAccount;
    @Bind(R.id.tv_level)
    BaseTextView tvLevel;
    @Bind(R.id.rv_product)
    RecyclerView rvProduct;
    @Bind(R.id.layout_statueCheck)
    LinearLayout layoutStatueCheck;
    @Bind(R.id.layout_okDone)
    LinearLayout layout_okDone;
    /**
     * Order id from the "order_id" extra; it is passed unchanged to the detail request and is null
     * if the opener did not supply it.
     */
    private String orderId;
    /**
     * Last successfully loaded detail; it stays null until the load succeeds and is the only state
     * the action buttons read.
     */
    private AgentCheckDetail agentCheckDetail;
    /**
     * Fully qualified name of the opening activity from the "className" extra; it selects the
     * request flag, which agent fields are shown and which buttons are offered.
     */
    private String sourceClassName;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detaile);
        ButterKnife.bind(this);
        // Both extras must be read before loading, since loadReportDetail uses them.
        orderId = getIntent().getStringExtra("order_id");
        sourceClassName = getIntent().getStringExtra("className");
        loadReportDetail();
    }

    private void loadReportDetail() {
        // The callback runs after the request returns; an error only shows the message, leaving
        // the fields and list empty.
        AgentOrderDetailApi api = new AgentOrderDetailApi(this, new ResultCallback<AgentCheckDetail>() {
            @Override
            public void onSuccess(AgentCheckDetail result) {
                agentCheckDetail = result;
                showDetail();
            }

            @Override
            public void onError(int msgCode, String msg) {
                ToastUtil.show(ReportDetaileActivity.this,msg);
            }
        });
        // isCenter is 1 only when opened from ReportManagerActivity; MyReportActivity, any other
        // class or a missing name all send 0.
        int isCenter;
        if(MyReportActivity.class.getName().equals(sourceClassName))
        isCenter = 0;
        else
        isCenter = ReportManagerActivity.class.getName().equals(sourceClassName)?1:0;
        api.loadOrderDetail(orderId, isCenter);
    }

    private void showDetail() {
        if(agentCheckDetail != null){
            Order oorder = agentCheckDetail.getOorder();
            tvTime.setText(oorder.getCreatetime());
            // The total is prefixed with a yuan sign, so a total of 120 shows "¥120".
            tvAmount.setText("¥"+oorder.getTotal());
            tvStatus.setText(translateStatus(oorder.getStatus()));
            tvId.setText(oorder.getSn());
            Agen agent = agentCheckDetail.getAgen();
            // From MyReportActivity the agent block shows the getUpagen values, from
            // ReportManagerActivity the agent's own name, account and level; any other opener
            // leaves these views as the layout defines them.
            if(MyReportActivity.class.getName().equals(sourceClassName)){
                tvAgentName.setText(agent.getUpagenname());
                tvAccount.setText(agent.getUpagenaccount());
                tvLevel.setText(agent.getUpagenlevelname());
            }else if(ReportManagerActivity.class.getName().equals(sourceClassName)){
                tvAgentName.setText(agent.getName());
                tvAccount.setText(agent.getAccount());
                tvLevel.setText(agent.getLevelname());
            }
            //设置表
            List<Product> details = agentCheckDetail.getDetail();
            LowerProductAdapter detailAdapter = new LowerProductAdapter(this,details);
            // Nested scrolling is turned off so the list does not run its own nested scroll inside
            // an enclosing scrolling parent.
            rvProduct.setNestedScrollingEnabled(false);
            rvProduct.setLayoutManager(new LinearLayoutManager(this));
            rvProduct.setAdapter(detailAdapter);
            //判断显示按钮
                if (ReportManagerActivity.class.getName().equals(sourceClassName)){
                    if("1".equals(oorder.getStatus()))
                    layoutStatueCheck.setVisibility(View.VISIBLE);
                }
                else if ("3".equals(oorder.getStatus())) layout_okDone.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void initTitle() {
        // The back icon is made visible here; its click is routed to onViewClicked, which finishes
        // the activity.
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.desc));
    }


    @OnClick({R.id.tv_checkPass, R.id.tv_okDone, R.id.iv_nav_back})
    public void onViewClicked(View view) {
        // Both buttons call their API only from the dialog's onBegin; onEnd does nothing.
        switch (view.getId()) {
            case R.id.tv_checkPass:
                new Dialog_Warning(this, new StartStopCallback() {
                    @Override
                    public void onBegin() {
                        passReport();
                    }

                    @Override
                    public void onEnd() {

                    }
                }).showMessage(String.format(getString(R.string.waring), getString(R.string.CheckPass)));
                break;
            case R.id.tv_okDone:
                new Dialog_Warning(this, new StartStopCallback() {
                    @Override
                    public void onBegin() {
                        confirmReportDone();
                    }

                    @Override
                    public void onEnd() {

                    }
                }).showMessage(String.format(getString(R.string.waring), getString(R.string.done)));
                break;
            case R.id.iv_nav_back:
                // Going back sets no result, so the opener sees the default result.
                finish();
        }
    }

    /**
     * Does nothing while no detail or no order is loaded, and submits the loaded order's own id
     * rather than the orderId extra.
     */
    private void passReport() {
        if(agentCheckDetail != null){
            Order oorder = agentCheckDetail.getOorder();
            if(oorder != null){
                new AgentOrderAuditApi(this, new ResultCallback<Nullable>() {
                    @Override
                    public void onSuccess(Nullable result) {
                        // Hiding the buttons after success keeps the same order from being
                        // approved twice; on error they stay visible for a retry.
                        layoutStatueCheck.setVisibility(View.GONE);
                        setResult(RESULT_OK);
                        // The action string must match whatever receiver listens for this refresh.
                        Intent intent = new Intent("RECEIVER_REPORTCENTER_REFRESH");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onError(int msgCode, String msg) {
                        ToastUtil.show(ReportDetaileActivity.this,msg);
                    }
                }).auditOrder(oorder.getId());
            }
        }
    }

    /**
     * Mirrors passReport for the done action, with an added success toast; the same null guards
     * apply.
     */
    private void confirmReportDone() {
        if( agentCheckDetail != null){
            Order oorder = agentCheckDetail.getOorder();
            if(oorder != null){
                new AgentOrderConfirmApi(this, new ResultCallback<Nullable>() {
                    @Override
                    public void onSuccess(Nullable result) {
                        ToastUtil.show(ReportDetaileActivity.this,getString(R.string.confirmSuccess));
                        layout_okDone.setVisibility(View.GONE);
                        setResult(RESULT_OK);
                        Intent intent = new Intent("RECEIVER_REPORTCENTER_REFRESH");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onError(int msgCode, String msg) {
                        ToastUtil.show(ReportDetaileActivity.this,msg);
                    }
                }).confirmOrder(oorder.getId());
            }
        }
    }


    /**
     * The status string is converted with AppUtils.toInt; codes 1 to 5 map to fixed labels, and
     * any other value returns an empty string, so status "3" takes case 3 and status "9" shows
     * nothing.
     */
    private String translateStatus(String status) {
        String result = "";
        switch (AppUtils.toInt(status)) {
            case 1:
                result = "待审核";
                break;
            case 2:
                result = "已驳回";
                break;
            case 3:
                result = "已审核";
                break;
            case 4:
                result = "已完成";
                break;
            case 5:
                result = "已取消";
                break;
        }
        return result;
    }
}
