/*
 * Shows shipment details for an Order passed in the launching Intent. The recipient name, phone,
 * address, courier and waybill number appear as text, with an embedded tracking page below. The
 * page is loaded through AgentWeb only when a logistics value exists. Its web view swallows all
 * touches, so it acts as a static display. onDestroy forwards to AgentWeb's lifecycle when a page
 * was created.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.view.BaseTextView;

public class ExpressDetaileActivity extends BaseActivity {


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
    @Bind(R.id.tv_expressStatus)
    BaseTextView tvExpressStatus;
    @Bind(R.id.tv_expressName)
    BaseTextView tvExpressName;
    @Bind(R.id.tv_waybillId)
    BaseTextView tvWaybillId;
    @Bind(R.id.rv_express)
    RecyclerView rvExpress;
    @Bind(R.id.webview_container)
    FrameLayout webview_container;

    private AgentWeb agentWeb;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_detaile);
        ButterKnife.bind(this);
        loadExpressInfo();

    }

    private void loadExpressInfo() {
        // The launching Intent must carry a serializable Order under "order"; without it order is
        // null and the first setText throws.
        Order order = (Order) getIntent().getSerializableExtra("order");
        tvName.setText(order.getReceivename());
        tvPhone.setText(order.getPhone());
        tvAddress.setText(order.getAddress());
        tvExpressName.setText(order.getLogisticscom());
        tvWaybillId.setText(order.getLogistics());

        // An empty or null logistics value hides the web container and leaves agentWeb null.
        if (TextUtils.isEmpty(order.getLogistics())) {
            webview_container.setVisibility(View.GONE);
        } else {
            // The -1 layout params are MATCH_PARENT, so the web view fills the container. The URL
            // takes the logisticscom value as %1$s and the logistics value as %2$s.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(webview_container, new FrameLayout.LayoutParams(-1, -1))
                    .closeProgressBar() // 不显示进度条
                    .createAgentWeb().ready()
                    .go(String.format("https://m.kuaidi100.com/index_all.html?type=%1$s&postid=%2$s",
                            order.getLogisticscom(), order.getLogistics()));

            agentWeb.getWebCreator().get().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning true consumes every touch, so the page cannot be scrolled or
                    // tapped.
                    return true;   // 让AgentWeb 不处理触摸事件
                }
            });
        }
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.expressDesc));
    }


    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // agentWeb stays null when no page was loaded, hence the check. Its web lifecycle is torn
        // down before super.onDestroy.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
