/*
 * Runs the second step of agent registration or upgrade: it reads the chosen level from the
 * intent, fetches that level's minimum amount and pre-fills it, then loads a product list for the
 * amount with a running total. Whether the agent loaded from AgenStore has an id decides the path
 * throughout. With an id, products come from BuyInfoRequest and confirming calls UpgradeAgentApi;
 * without one, they come from AgenBuyInfoApi and confirming calls CreateRegOrderApi. The products
 * list and total are shared by the network callbacks, the adapter's price listener and the confirm
 * step.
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
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.CommodityAdapter;
import com.welrarix.heartfeel.api.UpgradeAgentApi;
import com.welrarix.heartfeel.api.CreateRegOrderApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.BuyInfoRequest;
import com.welrarix.heartfeel.api.LevelInfoApi;
import com.welrarix.heartfeel.api.AgenBuyInfoApi;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.BuyInfo;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.OnResultListener;
import com.welrarix.heartfeel.data.AgenStore;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：
 * 注册下一步
 */

public class RegisterNextActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_moneyTip)
    BaseTextView tvMoneyTip;
    @Bind(R.id.tv_agentLevel)
    BaseTextView tvAgentLevel;

    @Bind(R.id.et_money)
    BaseEditText etMoney;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_total)
    BaseTextView tvTotal;

    /**
     * Formats amounts with two decimals after the currency sign, so a total of 12.5 is shown as
     * ￥12.50.
     */
    private String moneyFormat = "￥%1$.2f";
    /**
     * Sum of price times quantity over products. It is rebuilt from zero on each product load and
     * adjusted by item amounts reported from the adapter.
     */
    private double total = 0;
    /**
     * Stays 0 until the level amount arrives, so until then the lower-bound check in the calc step
     * rejects only negative amounts.
     */
    private double minMoney = 0;

    /**
     * The same list instance is handed to CommodityAdapter, so loads change it in place and then
     * notify the adapter instead of replacing it.
     */
    private List<Product> products = new ArrayList<>();
    private String[] levelNames = new String[]{"一级", "二级", "三级", "四级", "五级", "六级"};

    private CommodityAdapter adapter;

    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next);
        ButterKnife.bind(this);

        // The agent must be loaded before initData, because the level-amount callback reads its id
        // to choose between the two load paths.
        agent = AgenStore.loadAgen(this);

        title = getString(R.string.registerNext);
        // A non-empty title extra replaces the default string, and initTitle shows whichever one
        // is kept.
        String titleTmp = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(titleTmp)) {
            title = titleTmp;
        }
        initData();
    }

    @SuppressLint("DefaultLocale")
    private void initData() {

        String agentLevel = getIntent().getStringExtra("agentLevel");

        // Only the first two characters of the extra are shown. getLevelIndex later reads them
        // back from this view, so they must match a levelNames entry to give a real level number.
        tvAgentLevel.setText(agentLevel.substring(0, 2));
        // The callbacks of this request call adapter.notifyDataSetChanged(). The adapter is created in
        // initRecyclerView, so it must exist before any response is delivered.
        loadMinMoney();
        initRecyclerView();
        tvTotal.setText(String.format(moneyFormat, 0.0f));
    }

    private Agen agent;

    /**
     * 加载等级最小充值金額
     */
    private void loadMinMoney() {

        // On success the returned amount becomes the lower bound, fills the tip text and pre-fills
        // the input. Products for that amount are then loaded at once through the same branch the
        // calc button uses.
        new LevelInfoApi(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                minMoney = AppUtils.toDouble(result);
                tvMoneyTip.setText(String.format(getString(R.string.moneyTip), result));
                etMoney.setText(result);
                if (!TextUtils.isEmpty(agent.getId())) {
                    loadBuyInfo(result);
                } else {
                    double money = AppUtils.toDouble(result);
                    loadProducts(money);
                }
            }

            @Override
            public void onError(int callbakType, String msg) {
                ToastUtil.show(RegisterNextActivity.this, msg);
            }
        }).loadLevelMoney(getLevelIndex(tvAgentLevel.getText().toString()));
    }

    @SuppressLint("DefaultLocale")
    @OnClick({R.id.iv_nav_back, R.id.tv_calc, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            // Checks the typed amount in order: non-empty, not below minMoney, not above
            // 10,000,000. Any failure shows a toast and leaves the current list untouched.
            case R.id.tv_calc:
                String money = etMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.show(this, getString(R.string.hintMoney));
                    return;
                }
                double moneyTmp = AppUtils.toDouble(money);
                if (moneyTmp < minMoney) {
                    ToastUtil.show(this, getString(R.string.minMoneyError));
                    return;
                }
                if (moneyTmp > 10000000) {
                    ToastUtil.show(this, getString(R.string.maxMoneyError));
                    return;
                }
                // Closes the soft keyboard, only if it is showing, before the product reload
                // starts.
                if (AppUtils.isKeyboardShown(tvAgentLevel.getRootView())) {
                    AppUtils.hideSoftInput(this);
                }
                // The upgrade path sends the amount as typed, while the registration path sends
                // the parsed double.
                if (!TextUtils.isEmpty(agent.getId())) {
                    loadBuyInfo(money);
                } else {
                    loadProducts(moneyTmp);
                }
                break;
            case R.id.tv_ok:
                // Confirming needs a calculated list whose quantities add up to at least one item.
                // For example, two products with num 0 and 0 give 0 and are rejected.
                if (products.isEmpty()) {
                    ToastUtil.show(this, getString(R.string.calcHint));
                    return;
                }
                int productNum = 0;
                for (int i = 0; i < products.size(); i++) {
                    productNum = productNum + products.get(i).getNum();
                }
                if (productNum <= 0) {
                    ToastUtil.show(this, getString(R.string.productNumError));
                    return;
                }
                if (!TextUtils.isEmpty(agent.getId())) {
                    // The upgrade request sends three values: the level number, the total as
                    // Java's double text (29.7 becomes "29.7") and the id,quantity string from
                    // buildProductParam.
                    new UpgradeAgentApi(RegisterNextActivity.this, new ResultCallback<Nullable>() {
                        @Override
                        public void onSuccess(Nullable result) {
                            ToastUtil.show(RegisterNextActivity.this, getString(R.string.applySuccess));
                            finish();
                        }

                        @Override
                        public void onError(int callbackType, String msg) {
                            ToastUtil.show(RegisterNextActivity.this, msg);
                        }
                    }).upgradeAgent(getLevelIndex(tvAgentLevel.getText().toString()) + "", total + "", buildProductParam());
                } else {
                    new CreateRegOrderApi(RegisterNextActivity.this, new ResultCallback<Nullable>() {
                        @Override
                        public void onSuccess(Nullable result) {
                            ToastUtil.show(RegisterNextActivity.this, getString(R.string.registerSuccess));
                            // The broadcast lets listening screens learn that registration
                            // finished before this one closes.
                            Intent intent = new Intent("RECEIVER_AGENT_REGISTER_FINISH");
                            sendBroadcast(intent);
                            finish();
                        }

                        @Override
                        public void onError(int callbackType, String msg) {
                            ToastUtil.show(RegisterNextActivity.this, msg);
                        }
                    }).createRegOrder(total + "", buildProductParam());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取商品列表
     *
     * @param money 購买金額
     */
    private void loadProducts(double money) {
        new AgenBuyInfoApi(RegisterNextActivity.this, new ResultCallback<List<Product>>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(List<Product> result) {
                // The list and total are reset before the null check, so a null result leaves an
                // empty list and ￥0.00. Otherwise the total is summed from server prices: myprice
                // "9.9" with num 3 plus "5" with num 2 gives about 39.7, shown as ￥39.70.
                products.clear();
                total = 0;
                if (result == null) {
                    adapter.notifyDataSetChanged();
                    tvTotal.setText(String.format(moneyFormat, total));
                    return;
                }
                products.addAll(result);
                adapter.notifyDataSetChanged();
                for (int i = 0; i < products.size(); i++) {
                    Product product = products.get(i);
                    int num = product.getNum();
                    total += AppUtils.toDouble(product.getMyprice()) * num;
                }
                tvTotal.setText(String.format(moneyFormat, total));
            }

            @Override
            public void onError(int callbakType, String msg) {
                ToastUtil.show(RegisterNextActivity.this, msg);
            }
        }).fetchAgenBuyInfo(money);
    }

    /**
     * 获取购买信息
     */
    private void loadBuyInfo(String money) {
        new BuyInfoRequest(RegisterNextActivity.this, new ResultCallback<BuyInfo>() {
            @Override
            public void onSuccess(BuyInfo result) {
                // Uses the same reset-then-sum steps as loadProducts, but the list is taken from
                // the BuyInfo's products.
                products.clear();
                total = 0;
                if (result.getProducts() == null) {
                    adapter.notifyDataSetChanged();
                    tvTotal.setText(String.format(moneyFormat, total));
                    return;
                }
                products.addAll(result.getProducts());
                adapter.notifyDataSetChanged();
                for (int i = 0; i < products.size(); i++) {
                    Product product = products.get(i);
                    int num = product.getNum();
                    total += AppUtils.toDouble(product.getMyprice()) * num;
                }
                tvTotal.setText(String.format(moneyFormat, total));
            }

            @Override
            public void onError(int callbackType, String msg) {
                ToastUtil.show(RegisterNextActivity.this, msg);
            }
        }).changeLevel(getLevelIndex(tvAgentLevel.getText().toString()), money);
    }

    /**
     * Encodes products as id,num pairs joined by commas. Ids 3 and 5 with quantities 2 and 1 give
     * "3,2,5,1,", and deleteCharAt drops the trailing comma to leave "3,2,5,1". It needs at least
     * one product, which the ok handler checks before calling it.
     */
    private String buildProductParam() {
        StringBuilder productParam = new StringBuilder();
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            productParam.append(product.getId()).append(",").append(product.getNum()).append(",");
        }
        productParam.deleteCharAt(productParam.length() - 1);
        return productParam.toString();
    }

    private void initRecyclerView() {
        adapter = new CommodityAdapter(this, products);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The adapter reports per-item totals to ItemTotalListener, which keeps total in step with
        // quantity edits.
        adapter.setPriceListener(new ItemTotalListener());
    }

    @Override
    public void initTitle() {
        tvNavTitle.setText(title);
        ivNavBack.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a level label to its 1-based number, so "二级" gives 2. Any label not in levelNames falls
     * back to levelNames.length, which is 6.
     */
    private int getLevelIndex(String level) {
        for (int i = 0; i < levelNames.length; i++) {
            if (levelNames[i].equals(level)) {
                return i + 1;
            }
        }
        return levelNames.length;
    }

    /**
     * Adds the item amount reported by the adapter to total with AppUtils.add and shows the
     * result. For example, total 39.7 and itemTotal 9.9 give 49.6, shown as ￥49.60. The index
     * argument is not used.
     */
    private class ItemTotalListener implements OnResultListener<Double> {

        @SuppressLint("DefaultLocale")
        @Override
        public void onResult(Double itemTotal, int index) {
            Logger.d("itemTotal   ----->  " + itemTotal);
            total = AppUtils.add(total, itemTotal);
            tvTotal.setText(String.format(moneyFormat, total));
        }
    }

}
