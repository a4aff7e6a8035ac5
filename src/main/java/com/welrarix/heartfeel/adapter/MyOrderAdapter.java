/*
 * Shows a list of Order rows, each inflated from my_order_adapter_item and filled by the inner
 * Holder. bindOrder writes the order's fields into the row and turns its status string into a
 * label. It shows the receipt and express buttons only for statuses "3" and "4", and hides the
 * bottom bar when neither button is shown. Taps on those buttons go through onViewClicked to the
 * listener from setListener, which receives the bound order, an action code and the row position.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class MyOrderAdapter extends BaseRecyclerAdapter<Order> {
    private Context context;

    public MyOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Order> onCreateHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the row gets the parent's layout params but is not added to it;
        // the RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.my_order_adapter_item, parent, false);
        return new Holder(view);
    }

    /**
     * Parses the status with AppUtils.toInt and picks a label: 1 gives 未支付 (unpaid) and 6 gives
     * 已驳回 (rejected), so "3" gives 已发货 (shipped). 0 and every number outside 1–6 give an empty
     * label.
     */
    private String getStatusText(String m) {
        String text = "";
        switch (AppUtils.toInt(m)) {
            case 0:
                text = "";
                break;
            case 1:
                text = "未支付";
                break;
            case 2:
                text = "待发货";
                break;
            case 3:
                text = "已发货";
                break;
            case 4:
                text = "已完成";
                break;
            case 5:
                text = "已取消";
                break;
            case 6:
                text = "已驳回";
                break;
        }

        return text;
    }

    /**
     * Read at click time, so it may be set before or after rows are bound; while it is null,
     * button taps do nothing.
     */
    private IndexedCallback<IAdapterEntity<Order>> listener;

    public void setListener(IndexedCallback<IAdapterEntity<Order>> listener) {
        this.listener = listener;
    }

    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_time)
        BaseTextView tvTime;
        @Bind(R.id.tv_status)
        BaseTextView tvStatus;
        @Bind(R.id.tv_accountName)
        BaseTextView tvAccountName;
        @Bind(R.id.tv_account)
        BaseTextView tvAccount;
        @Bind(R.id.tv_commodityName)
        BaseTextView tvCommodityName;
        @Bind(R.id.tv_count)
        BaseTextView tvCount;
        @Bind(R.id.tv_lookExpress)
        BaseTextView tvLookExpress;
        @Bind(R.id.tv_confirmReceive)
        BaseTextView tvConfirmReceive;
        @Bind(R.id.layout_bottom)
        LinearLayout layout_bottom;

        /**
         * Holds the order from the latest bindOrder, so a tap on a recycled row reports the order
         * the row shows now.
         */
        private com.welrarix.heartfeel.bean.Order o;

        public void bindOrder(Order o) {
            this.o = o;
            tvTime.setText(o.getCreatetime());

            // The same raw string drives the label and the button rules below, but those rules
            // compare the exact strings "1"–"6", not the parsed number.
            String status = o.getStatus();
            tvStatus.setText(getStatusText(status));
            tvAccountName.setText(o.getAgenname());
            tvAccount.setText(o.getAccount());
            tvCommodityName.setText(o.getName());
            // For example, a num of 3 shows "3盒".
            tvCount.setText(o.getNum() + "盒");

            // Both buttons are hidden first because holders are recycled; without this, a row
            // reused from a shipped order would keep its buttons when it shows a cancelled one.
            tvConfirmReceive.setVisibility(View.GONE);
            tvLookExpress.setVisibility(View.GONE);

            if ("1".equals(status)) {//未支付

            } else if ("2".equals(status)) {//待发货

            } else if ("3".equals(status)) {//已发货
                tvConfirmReceive.setVisibility(View.VISIBLE);
                tvLookExpress.setVisibility(View.VISIBLE);
            } else if ("4".equals(status)) {//已完成
                tvLookExpress.setVisibility(View.VISIBLE);
            } else if ("5".equals(status)) {//已取消

            } else if ("6".equals(status)) {//已驳回

            }

            // Decided from the buttons, not the status: "2" leaves both buttons GONE and hides the
            // bar, while "4" shows only the express button and keeps the bar visible.
            if (tvConfirmReceive.getVisibility() == View.GONE && tvLookExpress.getVisibility() == View.GONE) {
                layout_bottom.setVisibility(View.GONE);
            } else {
                layout_bottom.setVisibility(View.VISIBLE);
            }

        }


        @Override
        public void bindData(Object o) {
            // Any item that is not an Order fails this cast with a ClassCastException.
            bindOrder((Order) o);
        }

        public Holder(View itemView) {
            super(itemView);
            // Fills the @Bind fields and hooks up onViewClicked through the matching ViewBinder,
            // so the fields can be used only after this call.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_confirmReceive, R.id.tv_lookExpress})
        public void onViewClicked(View view) {
            // Each click builds a new entity that carries the bound order and an action code: 2
            // for confirm receipt, 1 for view express. The row index comes from getItemPosition.
            // Clicks made with no listener set are dropped.
            IAdapterEntity<Order> entity = new IAdapterEntity<>();
            entity.setT(this.o);
            switch (view.getId()) {
                case R.id.tv_confirmReceive:
                    if (listener != null) {
                        entity.setAction(2);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;
                case R.id.tv_lookExpress:
                    if (listener != null) {
                        entity.setAction(1);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;
            }
        }
    }

}
