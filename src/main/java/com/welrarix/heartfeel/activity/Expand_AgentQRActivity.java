/*
 * Requests an agent URL, then shows it as a QR image in ivQr and as text in tv_link, which a tap
 * copies to the clipboard. onCreate binds the views before loadQrCode so the response callbacks
 * can write to them. An error response is only toasted and leaves both views empty. There is no
 * save action on this screen.
 */
package com.welrarix.heartfeel.activity;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.AgentUrlFetcher;
import com.welrarix.heartfeel.zxing.encoding.QrEncoder;
import com.welrarix.heartfeel.view.BaseTextView;

public class Expand_AgentQRActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_link)
    BaseTextView tv_link;
    @Bind(R.id.iv_qr)
    ImageView ivQr;

    /**
     * 二维码
     */
    private Bitmap qrBitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_expand_qr);
        ButterKnife.bind(this);
        loadQrCode();
    }

    private void loadQrCode() {
        AgentUrlFetcher agentUrlFetcher = new AgentUrlFetcher(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String t) {
                // Only the encoding waits for ivQr's layout, so that its measured width is known.
                // The text below is set at once, so the link can appear before the image.
                ivQr.post(new Runnable() {
                    @Override
                    public void run() {
                        qrBitmap = QrEncoder.createQrCode(t, ivQr.getMeasuredWidth(), ivQr.getMeasuredWidth(), null);
                        ivQr.setImageBitmap(qrBitmap);
                    }
                });
                tv_link.setText(t);
                // About one second later, focus moves to tv_link through a Handler created on the
                // UI thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        tv_link.setFocusable(true);
                        tv_link.setFocusableInTouchMode(true);
                        tv_link.requestFocus();
                    }
                }, 1000);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.show(Expand_AgentQRActivity.this, errorMsg);
            }
        });
        agentUrlFetcher.requestAgentUrl();
    }

    @Override
    public void initTitle() {
        // initTitle reads bound fields, so it only works once ButterKnife.bind has run.
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.expandQR));
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_linkTip, R.id.tv_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back://返回
                finish();
                break;
            // Both ids share the copy branch, which takes the current text of tv_link.
            case R.id.tv_linkTip:
            case R.id.tv_link://复制
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setText(tv_link.getText().toString());
                ToastUtil.show(Expand_AgentQRActivity.this, "复制成功");
                break;
        }
    }
}
