/*
 * A bottom sheet offering payment by alipay or wechat for a given amount. Each show builds a new
 * FullScreenBottomSheetDialog and layout and shows the amount as formatted by
 * AppUtils.formatPriceText with 0.8f. Tapping a payment row reports "alipay" or "wechat" through
 * the listener, if one is set, and then dismisses. The close icon dismisses without notifying the
 * listener.
 */
package com.welrarix.heartfeel.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.listener.Callback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;

public class PayChooseDialog {

    private Context context;
    /**
     * Empty until setAmount; it should be set before show, which reads it once.
     */
    private String amount = "";
    private Callback<String> listener; // 回调

    public PayChooseDialog(Context context) {
        this.context = context;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void show(){
        final FullScreenBottomSheetDialog dialog = new FullScreenBottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bottomsheetdialog, null);
        // 初始化布局内容
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);// 关闭按钮
        BaseTextView tvPayTotal = (BaseTextView) view.findViewById(R.id.tv_payTotal); // 订单需支付金额
        // Shows what AppUtils.formatPriceText returns for amount with the factor 0.8f, not amount as
        // given.
        tvPayTotal.setText(AppUtils.formatPriceText(amount, 0.8f));

        // 阿里支付
        LinearLayout alipay = (LinearLayout)view.findViewById(R.id.liearLayout_alipay);
        alipay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener is read at click time, so setListener may also be called after
                // show.
                if(listener != null){
                    listener.onResult("alipay");
                }
                // The sheet closes after the listener has been told the choice.
                dialog.dismiss();
            }
        });
        // 微信支付
        LinearLayout wechart = (LinearLayout)view.findViewById(R.id.linearLayout_wechart);
        wechart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(listener != null){
                    listener.onResult("wechat");
                }
                dialog.dismiss();
            }
        });
        // 关闭按钮监听
        imageView.setOnClickListener(new View.OnClickListener(){
            // Closing sends nothing to the listener, so the caller gets no notice that no payment
            // method was chosen.
            public void onClick(View v){
                dialog.dismiss();
            }
        });

        // 显示底部对话框
        dialog.setContentView(view);
        dialog.show();
    }

    public void setListener(Callback<String> listener){
        this.listener = listener;
    }
}
