/*
 * Runs the checkout screen for one order passed in the launching intent. onCreate reads the order
 * and shows the payable amount, the pay-type dialog sets payType, and the pay button dispatches to
 * the Alipay or WeChat path. The Alipay path fetches a payment string, runs the Alipay SDK on an
 * I/O thread, then asks the server for the result and broadcasts RECEIVER_PAY_FINISH, which
 * onBroadcastReceived turns into finish(). The WeChat path stores orderSn in PayConfig before
 * requesting a PayReq and handing it to the WeChat client. loadOrder fills order, orderId, orderSn
 * and amountText once, and the later calls read them.
 */
package com.welrarix.heartfeel.activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.AlipayPrepayTask;
import com.welrarix.heartfeel.api.PayResultQueryTask;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.WxPayApi;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.listener.Callback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.PayConfig;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseButton;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.PayChooseDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Descripe:结算页面,选择支付方式，获取支付凭证，调用支付
 */

public class PaySettleActivity extends BaseActivity {


    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_paytype)
    ImageView iv_paytype;
    @Bind(R.id.tv_amount)
    BaseTextView tvAmount;
    @Bind(R.id.tv_bankName)
    BaseTextView tvBankName;
    @Bind(R.id.btn_pay)
    BaseButton btn_pay;

    /**
     * orderId is sent when requesting payment credentials; orderSn is used to query the result and
     * is stored in PayConfig for WeChat.
     */
    private String orderId;
    private Order order;
    /**
     * Null until the dialog reports a choice; only "alipay" and "wechat" lead to a payment call.
     */
    private String payType;
    private String amountText;
    private String orderSn;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_settle);
        ButterKnife.bind(this);
        // loadOrder writes into tvAmount, so it must follow ButterKnife.bind.
        loadOrder();
    }

    private void loadOrder() {
        // The intent must carry a Serializable Order under "order"; without it order is null and
        // the next line throws.
        order = (Order) getIntent().getSerializableExtra("order");
        orderId = order.getId();
        orderSn = order.getSn();
        amountText = AppUtils.format(AppUtils.subtract(AppUtils.toDouble(order.getTotal()),
                AppUtils.toDouble(order.getIntegral())));
        tvAmount.setText(amountText);
    }


    @OnClick({R.id.iv_nav_back, R.id.btn_pay, R.id.layout_chooseBank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择支付方式布局
            case R.id.layout_chooseBank:
                showPayTypeDialog();
                break;
            //点击立即支付
            case R.id.btn_pay:
                // Pressing pay before choosing in the dialog only shows a prompt; a payType other
                // than the two handled values does nothing.
                if (TextUtils.isEmpty(payType)) {
                    ToastUtil.show(this, getString(R.string.choose) + getString(R.string.payType));
                    return;
                }
                //2.1支付宝支付
                if ("alipay".equals(payType)) {
                    payByAlipay();
                    //2.2微信支付
                } else if ("wechat".equals(payType)) {
                    payByWechat();
                }
                break;
            //返回
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    /**
     * 支付宝支付：先获取支付凭证，在调用支付
     */
    private void payByAlipay() {
        // 2.1.1.获取支付宝支付凭证
        AlipayPrepayTask alitask = new AlipayPrepayTask(this, new ResultCallback<String>() {
            //返回支付凭证信息
            @Override
            public void onSuccess(final String payInfo) {
                // 2.1.2.调用支付宝支付，在后台线程执行，主线程回调
                Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
                    public void call(Subscriber<? super Map<String, String>> subscriber) {
                        // payV2 is a blocking call, which is why this runs on the io scheduler
                        // while the result is observed on the main thread.
                        subscriber.onNext(new PayTask(PaySettleActivity.this).payV2(payInfo, true));
                    }
                }).subscribeOn(Schedulers.io())//设置被观察者执行的线程
                        .observeOn(AndroidSchedulers.mainThread())//设置观察者回调发生的线程
                        .subscribe(new Subscriber<Map<String, String>>() {
                            public void onCompleted() {
                            }

                            public void onError(Throwable e) {
                            }

                            public void onNext(Map<String, String> stringStringMap) {
                                handleResult(stringStringMap);
                            }

                            // The SDK's result map is not inspected; the outcome shown to the user
                            // comes from the server query.
                            private void handleResult(Map<String, String> pResult) {
                                //2.1.3.查询支付结果
                                queryPayResult();
                            }
                        });
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(PaySettleActivity.this, msg);
            }
        });
        // Starts the credential request. The callback above runs when it answers, and its onError
        // only shows the message and leaves the screen open.
        alitask.getAliPayOrder(orderId);
    }

    /**
     * 支付宝查询结果
     */
    private void queryPayResult() {
        // Both outcomes show the server message and broadcast RECEIVER_PAY_FINISH, so the screen
        // closes whether the query succeeds or fails.
        PayResultQueryTask task = new PayResultQueryTask(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtil.show(PaySettleActivity.this, msg);
                Intent intent = new Intent("RECEIVER_PAY_FINISH");
                sendBroadcast(intent);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(PaySettleActivity.this, msg);
                //支付结束后，发送广播
                Intent intent = new Intent("RECEIVER_PAY_FINISH");
                sendBroadcast(intent);
            }
        });
        task.queryOrder(orderSn);
    }

    /**
     * 2.2微信支付
     */
    private void payByWechat() {
        // The same app id string is used to create and to register the API object before any
        // request is sent.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "your_wechat_app_id");
        api.registerApp("your_wechat_app_id");
        //检测是否安装微信客户端
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(this, getString(R.string.noWechat));
            return;
        }
        // PayConfig.orderSn is a static field, so code outside this activity can read the order
        // number after the hand-off.
        PayConfig.orderSn = orderSn;
        // 2.2.1.获取微信支付凭证
        WxPayApi wxPayTask = new WxPayApi(this, new ResultCallback<PayReq>() {
            @Override
            public void onSuccess(PayReq pPayReq) {
                showLoading();
                //2.2.2.调用微信支付
                btn_pay.setEnabled(false);
                // sendReq hands the signed PayReq to the WeChat client; no payment result comes
                // back through this callback.
                api.sendReq(pPayReq);
                btn_pay.setEnabled(true);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(PaySettleActivity.this, msg);
            }
        });
        wxPayTask.requestWxPay(orderId);
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // The base class handles the broadcast first; only RECEIVER_PAY_FINISH closes this screen.
        super.onBroadcastReceived(action, intent);
        //监听支付结束
        if ("RECEIVER_PAY_FINISH".equals(action)) {
            finish();
            return;
        }
    }

    /**
     * 选择支付方式：alipay或wechat
     */
    private void showPayTypeDialog() {
        final PayChooseDialog chooseDialog = new PayChooseDialog(this);
        // The dialog shows the same amountText as the page, prefixed with the yuan sign.
        chooseDialog.setAmount("¥" + amountText);
        chooseDialog.setListener(new Callback<String>() {
            @Override
            public void onResult(String type) {
                // payType is saved for any value, but the icon and bank name change only for the
                // two known types, so another value leaves the previous display.
                payType = type;
                if ("alipay".equals(type)) {
                    iv_paytype.setImageResource(R.drawable.pay_icon_alipay);
                    tvBankName.setText("支付宝");
                } else if ("wechat".equals(type)) {
                    tvBankName.setText("微信");
                    iv_paytype.setImageResource(R.drawable.pay_icon_wechat);
                }

            }
        });
        chooseDialog.show();
    }

    @Override
    public void initTitle() {
        // Reads ivNavBack and tvNavTitle, so it needs the views already bound.
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.checkstand));
    }
}
