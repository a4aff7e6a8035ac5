/*
 * Confirms an agent order for one product. The product arrives as the serializable "product"
 * intent extra, and a fetched agent profile prefills the receiver name, phone and address along
 * with the product name and count. The user may swap in another saved address from a bottom-sheet
 * picker. addressId is the shared state: the profile sets it, the picker replaces it, and confirm
 * refuses to proceed while it is empty. After a warning dialog the order is posted, and on success
 * the screen returns RESULT_OK and closes.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.LocationBottomAdapter;
import com.welrarix.heartfeel.api.AddAgentOrderApi;
import com.welrarix.heartfeel.api.AgentAddressListApi;
import com.welrarix.heartfeel.api.AgentInfoApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Address;
import com.welrarix.heartfeel.bean.AddressEntity;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseButton;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.BottomSheetListDialog;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;

import java.util.List;

// 代理商品确认订单
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Address id sent with the order. It is null until the profile or the picker supplies one.
     */
    private String addressId;
    /**
     * Cached saved addresses. When this is null or empty, the next tap on the location row fetches
     * the list again.
     */
    private List<Address> addressList;
    /**
     * Supplies the id and the buy count passed to the order request.
     */
    private Product product;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        product = (Product) getIntent().getSerializableExtra("product");
        // Views are bound before loadAgen runs, so the profile callback can write into them.
        loadAgen();
    }

    private void loadAgen() {
        new AgentInfoApi(this, new ResultCallback<Agen>() {
            @Override
            public void onSuccess(Agen agen) {
                bindAgen(agen);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(ConfirmOrderActivity.this, message);
            }
        }).loadAgentInfo();
    }

    /**
     * Fills the receiver fields from the agent profile. The product extra is also read again here,
     * and its name and count are shown only after agent info has loaded.
     */
    private void bindAgen(Agen agen) {
        // If the profile has a blank addressid, confirm stays blocked until an address is picked.
        addressId = agen.getAddressid();

        tvName.setText(agen.getReceivename());
        tvPhone.setText(agen.getReceivephone());

        // Joins the two address parts with a slash and skips blank ones. "A" and "B" give "A/B",
        // only "B" gives "B", and only "A" gives "A/".
        StringBuilder buf = new StringBuilder();
        if (!TextUtils.isEmpty(agen.getReveiveaddress())) {
            buf.append(agen.getReveiveaddress());
            buf.append("/");
        }
        if (!TextUtils.isEmpty(agen.getAddress())) {
            buf.append(agen.getAddress());
        }
        tvAddress.setText(buf.toString());
        product = (Product) getIntent().getSerializableExtra("product");
        tvComodityName.setText(product.getName());
        // Concatenating with "" turns the int count into a String for setText.
        tvComodityCount.setText(product.getBuyNum() + "");
    }


    @OnClick({R.id.layout_chooseLoaction, R.id.btn_confirm, R.id.iv_nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.layout_chooseLoaction:
                // A cached non-empty list opens the picker at once. Otherwise the list is fetched
                // first. If the fetch returns no addresses, the user is sent to add one, and
                // because addressList stays empty the next tap fetches again.
                if (addressList == null || addressList.size() == 0) {
                    new AgentAddressListApi(this, new ResultCallback<AddressEntity>() {
                        @Override
                        public void onSuccess(AddressEntity addressEntity) {
                            addressList = addressEntity.getAddress_list();
                            if (addressList == null || addressList.size() == 0) {
                                // addressList 是空
                                Intent intent = new Intent(ConfirmOrderActivity.this, AddOrUpdataAddressActivity.class);
                                startActivity(intent);
                            } else {
                                // addressList 有数据
                                showAddressPicker();
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            ToastUtil.show(ConfirmOrderActivity.this, message);
                        }
                    }).loadAddresses();
                } else {
                    showAddressPicker();
                }
                break;
            case R.id.btn_confirm:
                // The order is blocked until an address id exists, from either the profile or the
                // picker.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtil.show(this, getString(R.string.pleaseChooseAddress));
                    return;
                }
                StartStopCallback okCallback = new StartStopCallback() {
                    @Override
                    public void onBegin() {
                        submitOrder();
                    }

                    @Override
                    public void onEnd() {
                    }
                };
                // submitOrder runs only from the dialog's onBegin callback. onEnd is empty.
                new Dialog_Warning(this, okCallback).showMessage(String.format(getString(R.string.waring), getString(R.string.creatOrder)));
                break;
        }
    }

    private void submitOrder() {
        new AddAgentOrderApi(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                ToastUtil.show(ConfirmOrderActivity.this, getString(R.string.createSuccess));
                // RESULT_OK tells the caller that an order was created. On error the screen stays
                // open for another try.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(ConfirmOrderActivity.this, message);
            }
        }).addAgentOrder(product.getId(), addressId, product.getBuyNum());
    }

    @Bind(R.id.tv_comodityName)
    BaseTextView tvComodityName;
    @Bind(R.id.tv_comodityCount)
    BaseTextView tvComodityCount;
    @Bind(R.id.tv_address)
    BaseTextView tvAddress;
    @Bind(R.id.tv_normal)
    BaseTextView tvNormal;
    @Bind(R.id.tv_name)
    BaseTextView tvName;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;

    @Bind(R.id.tv_phone)
    BaseTextView tvPhone;

    @Bind(R.id.btn_confirm)
    BaseButton btnConfirm;

    /**
     * Lists addressList in a bottom sheet. Choosing an entry replaces the shown name, phone and
     * address and the addressId sent with the order, so the last choice overrides the profile
     * values.
     */
    private void showAddressPicker() {
        BottomSheetListDialog dialog = new BottomSheetListDialog(this);
        dialog.setAdapter(new LocationBottomAdapter(this, addressList));
        dialog.show(new IndexedCallback<Address>() {
            @Override
            public void onResult(Address result, int index) {
                tvAddress.setText(result.getName_path() + "/" + result.getAddress());
                addressId = result.getId();
                tvName.setText(result.getName());
                tvPhone.setText(result.getPhone());
                // The default marker is shown only when isdefault is exactly the string "1". Any
                // other value, null included, hides it.
                if ("1".equals(result.getIsdefault())) {
                    tvNormal.setVisibility(View.VISIBLE);
                } else {
                    tvNormal.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initTitle() {
        // Reads bound views, so it depends on ButterKnife.bind having set these fields.
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.confirm_order));
    }

}
