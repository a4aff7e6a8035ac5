/*
 * Shows the order-confirmation screen for a product list passed in the launching intent. It loads
 * the member's details, fills in the default delivery address, totals the prices and offers to
 * deduct points from the amount to pay. Success of the member request fills the screen through
 * showOrderInfo and only then wires the points checkbox, so member, totalPrice and
 * maxPointDeduction are set before the listener reads them. The address row fetches and caches
 * addresses for a bottom-sheet picker, and the confirm button creates the order with the chosen
 * address id and the checkbox state, then opens payment.
 */
package com.welrarix.heartfeel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.LocationBottomAdapter;
import com.welrarix.heartfeel.adapter.MemberConfirmAdapter;
import com.welrarix.heartfeel.bean.Address;
import com.welrarix.heartfeel.bean.AddressEntity;
import com.welrarix.heartfeel.bean.Member;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.CreateOrderTask;
import com.welrarix.heartfeel.api.MemberInfoRequest;
import com.welrarix.heartfeel.api.AddressListApi;
import com.welrarix.heartfeel.fragment.ShoppingCarFragment;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.BottomSheetListDialog;

import java.util.ArrayList;
import java.util.List;

public class MemberConfirmOrderActivity extends BaseActivity {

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
    @Bind(R.id.tv_checkPoint)
    BaseTextView tvCheckPoint;
    @Bind(R.id.cb_checkPoint)
    CheckBox cbCheckPoint;
    @Bind(R.id.layout_checkPoint)
    LinearLayout layoutCheckPoint;
    @Bind(R.id.tv_amount)
    BaseTextView tvAmount;
    @Bind(R.id.tv_pointDeduction)
    BaseTextView tvPointDeduction;
    @Bind(R.id.layout_point)
    LinearLayout layoutPoint;
    @Bind(R.id.tv_payTotal)
    BaseTextView tvPayTotal;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.tv_normal)
    BaseTextView tv_normal;

    /**
     * Null until the address row is first tapped and the fetch succeeds; once the cached list is
     * non-empty, later taps skip the fetch.
     */
    private List<Address> addressList;
    private List<Product> commodityList = new ArrayList<>();
    /**
     * Sum of price times quantity, set in showOrderInfo; the checkbox listener computes the
     * deducted pay total from it.
     */
    private double totalPrice;
    /**
     * Starts at 0 and is only added to in showOrderInfo, where each product's deductible amount
     * times its quantity accumulates.
     */
    private double maxPointDeduction = 0;
    /**
     * Taken from the member's default address, then replaced by any address picked in the sheet;
     * confirming is refused while it is null or empty.
     */
    private String addressId;
    /**
     * Null until the member request succeeds; the checkbox listener reads it and is bound only
     * after it is set.
     */
    private Member member;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_confirm_order);
        ButterKnife.bind(this);
        // Replaces the initial empty list with the serialized product list from the intent.
        commodityList = (List<Product>) getIntent().getSerializableExtra("commodity_list");
        // The screen stays unfilled until this asynchronous request returns.
        loadMemberInfo();
    }

    /**
     * 加载会员基本信息
     */
    private void loadMemberInfo() {
        new MemberInfoRequest(this, new ResultCallback<Member>() {
            @Override
            public void onSuccess(Member data) {
                member = data;
                // showOrderInfo runs before the listener is bound, so totalPrice and
                // maxPointDeduction already hold values when the listener first computes a
                // deduction.
                showOrderInfo();
                bindCheckPointListener();
                //判断可用积分是否为0，大于0默认勾选
                if (AppUtils.toDouble(data.getIntegral()) > 0) {
                    cbCheckPoint.setChecked(true);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(MemberConfirmOrderActivity.this,msg);
            }
        }).getUserInfo();
    }

    private void bindCheckPointListener(){
        cbCheckPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    layoutPoint.setVisibility(View.VISIBLE);

                    // The deduction is capped by both the order's deductible maximum and the
                    // member's points: with maxPointDeduction 10 and 8 points, min gives 8.
                    double point = Math.min(maxPointDeduction, AppUtils.toDouble(member.getIntegral()));
                    tvCheckPoint.setText(String.format(getString(R.string.pointTip),
                            member.getIntegral(), point+"", point+""));
                    tvPointDeduction.setText("-" + point);

                    double totalMoney = AppUtils.subtract(totalPrice,point);
                    tvPayTotal.setText("¥"+AppUtils.format(totalMoney));
                }else{
                    // Unchecking hides the deduction row and restores the pay total to the
                    // undiscounted totalPrice; tvAmount keeps the undiscounted amount in both
                    // cases.
                    layoutPoint.setVisibility(View.GONE);
                    tvPayTotal.setText("¥"+AppUtils.format(totalPrice));
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showOrderInfo() {
        tvName.setText(member.getReceivename());
        tvPhone.setText(member.getPhone());
        // When both parts are empty strings the result is just "/" (length 1), which is blanked so
        // no lone separator shows.
        String address = member.getName_path() + "/" + member.getAddress();
        if(address.length() == 1){
            address = "";
        }
        tvAddress.setText(address);
        addressId = member.getAddressid();

        // Adds each product's deductible amount times its quantity to maxPointDeduction, starting
        // from its initial 0.
        for (int i = 0; i < commodityList.size(); i++) {
            Product product = commodityList.get(i);
            maxPointDeduction += AppUtils.multiply(product.getDeductible(), product.getNum()+"");
        }

        // Same capped amount the checkbox listener computes, shown in the tip before the box is
        // ever changed.
        double point = Math.min(maxPointDeduction,AppUtils.toDouble(member.getIntegral()));
        tvCheckPoint.setText(String.format(getString(R.string.pointTip),
                member.getIntegral(), point+"", point+""));

        // The amount and the pay total both start at the undiscounted sum; the pay total changes
        // only when the box is checked.
        totalPrice = calculateTotalPrice();
        tvAmount.setText("¥"+ AppUtils.format(totalPrice));
        tvPayTotal.setText("¥"+AppUtils.format(totalPrice));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        MemberConfirmAdapter adapter = new MemberConfirmAdapter(this, commodityList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 计算商品原金额
     */
    private double calculateTotalPrice() {
        // Example: prices 12.5 with quantity 2 and 10 with quantity 1 give 25 + 10 = 35.
        double totalMoney = 0;
        for (int i = 0; i < commodityList.size(); i++) {
            Product product = commodityList.get(i);
            double money = AppUtils.toDouble(product.getPrice()) * product.getNum();
            totalMoney = totalMoney + money;
        }
        return totalMoney;
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {

    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.confirmOrder));
    }

    /**
     * 动态展示地址选择器
     */
    private void showAddressPicker() {
        // Lists the cached addresses; both callers reach here only when addressList is non-empty.
        final BottomSheetListDialog dialog = new BottomSheetListDialog(this);
        LocationBottomAdapter adapter = new LocationBottomAdapter(this, addressList);
        dialog.setAdapter(adapter);
        dialog.show(new IndexedCallback<Address>() {
            @Override
            public void onResult(Address address, int index) {
                tvAddress.setText(address.getName_path() + "/" + address.getAddress());
                addressId = address.getId();
                tvName.setText(address.getName());
                tvPhone.setText(address.getPhone());
                if ("1".equals(address.getIsdefault())) {
                    tv_normal.setVisibility(View.VISIBLE);
                } else {
                    tv_normal.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.layout_chooseLoaction, R.id.tv_ok, R.id.iv_nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_chooseLoaction:
                //选择收货地址
                if(addressList == null || addressList.size() == 0){
                    new AddressListApi(this, new ResultCallback<AddressEntity>() {
                        @Override
                        public void onSuccess(AddressEntity data) {
                            addressList = data.getAddress_list();
                            if(addressList == null || addressList.size() == 0){
                                //跳转到新增收货地址界面
                                Intent intent = new Intent(MemberConfirmOrderActivity.this,
                                        AddOrUpdataAddressActivity.class);
                                startActivity(intent);
                            }else{
                                showAddressPicker();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ToastUtil.show(MemberConfirmOrderActivity.this,msg);
                        }
                    }).fetchAddresses();
                }else{
                    showAddressPicker();
                }
                break;
            case R.id.tv_ok:
                // TextUtils.isEmpty covers both a null and an empty id, so no order request is
                // sent without an address.
                if(TextUtils.isEmpty(addressId)){
                    ToastUtil.show(this,getString(R.string.pleaseChooseAddress));
                    return;
                }
                //生成订单
                new CreateOrderTask(this, new ResultCallback<Order>() {
                    @Override
                    public void onSuccess(Order order) {
                        String className = getIntent().getStringExtra("className");
                        // Only when the className extra names the shopping cart fragment are the
                        // saved cart entries cleared and the cart broadcast sent.
                        if (ShoppingCarFragment.class.getName().equals(className)) {
                            PrefsUtils.clear(MemberConfirmOrderActivity.this, "shoppingcar");
                            Intent intent = new Intent("RECEIVER_SHOPPINGCAR");
                            sendBroadcast(intent);
                        }
                        //跳转到支付结算界面
                        Intent intent = new Intent(MemberConfirmOrderActivity.this, PaySettleActivity.class);
                        intent.putExtra("order",order);
                        startActivity(intent);
                        // Finishing removes this screen once the order exists, so going back from
                        // payment does not return here.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(MemberConfirmOrderActivity.this,msg);
                    }
                }).createOrder(addressId,cbCheckPoint.isChecked(),commodityList);
                break;
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }
}
