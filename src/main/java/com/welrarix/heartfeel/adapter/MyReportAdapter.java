/*
 * Shows a list of Order rows. onCreateHolder inflates the row layout and wraps it in a Holder,
 * whose bindData casts the item to Order and fills the text views. A tap on the cancel view or the
 * detail view becomes an IAdapterEntity holding an action code and the bound order. That entity
 * goes with the row position to the listener given through setListener. Status codes are turned
 * into fixed labels by getStatusText, and the status also decides whether the cancel view is
 * shown.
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

public class MyReportAdapter extends BaseRecyclerAdapter<Order> {

    /**
     * Stays null until setListener is called; while it is null, taps on the cancel and detail
     * views do nothing.
     */
    private IndexedCallback<IAdapterEntity<Order>> listener;

    /**
     * Kept for inflating rows and for loading the cancel string inside Holder, which reads it from
     * the outer instance.
     */
    private Context context;

    public MyReportAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Order> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myreport_adapter_item, parent, false);
        return new Holder(view);
    }

    /**
     * Extends the raw BaseViewHolder, so bindData receives Object and must cast it; an item that
     * is not an Order throws ClassCastException.
     */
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
        BaseTextView tv_reject;

        /**
         * Replaced on every bind, so a recycled holder's clicks always report the order it
         * currently shows.
         */
        private Order order;

        @Override
        public void bindData(Object data) {
            bindOrder((Order) data);
        }

        public Holder(View itemView) {
            super(itemView);
            // Fields are injected here, before any bindOrder call reads them.
            ButterKnife.bind(this, itemView);
        }

        public void bindOrder(Order bean) {

            this.order = bean;

            // Hidden on every bind and never made visible anywhere in this adapter.
            tvCheckPass.setVisibility(View.GONE);

            // Compared as the literal string "1", while the status label goes through
            // AppUtils.toInt.
            if ("1".equals(bean.getStatus())) { // 仅待审核状态显示取消按钮
                tv_reject.setText(context.getString(R.string.cancel));
                tv_reject.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly because a recycled holder may still show the cancel view from
                // an earlier pending row.
                tv_reject.setVisibility(View.GONE);
            }

            tvTime.setText(bean.getCreatetime());
            tvId.setText(bean.getSn());
            // Codes outside 1 to 5 produce an empty label.
            tvStatus.setText(getStatusText(bean.getStatus()));
            tvAmount.setText(bean.getTotal());
            tvAgentName.setText(bean.getUpagenname());
            tvAccount.setText(bean.getUpagenaccount());
            tvLevel.setText(bean.getUpagenlevelname());
        }

        @OnClick({R.id.tv_reject, R.id.tv_desc})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_reject:
                    if (listener != null) {
                        IAdapterEntity<Order> adapterEntity = new IAdapterEntity<>();
                        // Action 2 marks the cancel/reject tap; the listener separates the two
                        // taps only by this code, since both carry the same order.
                        adapterEntity.setAction(2);
                        adapterEntity.setT(order);
                        listener.onResult(adapterEntity, getItemPosition());
                    }
                    break;
                case R.id.tv_desc:
                    if (listener != null) {
                        IAdapterEntity<Order> adapterEntity = new IAdapterEntity<>();
                        // Action 1 marks the detail tap.
                        adapterEntity.setAction(1);
                        adapterEntity.setT(order);
                        listener.onResult(adapterEntity, getItemPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Parses the code with AppUtils.toInt and picks a label; for example "3" gives 已审核, while "7"
     * falls to default and returns "".
     */
    private String getStatusText(String status) {

        String result = "";

        switch (AppUtils.toInt(status)) {
            case 1:
                result = "待审核";
                break;
            case 2:
                result = "已驳回";
                break;
            case 3:
                result = "已审核";
                break;
            case 4:
                result = "已完成";
                break;
            case 5:
                result = "已取消";
                break;

            default:
                break;
        }

        return result;
    }

    /**
     * Replaces any earlier listener; passing null turns off click callbacks.
     */
    public void setListener(IndexedCallback<IAdapterEntity<Order>> listener) {
        this.listener = listener;
    }
}
