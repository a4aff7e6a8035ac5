/*
 * Shows Order rows for review, with time, serial, status label, amount, agent name, account and
 * level, and turns taps into numbered actions for an outside listener. onCreateHolder inflates
 * myreport_adapter_item, and bindData casts each item to Order and calls bindOrder. bindOrder
 * stores the order in the holder before filling the views, so onViewClicked later reports the
 * order most recently bound to that recycled row. Each click reads actionListener when it happens,
 * so setActionListener also affects rows that are already bound.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class ReportManager_ReportAdapter extends BaseRecyclerAdapter<Order> {

    private Context context;
    /**
     * Stays null until setActionListener is called; while it is null, every click is ignored.
     */
    private IndexedCallback<IAdapterEntity<Order>> actionListener;

    public ReportManager_ReportAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Order> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myreport_adapter_item, parent, false);
        return new Holder(view);
    }

    /**
     * Maps the order status code to its display label.
     */
    private String statusLabel(String status) {
        String sign = "";
        // Any code outside 1 to 5 leaves the label as the empty string.
        switch (AppUtils.toInt(status)) {
            case 1:
                sign = "待审核";
                break;
            case 2:
                sign = "已驳回";
                break;
            case 3:
                sign = "已审核";
                break;
            case 4:
                sign = "已完成";
                break;
            case 5:
                sign = "已取消";
                break;
        }
        return sign;
    }


    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_time)
        BaseTextView tvTime;
        @Bind(R.id.tv_amount)
        BaseTextView tvAmount;
        @Bind(R.id.tv_id)
        BaseTextView tvId;
        @Bind(R.id.tv_status)
        BaseTextView tvStatus;
        @Bind(R.id.tv_agentName)
        BaseTextView tvAgentName;
        @Bind(R.id.tv_account)
        BaseTextView tvAccount;
        @Bind(R.id.tv_level)
        BaseTextView tvLevel;
        @Bind(R.id.tv_checkPass)
        BaseTextView tvCheckPass;
        @Bind(R.id.tv_reject)
        BaseTextView tvReject;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bindData(Object data) {
            bindOrder((Order) data);


        }

        /**
         * Holds the order from the latest bindOrder so click handlers, which run later, can pass
         * it on; it stays null until the first bind.
         */
        private Order order;

        public void bindOrder(Order order) {
            this.order = order;

            // Pass and reject show only when the status is the exact string "1", while statusLabel
            // goes through AppUtils.toInt. Both branches set visibility because holders are
            // recycled: without the GONE branch, a row reused from a pending order would keep its
            // buttons.
            if ("1".equals(order.getStatus())) {
                tvCheckPass.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.VISIBLE);
            } else {
                tvCheckPass.setVisibility(View.GONE);
                tvReject.setVisibility(View.GONE);
            }
            tvTime.setText(order.getCreatetime());
            tvId.setText(order.getSn());
            tvStatus.setText(statusLabel(order.getStatus()));
            tvAmount.setText(this.order.getTotal());
            tvAgentName.setText(this.order.getAgenname());
            tvAccount.setText(this.order.getAccount());
            tvLevel.setText(this.order.getLevelname());
        }


        /**
         * Action codes sent to the listener: 1 for tv_desc, 2 for pass, 3 for reject. Listeners
         * depend on these values. Each call also passes getAdapterPosition().
         */
        @OnClick({R.id.tv_checkPass, R.id.tv_reject, R.id.tv_desc})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_checkPass:
                    if (actionListener != null) {
                        // A new IAdapterEntity is built for each click, carrying the action code
                        // and the stored order.
                        IAdapterEntity<Order> entity = new IAdapterEntity<>();
                        entity.setAction(2);
                        entity.setT(order);
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is
                        // being removed or the data has just changed, and that value is passed on
                        // unchecked.
                        actionListener.onResult(entity, getAdapterPosition());

                    }
                    break;
                case R.id.tv_reject:
                    if (actionListener != null) {
                        IAdapterEntity<Order> entity = new IAdapterEntity<>();
                        entity.setAction(3);
                        entity.setT(order);
                        actionListener.onResult(entity, getAdapterPosition());

                    }
                    break;
                case R.id.tv_desc:
                    if (actionListener != null) {
                        IAdapterEntity<Order> entity = new IAdapterEntity<>();
                        entity.setAction(1);
                        entity.setT(order);
                        actionListener.onResult(entity, getAdapterPosition());

                    }
                    break;
            }
        }
    }

    public void setActionListener(IndexedCallback<IAdapterEntity<Order>> actionListener) {
        this.actionListener = actionListener;
    }
}
