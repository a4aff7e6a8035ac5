/*
 * Lets an agent enter a purchase amount and asks AgentBuyInfoApi for the product mix that amount
 * buys. It shows that mix with a running total and submits it through AgentOrderAddApi. The first
 * request fetches the minimum amount, puts it into the input, and at once requests the mix for it.
 * products is one list shared with CommodityAdapter and submitted as is. total is rebuilt on each
 * server response and adjusted by the adapter's subtotal callbacks.
 */
package com.welrarix.heartfeel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.CommodityAdapter;
import com.welrarix.heartfeel.api.AgentBuyInfoApi;
import com.welrarix.heartfeel.api.AgentOrderAddApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.BuyInfo;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.CashEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 进货流程
 * 1.从接口获取最低进货额
 * 2.按输入金额重新计算进货商品列表
 * 3.计算结束后提交所有商品的信息
 */

public class DoReportActivity extends BaseActivity {
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.et_money)
    CashEditText etMoney;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_total)
    BaseTextView tvTotal;
    @Bind(R.id.tv_moneyTip)
    BaseTextView tvMoneyTip;

    /**
     * A yuan sign and two decimals, e.g. 1234.5 is shown as "￥1234.50".
     */
    private String moneyFormat = "￥%1$.2f";
    private double total = 0.00;
    /**
     * Stays 0 until buy info arrives, so before then any positive amount passes the minimum check.
     */
    private double minMoney = 0.00;
    private CommodityAdapter adapter;
    /**
     * The same instance is given to the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<Product> products = new ArrayList<>();

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_report);
        ButterKnife.bind(this);

        loadBuyInfo();
        initRecyclerView();
    }

    private void loadBuyInfo() {
        new AgentBuyInfoApi(this, new ResultCallback<BuyInfo>() {
            @Override
            public void onSuccess(final BuyInfo data) {
                // The minimum is parsed once for comparisons. The raw string fills the tip and the
                // input, and is also sent as the first amount, so the first list shown is the mix
                // for the minimum.
                minMoney = AppUtils.toDouble(data.getMinmoney());
                tvMoneyTip.setText(String.format(getString(R.string.moneyTip), data.getMinmoney()));
                etMoney.setText(data.getMinmoney());
                refreshTotal(data.getMinmoney());
            }

            @Override
            public void onError(int responseCode, String error) {
                ToastUtil.show(DoReportActivity.this,error);
            }
        }).loadBuyInfo(null);
    }

    // 商品数量变化时累加小计到总额
    private class SubtotalUpdater implements IndexedCallback<Double> {

        /**
         * Whatever value the adapter reports is added to the running total, e.g. total 100.00 and
         * result 25.5 display "￥125.50". String.format uses the device's default locale, which is
         * why the lint warning is suppressed.
         */
        @SuppressLint("DefaultLocale")
        @Override
        public void onResult(Double result, int index) {
            total = AppUtils.add(total, result);
            tvTotal.setText(String.format(moneyFormat, total));
        }
    }

    private void initRecyclerView() {
        adapter = new CommodityAdapter(DoReportActivity.this, products);
        recyclerView.setLayoutManager(new LinearLayoutManager(DoReportActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setPriceListener(new SubtotalUpdater());
    }

    @SuppressLint("DefaultLocale")
    @OnClick({R.id.iv_nav_back, R.id.tv_calc, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            // Checks run in order: empty, not positive, below the minimum, above 10,000,000. For
            // example, with a minimum of 500, "0" gets moneyError and "300" gets minMoneyError.
            case R.id.tv_calc:
                String money = etMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.show(this,getString(R.string.hintMoney));
                    return;
                }

                double value = AppUtils.toDouble(money);
                if(value<=0){
                    ToastUtil.show(this,getString(R.string.moneyError));
                    return;
                }

                if (value < minMoney) {
                    String str = getString(R.string.minMoneyError);
                    ToastUtil.show(this, str);
                    return;
                }

                if ( value> 10000000) {
                    String str = getString(R.string.maxMoneyError);
                    ToastUtil.show(this, str);
                    return;
                }

                // The root view is used to detect whether the keyboard is up; it is hidden only in
                // that case.
                View decorView = tvTotal.getRootView();
                if (AppUtils.isKeyboardShown(decorView)) {
                    AppUtils.hideSoftInput(this);
                }

                // The parsed double is turned back into a string, so an input of "500" is sent as
                // "500.0".
                refreshTotal(""+value);
                break;
            case R.id.tv_ok:
                // Confirming needs a calculated list whose quantities add up to more than zero. If
                // every num is 0, numError is shown.
                if (products.isEmpty()) {
                    ToastUtil.show(this,getString(R.string.calcHint));
                    return;
                }

                int num = 0;
                for (int i = 0; i < products.size(); i++) {
                    Product product = products.get(i);
                    num += product.getNum();
                }

                if (num <= 0) {
                    ToastUtil.show(this, getString(R.string.numError));
                    return;
                }

                submitReport();
                break;
        }
    }

    /**
     * Sends the amount, replaces the shared list with the server's products, and rebuilds total
     * from scratch instead of adding to it.
     */
    private void refreshTotal(String result) {
        new AgentBuyInfoApi(this, new ResultCallback<BuyInfo>() {
            @Override
            public void onSuccess(BuyInfo data) {
                products.clear();
                total = 0;

                if (data.getProducts() != null) {
                    products.addAll(data.getProducts());
                    adapter.notifyDataSetChanged();

                    for (int i = 0; i < products.size(); i++) {
                        Product product = products.get(i);
                        int num = product.getNum();
                        // Plain double arithmetic here, e.g. myprice "12.50" with num 4 adds 50.0.
                        // SubtotalUpdater uses AppUtils.add instead.
                        total += AppUtils.toDouble(product.getMyprice()) * num;
                    }

                    tvTotal.setText(String.format(moneyFormat, total));
                }

            }

            @Override
            public void onError(int responseCode, String error) {
                ToastUtil.show(DoReportActivity.this,error);
            }
        }).loadBuyInfo(result);
    }

    private void submitReport() {
        // The success payload is ignored: a toast is shown and the screen closes. The shared list
        // is submitted as it stands when the request is sent.
        new AgentOrderAddApi(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable data) {
                ToastUtil.show(DoReportActivity.this,getString(R.string.reportSuccess));
                DoReportActivity.this.finish();
            }

            @Override
            public void onError(int responseCode, String error) {
                ToastUtil.show(DoReportActivity.this,error);
            }
        }).addOrder(products);
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.report));
    }


}
