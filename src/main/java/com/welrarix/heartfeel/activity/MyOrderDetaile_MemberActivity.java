/*
 * Displays one order taken from the launching intent's "order" extra: recipient, address, payment
 * method, amounts and the list of goods. onCreate binds the views and then fills them once in
 * bindOrderDetail. No request is made, so the screen shows only what the intent carried.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.MemberConfirmAdapter;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;

public class MyOrderDetaile_MemberActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_name)
    BaseTextView tvName;
    @Bind(R.id.tv_phone)
    BaseTextView tvPhone;
    @Bind(R.id.tv_address)
    BaseTextView tvAddress;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_bankName)
    BaseTextView tvBankName;
    @Bind(R.id.tv_bankId)
    BaseTextView tvBankId;
    @Bind(R.id.layout_payType)
    LinearLayout layoutPayType;
    @Bind(R.id.tv_amount)
    BaseTextView tvAmount;
    @Bind(R.id.tv_pointDeduction)
    BaseTextView tvPointDeduction;
    @Bind(R.id.layout_point)
    LinearLayout layoutPoint;
    @Bind(R.id.tv_payTotal)
    BaseTextView tvPayTotal;
    @Bind(R.id.iv_paytype)
    ImageView iv_paytype;


    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_member_order_detaile);
        ButterKnife.bind(this);
        bindOrderDetail();
    }

    private void bindOrderDetail() {
        // The intent must carry a Serializable Order under "order". Without it, order is null and
        // the getters below throw.
        Order order = (Order) getIntent().getSerializableExtra("order");
        tvName.setText(order.getName());
        tvPhone.setText(order.getPhone());
        // The address is shown as namepath, a slash, and then the street address.
        tvAddress.setText(order.getNamepath() + "/" + order.getAddress());
        // Status "1", "5" or "6" hides the payment section. For any other status, paytype "1" or
        // "2" sets the method text and icon, and any other paytype leaves them as the layout has
        // them.
        if ("1".equals(order.getStatus()) || "5".equals(order.getStatus()) || "6".equals(order.getStatus())) {
            layoutPayType.setVisibility(View.GONE);
        } else {
            layoutPayType.setVisibility(View.VISIBLE);
            if ("1".equals(order.getPaytype())) {
                tvBankName.setText("微信支付");
                iv_paytype.setImageResource(R.drawable.pay_icon_wechat);
            } else if ("2".equals(order.getPaytype())) {
                iv_paytype.setImageResource(R.drawable.pay_icon_alipay);
                tvBankName.setText("支付宝支付");
            }
        }
        tvAmount.setText(order.getTotal());
        tvPointDeduction.setText(order.getIntegral());
        //实际支付=支付总金额-积分抵扣
        tvPayTotal.setText("¥" + AppUtils.format(AppUtils.subtract(AppUtils.toDouble(order.getTotal()), AppUtils.toDouble(order.getIntegral()))));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so this list does not take scroll gestures away from its
        // parent, and setHasFixedSize tells RecyclerView that adapter changes leave its size
        // unchanged.
        recyclerView.setNestedScrollingEnabled(false);
        MemberConfirmAdapter adapter=new MemberConfirmAdapter(this,order.getGoods());
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so only that id is handled.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.orderDetaile));
    }

}
