/*
 * Lists the products an agent can order, filled by two chained requests: the product list first,
 * then stock counts that are copied onto the matching products before the rows reach the adapter.
 * productMap is the state shared by the two callbacks. Tapping a row with a nonzero buy count
 * opens ConfirmOrderActivity for a result. A RESULT_OK return reloads the list and broadcasts a
 * stock refresh.
 */
package com.welrarix.heartfeel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.AgentStockApi;
import com.welrarix.heartfeel.api.ProductListApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.adapter.CreateOrderAdapter;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 下单流程
 * 1.加载商品列表
 * 2.获取库存，同步到商品列表的属性中
 * 3.点击item后跳转到确认订单页面
 */
public class CreateOrderActivity extends BaseActivity {
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;

    /**
     * Identifies the confirm-order launch when its result comes back in onActivityResult.
     */
    private final int requestCode = 1000;
    private CreateOrderAdapter adapter;
    /**
     * Keyed by getId(). Insertion order is kept, so rows appear in server order. A duplicate id
     * replaces the earlier product's value but keeps the earlier position.
     */
    private Map<String, Product> productMap = new LinkedHashMap<>();

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_order);
        ButterKnife.bind(this);

        // The adapter must exist before loadProducts, because both response callbacks call adapter
        // methods.
        initRecyclerView();
        loadProducts();
    }

    private void loadProducts() {
        new ProductListApi(this, new ResultCallback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> data) {
                // Map and adapter are emptied first, so a reload after a confirmed order does not
                // duplicate rows. A null list leaves both empty and skips the stock request.
                productMap.clear();
                adapter.clear();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        Product product = data.get(i);
                        productMap.put(product.getId(), product);
                    }
                    // Stock is fetched only after the products are in the map, since stock entries
                    // are matched against it.
                    loadProductNums();
                }
            }

            @Override
            public void onError(int responseCode, String error) {
                ToastUtil.show(CreateOrderActivity.this,error);
            }
        }).fetchProducts();
    }

    private void loadProductNums() {
        new AgentStockApi(this, new ResultCallback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> data) {
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        Product product = data.get(i);
                        // Stock entries are matched by getProductid() against map keys taken from
                        // getId(). Entries with no matching product are ignored, and products with
                        // no stock entry keep their own num.
                        String id = product.getProductid();

                        if (productMap.containsKey(id)) {
                            Product mapProduct = productMap.get(id);
                            mapProduct.setNum(product.getNum());
                        }
                    }

                    // Rows are added only here, so nothing is shown until the stock response
                    // arrives with data.
                    List<Product> products = new ArrayList<>();
                    products.addAll(productMap.values());
                    adapter.addAll(products);
                }
            }

            @Override
            public void onError(int responseCode, String error) {
                ToastUtil.show(CreateOrderActivity.this,error);
            }
        }).loadAgentStock();
    }

    private void initRecyclerView() {
        adapter = new CreateOrderAdapter(this);
        // Load-more and pull-to-refresh are both off; the list reloads only through
        // onActivityResult.
        refreshView.setLoadMoreAble(false);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        refreshView.setRefreshAble(false);//不要下拉刷新
        refreshView.setAdapter(adapter);

        adapter.setListener(new IndexedCallback<Product>() {
            @Override
            public void onResult(Product result, int index) {
                // A buy count of zero shows a toast instead of navigating. putExtra compiling with
                // a Product means Product is Parcelable or Serializable.
                if(result.getBuyNum()==0){
                    ToastUtil.show(CreateOrderActivity.this,getString(R.string.creatOrderNoZreo));
                }else{
                    Intent intent = new Intent(CreateOrderActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("product", result);
                    startActivityForResult(intent, requestCode);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed return does nothing; only RESULT_OK for this screen's own request
        // code reloads.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                loadProducts();
                // Sent as an implicit broadcast with this action string, for any receiver that
                // refreshes stock.
                sendBroadcast(new Intent("RECEIVER_REPERTORY_REFRESH"));//刷新库存
            }
        }
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.toConfirmOrder));
    }
}
