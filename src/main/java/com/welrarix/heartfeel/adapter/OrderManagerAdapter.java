/*
 * Lists orders in a recycler view: each row shows the creation time, a status label, the account
 * name and account, the product name and a quantity split into boxes. Action buttons appear only
 * for statuses that allow them. onCreateHolder inflates the order item layout and Holder.bind
 * fills it. A tap on an action button wraps the row's Order in an IAdapterEntity with an action
 * code and hands it, with the row position, to the listener set by setListener.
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

public class OrderManagerAdapter extends BaseRecyclerAdapter<Order> {
    private Context context;
    /**
     * Receives button taps as an entity carrying the Order and an action code, plus the row
     * position; it stays null until setListener is called, and while it is null taps are dropped.
     */
    private IndexedCallback<IAdapterEntity<Order>> listener;

    @Override
    public BaseViewHolder<Order> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_manager_adapter_item, parent, false);
        return new Holder(view);
    }

    public OrderManagerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Maps status codes 1 to 6 to fixed labels; code 0 and any code not listed return the empty
     * string, which leaves the status view blank.
     */
    private String getStatusText(String status) {
        String s = "";
        switch (AppUtils.toInt(status)) {
            case 0:
                s = "";
                break;
            case 1:
                s = "未支付";
                break;
            case 2:
                s = "待发货";
                break;
            case 3:
                s = "已发货";
                break;
            case 4:
                s = "已完成";
                break;
            case 5:
                s = "已取消";
                break;
            case 6:
                s = "已驳回";
                break;
        }
        return s;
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
        @Bind(R.id.tv_flow)
        BaseTextView tvFlow; //流转
        @Bind(R.id.tv_send)
        BaseTextView tvSend;
        /**
         * The Order last bound to this row, read by onViewClicked; holders are recycled for other
         * rows, so it is replaced on each bind.
         */
        private Order order;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(Object data) {
            bind((Order) data);
        }

        public void bind(Order order) {
            this.order = order;
            tvTime.setText(order.getCreatetime());
            String status = order.getStatus();
            tvStatus.setText(getStatusText(status));
            tvAccountName.setText(order.getAgenname());
            tvAccount.setText(order.getAccount());
            tvCommodityName.setText(order.getName());
            // Quantity text: num "25" with boxnum "12" gives 2 whole boxes and 1 left over, shown
            // as "2箱1盒". A zero part is left out, so num "24" gives "2箱", and num "0" or boxnum
            // "0" gives an empty string.
            StringBuilder builder = new StringBuilder();
            if (getBoxCount(order) != 0) {
                builder.append(getBoxCount(order)).append("箱");
            }
            if (getBoxRemainder(order) != 0) {
                builder.append(getBoxRemainder(order)).append("盒");
            }
            tvCount.setText(builder.toString());
            // All three buttons are hidden first so a recycled holder does not keep buttons shown
            // for a previous row's status; the branches below reveal only what this status allows.
            tvFlow.setVisibility(View.GONE);
            tvSend.setVisibility(View.GONE);
            tvLookExpress.setVisibility(View.GONE);
            if ("1".equals(status)) {

            } else if ("2".equals(status)) {//待发货
                // The flow button shows only when the whole-box count reaches flownum. With num
                // "30", boxnum "10" and flownum "2", the count is 3 >= 2, so it shows. With boxnum
                // "0" the count is 0, and it shows only if flownum converts to 0 or less.
                if (getBoxCount(order) >= (AppUtils.toInt(order.getFlownum()))) {
                    tvFlow.setVisibility(View.VISIBLE);
                }
                tvSend.setVisibility(View.VISIBLE);
            } else if ("3".equals(status)) {
                // Statuses 3 and 4 both show only the tv_lookExpress button; statuses 1, 5, 6 and
                // any other value leave all three hidden.
                tvLookExpress.setVisibility(View.VISIBLE);
            } else if ("4".equals(status)) {
                tvLookExpress.setVisibility(View.VISIBLE);
            } else if ("5".equals(status)) {

            } else if ("6".equals(status)) {

            }
        }

        /**
         * A new entity is built on each tap: tv_lookExpress sends action 1, tv_flow action 2 and
         * tv_send action 3, each with getItemPosition().
         */
        @OnClick({R.id.tv_send, R.id.tv_flow, R.id.tv_lookExpress})
        public void onViewClicked(View view) {
            IAdapterEntity<Order> entity = new IAdapterEntity<>();
            entity.setT(order);
            switch (view.getId()) {
                case R.id.tv_send:
                    if (listener != null) {
                        entity.setAction(3);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;
                case R.id.tv_flow:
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

    public void setListener(IndexedCallback<IAdapterEntity<Order>> listener) {
        this.listener = listener;
    }

    /**
     * Whole boxes in the order, computed as num divided by boxnum with integer division; it
     * returns 0 when boxnum is 0, so no division by zero happens. getBoxRemainder below uses the
     * same guard and returns the leftover count.
     */
    private int getBoxCount(Order order) {
        return (AppUtils.toInt(order.getBoxnum()) == 0) ? 0 : (AppUtils.toInt(order.getNum()) / AppUtils.toInt(order.getBoxnum()));
    }

    private int getBoxRemainder(Order order) {
        return (AppUtils.toInt(order.getBoxnum()) == 0) ? 0 : (AppUtils.toInt(order.getNum()) % AppUtils.toInt(order.getBoxnum()));
    }
}
