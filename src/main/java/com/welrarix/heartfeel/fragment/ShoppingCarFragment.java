/*
 * Shopping cart screen: a RecyclerView of products, a select-all box, a running total and a settle
 * button. loadCart merges products stored in the "shoppingcar" preferences into the adapter's list
 * and then clears that store; it runs on view creation and on the cart broadcast. Row events from
 * the adapter open a product, change the total or delete a row after a warning dialog. Settling
 * keeps the checked rows with a count above zero, sends the user to login first when no member id
 * is stored, and otherwise opens the confirm-order screen with that list.
 */
package com.welrarix.heartfeel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.activity.CommodityDetaileActivity;
import com.welrarix.heartfeel.activity.LoginActivity;
import com.welrarix.heartfeel.activity.MemberConfirmOrderActivity;
import com.welrarix.heartfeel.adapter.ShoppingcarAdapter;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.data.MemberStore;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述：购物车
 */
public class ShoppingCarFragment extends BaseFragment{
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.tv_nav_action)
    BaseTextView tv_nav_action;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.checkbox_all)
    CheckBox checkboxAll;
    @Bind(R.id.tv_total)
    BaseTextView tvTotal;
    @Bind(R.id.layout_bottom)
    LinearLayout layout_bottom;
    /**
     * Running total of the checked rows. It changes by adding an amount, or by a reset to 0,
     * never by recounting the list.
     */
    private double totalPrice;
    private ShoppingcarAdapter adapter;

    /**
     * Request code for the login screen; onActivityResult continues checkout only for this code.
     */
    private final int loginRequestCode = 1000;

    /**
     * Index by product id, used only inside loadCart to find rows that a stored entry must merge
     * into; it is cleared at the start of each call.
     */
    private Map<String, Product> cartProducts = new HashMap<>();//购物车数据

    /**
     * Mirrors the adapter's edit mode and decides the nav action label: edit when false, cancel
     * edit when true.
     */
    private boolean editMode = false;//编辑模式

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoppingcar, container, false);
        ButterKnife.bind(this, view);

        // ButterKnife must bind first, since both calls use the bound views; loadCart also needs
        // the adapter that initViews creates.
        initViews();
        loadCart();
        return view;
    }

    private void initViews() {
        adapter = new ShoppingcarAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setChangeListener(new IndexedCallback<IAdapterEntity>() {
            @Override
            public void onResult(IAdapterEntity entity, int clickType) {
                // The action decides what getT() holds: 1 a Product to open, 2 a Float to add to
                // the total, 3 nothing used, with clickType taken as the row position. Other
                // actions are ignored.
                switch (entity.getAction()) {
                    case 1:
                        Intent intent1 = new Intent(context,CommodityDetaileActivity.class);
                        intent1.putExtra("productId",((Product)entity.getT()).getId());
                        context.startActivity(intent1);
                        break;
                    case 2://选择商品
                        // The amount is added as given, so the adapter supplies its sign; for
                        // example a total of 30.0 plus 12.5 gives 42.5, shown as ¥42.5.
                        totalPrice=AppUtils.add(totalPrice,((Number) entity.getT()).doubleValue());
                        tvTotal.setText("¥" + totalPrice);
                        // isAllChecked sets the box to true before it scans, so the result must be
                        // assigned back here.
                        checkboxAll.setChecked(isAllChecked());
                        break;
                    case 3://删除商品
                        new Dialog_Warning(context, new StartStopCallback() {
                            @Override
                            public void onBegin() {
                                // clickType is read as the row index into the adapter's list, at
                                // the moment the user confirms the dialog.
                                Product p = adapter.getProducts().get(clickType);
                                if (p.isChecked()) {
                                    // A checked row takes its price times its count off the total;
                                    // a price of "8" with num 3 subtracts 24.0.
                                    totalPrice = AppUtils.add(totalPrice, -AppUtils.toDouble(p.getPrice()) * p.getNum());
                                    tvTotal.setText("¥" + totalPrice);
                                }
                                adapter.getProducts().remove(clickType);
                                // Only the removed row is animated out; rows after it shift up by
                                // one position.
                                adapter.notifyItemRemoved(clickType);
                                checkboxAll.setChecked(isAllChecked());
                                // When the last row is gone, the bottom bar and the nav action are
                                // hidden and edit mode is left, so the label reads edit again when
                                // products return.
                                if (adapter.getProducts().size() > 0) {
                                    layout_bottom.setVisibility(View.VISIBLE);
                                    tv_nav_action.setVisibility(View.VISIBLE);
                                } else {
                                    layout_bottom.setVisibility(View.GONE);
                                    tv_nav_action.setVisibility(View.GONE);
                                    editMode = false;
                                    tv_nav_action.setText(getString(R.string.edit));
                                }
                            }

                            @Override
                            public void onEnd() {

                            }
                        }).showMessage(getString(R.string.delWaring));
                        break;
                }
            }
        });
        checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the shown total is reset here; the adapter gets the box's new state.
                tvTotal.setText("¥0.0");
                adapter.setAllChecked(checkboxAll.isChecked());
            }
        });
    }

    /**
     * 验证商品是否全选
     *
     * @return true：全部选中 false：部份选中
     */
    private boolean isAllChecked() {
        // An empty list gives true, since the loop never runs. The box is set to true as a side
        // effect before the scan, so each caller writes the result back into it.
        boolean flag = false;
        List<Product> datas = adapter.getProducts();
        checkboxAll.setChecked(true);
        for (int i = 0; i < datas.size(); i++) {
            if (!datas.get(i).isChecked()) {
                return false;
            }
        }
        flag=true;
        return flag;
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // Any other action is ignored.
        if ("RECEIVER_SHOPPINGCAR".equals(action)) {//商品添加到购物车
            loadCart();
        }
    }

    /**
     * Each stored entry is a Product as JSON. An entry whose id is already in the list adds its
     * count to that row, and to the total when the row is checked; any other entry is appended. A
     * null preference map leaves the list and total as they were, and an empty one clears both.
     */
    private void loadCart() {
        cartProducts.clear();
        Map<String, String> map = PrefsUtils.getAll(context, "shoppingcar");
        if (map != null) {
            if (!map.isEmpty()) {
                Gson gson = new Gson();
                List<Product> tmpProducts = adapter.getProducts();
                for (int i = 0; i < tmpProducts.size(); i++) {
                    Product product = tmpProducts.get(i);
                    cartProducts.put(product.getId(), product);
                }
                Set<Map.Entry<String, String>> set = map.entrySet();
                Product product;
                for (Map.Entry<String, String> entry : set) {
                    product = gson.fromJson(entry.getValue(), Product.class);
                    // Example: the list holds id "A" with num 2, checked, price 10, and the entry
                    // holds "A" with num 3; the row becomes num 5 and the total grows by 3 × 10 =
                    // 30.
                    if (cartProducts.keySet().contains(product.getId())) {//判断购物车已存在当前商品时
                        Product product1 = cartProducts.get(product.getId());
                        product1.setNum(product1.getNum() + product.getNum());
                        if (product1.isChecked()) {
                            // Only the added count is priced, since the row's earlier count is
                            // already in the total.
                            totalPrice = AppUtils.add(totalPrice, AppUtils.multiply(product.getNum() + "", product.getPrice() + ""));
                            tvTotal.setText("¥" + totalPrice);
                        }
                    } else {
                        tmpProducts.add(product);
                    }
                }
                adapter.setProducts(tmpProducts);
                checkboxAll.setChecked(isAllChecked());
                // Clearing the store means each entry is merged once; without it the next
                // broadcast would add the same counts again.
                PrefsUtils.clear(context, "shoppingcar");

            } else {
                adapter.setProducts((List<Product>) null);
                totalPrice = 0;
                tvTotal.setText("¥0.0");

            }
        }
        // The bar, the nav action and its label follow whether the list has rows after the merge.
        if (adapter.getProducts().size() > 0) {
            layout_bottom.setVisibility(View.VISIBLE);
            tv_nav_action.setVisibility(View.VISIBLE);
            tv_nav_action.setText(getString(R.string.edit));
        } else {
            layout_bottom.setVisibility(View.GONE);
            tv_nav_action.setVisibility(View.GONE);
            editMode = false;
            tv_nav_action.setText(getString(R.string.edit));
        }
    }

    @OnClick({R.id.tv_goSettle, R.id.tv_nav_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSettle:
                // Two checks come before login: something must be checked, and at least one
                // checked row must have a count above zero.
                if (adapter.getCheckedProducts().size() == 0) {
                    ToastUtil.show(context, "请选择要结算的商品");

                } else {
                    List<Product> result = new ArrayList<>();
                    for (int i = 0; i < adapter.getCheckedProducts().size(); i++) {
                        Product product = adapter.getCheckedProducts().get(i);
                        if (product.getNum() > 0) {
                            result.add(product);
                        }
                    }
                    if (result.size() == 0) {
                        ToastUtil.show(context, "结算商品不能为零！");
                    } else {
                        // An empty member id counts as not logged in; checkout resumes in
                        // onActivityResult after login.
                        if (TextUtils.isEmpty(MemberStore.loadMember(context).getId())) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivityForResult(intent, loginRequestCode);
                        } else {
                            openConfirmOrder(result);
                        }
                    }
                }
                break;
            case R.id.tv_nav_action:
                editMode = !editMode;
                if (editMode) {
                    adapter.setEditMode(true);
                    tv_nav_action.setText(getString(R.string.cancleEdit));
                } else {
                    adapter.setEditMode(false);
                    tv_nav_action.setText(getString(R.string.edit));
                }
                // Every row is rebound so each one shows or hides its edit controls.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void openConfirmOrder(List<Product> result) {
        Logger.d(adapter.getCheckedProducts().size());
        Intent intent = new Intent(context, MemberConfirmOrderActivity.class);
        intent.putExtra("className",getClass().getName());
        // The list passed in is an ArrayList, so the Serializable cast holds.
        intent.putExtra("commodity_list", (Serializable) result);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checked rows are filtered again here, because checkout resumes after the login
        // screen returns and the list built before login is not kept.
        if (resultCode == Activity.RESULT_OK && requestCode == loginRequestCode) {
            List<Product> result = new ArrayList<>();
            for (int i = 0; i < adapter.getCheckedProducts().size(); i++) {
                Product product = adapter.getCheckedProducts().get(i);
                if (product.getNum() > 0) {
                    result.add(product);
                }
            }
            if (result.size() == 0) {
                ToastUtil.show(context, "结算商品不能为零！");
            } else {
                openConfirmOrder(result);
            }
        }
    }

    @Override
    public void onFirstShow() {
        // The title is set on the first show only.
        tvNavTitle.setText(getString(R.string.shoppingCar));
    }

}
