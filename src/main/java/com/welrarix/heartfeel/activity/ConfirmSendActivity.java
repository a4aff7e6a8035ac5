/*
 * Records the shipment of an order. The order comes from the serializable "order" intent extra and
 * fills the receiver fields, and the courier list is fetched at start for a bottom-sheet picker.
 * The waybill number comes from a scanner screen, reached once the camera permission is granted,
 * and returns through onActivityResult into tvWaybillId. Confirm needs both a chosen courier and a
 * non-empty waybill, then sends the order id, courier code and waybill. On success, three refresh
 * broadcasts go out and the screen closes half a second later.
 */
package com.welrarix.heartfeel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.ExpressBottomAdapter;
import com.welrarix.heartfeel.api.LogisticsFetcher;
import com.welrarix.heartfeel.api.OrderSender;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Express;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.BottomSheetListDialog;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.zxing.activity.CaptureActivity;

import java.util.List;

public class ConfirmSendActivity extends BaseActivity {
    /**
     * Courier list from LogisticsFetcher. It stays null until that request succeeds.
     */
    private List<Express> expressList;
    private Order order;
    /**
     * The courier picked in the sheet. It is null until a choice is made, and confirm refuses to
     * send without it.
     */
    private Express selectedExpress;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_send);
        ButterKnife.bind(this);
        loadOrder();
        // The list is fetched up front so the first tap on the express row can open the picker
        // directly.
        loadExpressList();
    }

    private void loadOrder() {
        order = (Order) getIntent().getSerializableExtra("order");
        tvName.setText("收货人：" + order.getReceivename());
        tvPhone.setText(order.getPhone());
        tvAddress.setText(order.getNamepath() + "/" + order.getAddress());
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.send));
        ivNavScan.setVisibility(View.VISIBLE);
    }

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.iv_nav_scan)
    ImageView ivNavScan;
    @Bind(R.id.tv_expressName)
    BaseTextView tvExpressName;
    @Bind(R.id.tv_waybillId)
    BaseTextView tvWaybillId;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.tv_name)
    BaseTextView tvName;
    @Bind(R.id.tv_phone)
    BaseTextView tvPhone;
    @Bind(R.id.tv_address)
    BaseTextView tvAddress;

    @OnClick({R.id.layout_chooseExpress, R.id.btn_confirm, R.id.iv_nav_back,R.id.iv_nav_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_nav_scan:
                checkAndRequestPermissions(new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
                break;
            case R.id.layout_chooseExpress:
                // When there is no list yet, this only refetches. The picker opens on a later tap
                // once the data has arrived.
                if (expressList == null || expressList.size() <= 0) {
                    loadExpressList();
                } else {
                    showExpressPicker();
                }
                break;
            case R.id.btn_confirm:
                if (selectedExpress == null) {
                    ToastUtil.show(this, getString(R.string.chooseExpress));
                    return;
                }
                // The waybill is read from the text that onActivityResult wrote after a scan.
                String waybillId = tvWaybillId.getText().toString();
                if (TextUtils.isEmpty(waybillId)) {
                    ToastUtil.show(this, getString(R.string.plealesScan));
                    return;
                }
                submitWaybill(waybillId);
                break;
        }
    }

    private void submitWaybill(String waybillId) {
        new OrderSender(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                ToastUtil.show(ConfirmSendActivity.this, getString(R.string.sendSuccess));

                // One Intent is reused and its action is changed before each send. Each
                // sendBroadcast goes out with the action set just before it, so three distinct
                // broadcasts are sent.
                Intent intent = new Intent();
                intent.setAction("RECEIVER_ORDERCENTER_REFRESH");
                sendBroadcast(intent);

                intent.setAction("RECEIVER_SCANTRACE_FINISH");
                sendBroadcast(intent);

                intent.setAction("RECEIVER_ORDERMANAGER_REFRESH");
                sendBroadcast(intent);


                // The close is delayed by 500 ms through a Handler on the calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(ConfirmSendActivity.this, message);
            }
        }).editAgentOrder(order.getId(), selectedExpress.getCode(), waybillId);
    }

    private void showExpressPicker() {
        BottomSheetListDialog expressDialog = new BottomSheetListDialog(this);
        expressDialog.setAdapter(new ExpressBottomAdapter(this, expressList));
        expressDialog.show(new IndexedCallback<Express>() {
            @Override
            public void onResult(Express result, int index) {
                tvExpressName.setText(result.getName());
                selectedExpress = result;
            }
        });
    }

    private void loadExpressList() {
        new LogisticsFetcher(this, new ResultCallback<List<Express>>() {
            @Override
            public void onSuccess(List<Express> expresses) {
                expressList = expresses;
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(ConfirmSendActivity.this, message);
            }
        }).requestLogistics();
    }

    /**
     * Request code for the scanner activity. It is a compile-time constant, which lets it label a
     * switch case in onActivityResult.
     */
    private final int scanRequestCode = 101;

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == cameraRequestCode) {
            // Only the camera request code, 100, leads to the scanner, and the scan result comes
            // back under 101.
            startActivityForResult(new Intent(ConfirmSendActivity.this, CaptureActivity.class), scanRequestCode);
        }
    }

    /**
     * Request code for the camera permission, matched in both permission callbacks.
     */
    private final int cameraRequestCode = 100;

    @Override
    public void onPermissionDenied(int requestCode) {
        if (requestCode == cameraRequestCode) {
            // On denial, the dialog offers two paths. onBegin asks for the same permission again,
            // and onEnd closes the screen.
            final Dialog_Warning dialog_warning = new Dialog_Warning(this, new StartStopCallback() {
                @Override
                public void onBegin() {
                    checkAndRequestPermissions(new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
                }

                @Override
                public void onEnd() {
                    finish();
                }
            });
            dialog_warning.setCancelText("退出");
            dialog_warning.setOkText("再次获取");
            dialog_warning.showMessage("无法打开相机！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        //处理扫描结果（在界面上显示）
        switch (requestCode) {
            case scanRequestCode:
                // The scanner returns its text under the extra key "result". That text becomes the
                // waybill that confirm submits.
                String scanResult = data.getExtras().getString("result");
                tvWaybillId.setText(scanResult);
                Logger.d("scanResult : " + scanResult);
                break;
        }
    }

}
