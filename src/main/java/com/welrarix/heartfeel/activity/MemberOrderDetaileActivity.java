/*
 * Shows one order that the list screen passes in as the "order" extra: its time, amount, serial,
 * status label, products, recipient and, for some statuses, courier details. The status string
 * decides which sections appear. Status "2" shows the send section, whose button forwards the same
 * order to SendGoodsActivity, and "3" or "4" show the courier section. A send-goods broadcast
 * hides the send section and sets the status to the sent label without reloading the order.
 * onCreate must read the extra before initViews, which uses order right away.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.LowerProductAdapter;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.ArrayList;
import java.util.List;

public class MemberOrderDetaileActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.tv_orderTime)
    BaseTextView tvOrderTime;
    @Bind(R.id.tv_orderAmount)
    BaseTextView tvOrderAmount;
    @Bind(R.id.tv_oderId)
    BaseTextView tvOderId;
    @Bind(R.id.tv_orderStatus)
    BaseTextView tvOrderStatus;
    @Bind(R.id.rv_orders)
    RecyclerView rvOrders;
    @Bind(R.id.tv_phone)
    BaseTextView tv_phone;
    @Bind(R.id.tv_receiveName)
    BaseTextView tv_receiveName;
    @Bind(R.id.tv_address)
    BaseTextView tv_address;
    @Bind(R.id.tv_express)
    BaseTextView tv_express;
    @Bind(R.id.tv_waybillId)
    BaseTextView tv_waybillId;
    @Bind(R.id.layout_express)
    LinearLayout layout_express;
    @Bind(R.id.layout_send)
    LinearLayout layoutSend;
    /**
     * Set once from the intent extra in onCreate; initViews and the send click assume it is
     * non-null.
     */
    private Order order;
    private List<Product> products = new ArrayList<>();

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_order_detaile);
        ButterKnife.bind(this);

        order = (Order) getIntent().getSerializableExtra("order");

        initViews();
    }

    private void initViews() {
        // The check is an exact string comparison, so only the value "2" shows the send section
        // and every other value hides it.
        if ("2".equals(order.getStatus())) {
            layoutSend.setVisibility(View.VISIBLE);
        } else {
            layoutSend.setVisibility(View.GONE);
        }

        tvOrderTime.setText(order.getCreatetime());
        tvOrderAmount.setText(order.getTotal());
        tvOderId.setText(order.getSn());
        tvOrderStatus.setText(getStatusText(order.getStatus()));

        List<Product> products = order.getGoods();
        LowerProductAdapter adapter = new LowerProductAdapter(this, products);
        rvOrders.setLayoutManager(new LinearLayoutManager(this));
        rvOrders.setHasFixedSize(true);
        // With nested scrolling disabled, this list does not scroll on its own inside the page.
        rvOrders.setNestedScrollingEnabled(false);
        rvOrders.setAdapter(adapter);

        tv_receiveName.setText(order.getName());
        tv_phone.setText(order.getPhone());
        // Region path and street address are joined with a slash; for example, namepath "A/B" and
        // address "C" give "A/B/C".
        tv_address.setText(order.getNamepath() + "/" + order.getAddress());
        // Courier fields appear only for statuses "3" and "4"; any other value, including an
        // unknown one, hides the section.
        if ("3".equals(order.getStatus()) || "4".equals(order.getStatus())) {
            layout_express.setVisibility(View.VISIBLE);
            tv_express.setText(order.getLogisticscom());
            tv_waybillId.setText(order.getLogistics());
        } else {
            layout_express.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.iv_nav_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_send:
                // Passes the same Order object on. After shipping, the broadcast handled below
                // updates this screen instead of reloading it.
                Intent intent = new Intent(MemberOrderDetaileActivity.this, SendGoodsActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // The update is local only: order still holds its old status and fields, and nothing is
        // fetched again.
        if ("RECEIVER_SENDGOODS".equals(action)) {
            Logger.d(" ========= " + action);
            layoutSend.setVisibility(View.GONE);
            tvOrderStatus.setText(getString(R.string.sended));
        }
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.memberOrderDetaile));
    }

    /**
     * Maps the status code to its label. Code 0 and any unlisted code give an empty string.
     * Non-numeric input depends on what AppUtils.toInt returns.
     */
    private String getStatusText(String status) {
        String text = "";
        // AppUtils.toInt converts the string code for the switch; for example, "3" selects case 3.
        switch (AppUtils.toInt(status)) {
            case 0:
                text = "";
                break;
            case 1:
                text = "待支付";
                break;
            case 2:
                text = "待发货";
                break;
            case 3:
                text = "待收货";
                break;
            case 4:
                text = "已完成";
                break;
            case 5:
                text = "已取消";
                break;
            case 6:
                text = "已驳回";
                break;
            default:
                break;
        }
        return text;
    }
}
