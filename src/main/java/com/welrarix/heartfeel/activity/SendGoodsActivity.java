/*
 * Lets a member ship an order. The Order passed in the intent under "order" supplies the
 * receiver's name, phone and address shown on screen, and also the id sent on confirm. A logistics
 * list is fetched at start and kept in expressList. Picking an entry from a bottom-sheet dialog
 * stores its code in expressCode. Confirm needs that code and a non-empty waybill number before it
 * calls AgentOrderDeliverApi. On success it broadcasts "RECEIVER_SENDGOODS" and closes; on error
 * it shows the message as a toast.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.ExpressBottomAdapter;
import com.welrarix.heartfeel.api.AgentOrderDeliverApi;
import com.welrarix.heartfeel.api.LogisticsFetcher;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Express;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.BottomSheetListDialog;

import java.util.List;

/**
 * 会员发货
 */

public class SendGoodsActivity extends BaseActivity {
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
    @Bind(R.id.tv_express)
    BaseTextView tvExpress;
    @Bind(R.id.et_waybillId)
    BaseEditText etWaybillId;

    /**
     * Read once in onCreate and used by showReceiverInfo and by the deliver call.
     */
    private Order order;
    /**
     * Stays null until LogisticsFetcher succeeds, and each successful load replaces it.
     */
    private List<Express> expressList;
    /**
     * Set only by a pick in the express dialog; while null or empty, confirm shows a prompt
     * instead of sending.
     */
    private String expressCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendgoods);
        ButterKnife.bind(this);
        // The launching intent must carry an Order under "order", because showReceiverInfo reads
        // it on the next line.
        order = (Order) getIntent().getSerializableExtra("order");
        showReceiverInfo();
        // The list is fetched up front so it may already be there by the first chooseExpress tap;
        // the result arrives later through the callback.
        loadExpressList();
    }

    private void showReceiverInfo() {
        tvName.setText("收货人：" + order.getReceivename());
        tvPhone.setText(order.getPhone());
        // Shows namepath, a slash, then address; for example namepath "P" and address "Q" show
        // "P/Q".
        tvAddress.setText(order.getNamepath() + "/" + order.getAddress());
    }

    @OnClick({R.id.iv_nav_back, R.id.btn_confirmSend, R.id.chooseExpress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.btn_confirmSend:
                // The express is checked before the waybill, so with both missing only the express
                // prompt appears.
                if (TextUtils.isEmpty(expressCode)) {
                    ToastUtil.show(this, getString(R.string.choose) + getString(R.string.express));
                } else {
                    String waybillId = etWaybillId.getText().toString();
                    if (TextUtils.isEmpty(waybillId)) {
                        ToastUtil.show(this, getString(R.string.pleaseInput) + getString(R.string.waybillId));
                    } else {
                        // ResultCallback is typed with the Nullable annotation type, and onSuccess
                        // does not use its result.
                        new AgentOrderDeliverApi(this, new ResultCallback<Nullable>() {
                            @Override
                            public void onSuccess(Nullable result) {
                                // Other screens learn that the order shipped only through this
                                // action string, so receivers must register for exactly
                                // "RECEIVER_SENDGOODS".
                                Intent intent = new Intent("RECEIVER_SENDGOODS");
                                sendBroadcast(intent);
                                finish();
                            }

                            @Override
                            public void onError(int code, String message) {
                                ToastUtil.show(SendGoodsActivity.this, message);
                            }
                        }).deliverOrder(order.getId(), expressCode, waybillId);

                    }
                }
                break;
            case R.id.chooseExpress:
                // With no list yet, a tap starts another fetch instead. A successful fetch only
                // stores the list, so the user has to tap again to open the dialog.
                if (expressList != null && expressList.size() > 0) {
                    showExpressDialog();
                } else {
                    loadExpressList();
                }
                break;
        }
    }

    private void showExpressDialog() {
        BottomSheetListDialog dialog = new BottomSheetListDialog(this);
        dialog.setAdapter(new ExpressBottomAdapter(this, expressList));
        // The callback passes the chosen Express and its index. Only its name and code are used,
        // so the label and expressCode change together.
        dialog.show(new IndexedCallback<Express>() {
            @Override
            public void onResult(Express result, int index) {
                tvExpress.setText(result.getName());
                expressCode = result.getCode();
            }
        });
    }

    private void loadExpressList() {
        new LogisticsFetcher(this, new ResultCallback<List<Express>>() {
            @Override
            public void onSuccess(List<Express> result) {
                // Only stores the list; nothing appears on screen until the next chooseExpress
                // tap.
                expressList = result;
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(SendGoodsActivity.this, message);
            }
        }).requestLogistics();
    }

    @Override
    public void initTitle() {
        // Makes the back arrow visible; its clicks reach the iv_nav_back branch of onViewClicked.
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.memberSend));
    }
}
