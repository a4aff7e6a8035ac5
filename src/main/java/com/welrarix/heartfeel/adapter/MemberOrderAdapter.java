/*
 * Shows orders placed by members, one row per Order, with action buttons that depend on the
 * order's status. The base adapter calls onCreateHolder to inflate a row and bindData to fill it.
 * bindOrder hides every action button, shows the one that matches the status string, and fills the
 * text fields, including a label from statusLabel. Taps on the four clickable views go through
 * onViewClicked. It wraps the row's Order in an entity with an action code and passes it, with the
 * row's adapter position, to the listener set by setActionListener.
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

/**
 * Description:我的会员下单的记录
 */

public class MemberOrderAdapter extends BaseRecyclerAdapter<Order> {

    private Context context;
    /**
     * Holders read this field at tap time rather than keeping a copy, so setting or replacing it
     * later also affects rows already on screen. While it is null, taps are ignored.
     */
    private IndexedCallback<IAdapterEntity<Order>> actionListener;

    public void setActionListener(IndexedCallback<IAdapterEntity<Order>> actionListener) {
        this.actionListener = actionListener;
    }

    public MemberOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder<Order> onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching the row to the list.
        View view = LayoutInflater.from(context).inflate(R.layout.member_order_adapter_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    class Holder extends BaseViewHolder<Order> {
        @Bind(R.id.tv_status)
        BaseTextView tvStatus;
        @Bind(R.id.tv_memberAccount)
        BaseTextView tvMemberAccount;
        @Bind(R.id.tv_creatOrderTime)
        BaseTextView tvCreatOrderTime;
        @Bind(R.id.tv_goodsAddress)
        BaseTextView tvGoodsAddress;
        @Bind(R.id.tv_desc)
        BaseTextView tvDesc;
        @Bind(R.id.tv_reject)
        BaseTextView tvReject;
        @Bind(R.id.tv_send)
        BaseTextView tvSend;
        @Bind(R.id.tv_lookExpress)
        BaseTextView tvLookExpress;
        @Bind(R.id.tv_id)
        BaseTextView tv_id;

        /**
         * This is the Order last bound to this reused holder. onViewClicked reads it, so a tap
         * reports the order the row currently shows rather than one it showed earlier.
         */
        private Order order;

        public Holder(View itemView) {
            super(itemView);
            // This call fills the @Bind fields and click hooks through
            // MemberOrderAdapter$Holder$$ViewBinder; the fields are null until it runs.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bindData(Order item) {
            bindOrder(item);
        }

        public void bindOrder(Order item) {
            this.order = item;
            tv_id.setText(order.getSn());
            // The status is compared as an exact string below. Null, or any value other than "1"
            // to "4", leaves all three buttons hidden, and statuses "5" and "6" deliberately show
            // none.
            String status = order.getStatus();
            // All three buttons are hidden before one is chosen because holders are reused.
            // Without this, a row first bound to a status "1" order and later reused for a status
            // "5" order would keep showing tvReject. tvDesc is never hidden.
            tvReject.setVisibility(View.GONE);
            tvSend.setVisibility(View.GONE);
            tvLookExpress.setVisibility(View.GONE);
            //待付款：显示拒绝订单
            if ("1".equals(status)) {
                tvReject.setVisibility(View.VISIBLE);
            }
            //已付款，待发货: 显示发货
            else if ("2".equals(status)) {
                tvSend.setVisibility(View.VISIBLE);

            }
            //待收货:订单状态，查看物流
            else if ("3".equals(status)) {
                tvLookExpress.setVisibility(View.VISIBLE);

            }
            //已完成订单状态:查看物流
            else if ("4".equals(status)) {
                tvLookExpress.setVisibility(View.VISIBLE);

            }
            //已取消:不显示任何
            else if ("5".equals(status)) {

            }
            //已驳回:不显示任何
            else if ("6".equals(status)) {

            }
            // The label goes through AppUtils.toInt instead of the string comparisons above. A
            // status that toInt maps to 1–6 but that is not spelled exactly "1"–"6" would
            // therefore get a label and no button.
            tvStatus.setText(statusLabel(status));
            tvMemberAccount.setText(order.getName());
            tvCreatOrderTime.setText(order.getCreatetime());
            tvGoodsAddress.setText(order.getAddress());
        }

        @OnClick({R.id.tv_send, R.id.tv_reject, R.id.tv_lookExpress,R.id.tv_desc})
        public void onViewClicked(View view) {
            // A fresh entity carrying the bound Order is built on every tap, but it is dispatched
            // only if a listener is set.
            IAdapterEntity<Order> action = new IAdapterEntity<>();
            action.setT(order);
            // Action codes by view are tv_desc 1, tv_reject 2, tv_send 3 and tv_lookExpress 4. The
            // listener must switch on these same numbers.
            switch (view.getId()) {

                case R.id.tv_send:
                    if(actionListener !=null) {
                        action.setAction(3);
                        // getAdapterPosition can return -1 when the row is no longer tied to an
                        // adapter position, for example while it is being removed. The listener
                        // should check for that before indexing its data.
                        actionListener.onResult(action, getAdapterPosition());
                    }
                    break;
                case R.id.tv_reject:
                    if(actionListener !=null){
                        action.setAction(2);
                        actionListener.onResult(action,getAdapterPosition());
                    }
                    break;
                case R.id.tv_lookExpress:
                    if(actionListener !=null){
                        action.setAction(4);
                        actionListener.onResult(action,getAdapterPosition());
                    }
                    break;
                case R.id.tv_desc:
                    if(actionListener !=null){
                        action.setAction(1);
                        actionListener.onResult(action,getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Maps status 1 to 6 to its label. Any status that AppUtils.toInt does not turn into 1 to 6
     * yields "".
     */
    private String statusLabel(String status) {
        String label = "";
        switch (AppUtils.toInt(status)) {
            case 1:
                label = "待支付";
                break;
            case 2:
                label = "待发货";
                break;
            case 3:
                label = "待收货";
                break;
            case 4:
                label = "已完成";
                break;
            case 5:
                label = "已取消";
                break;
            case 6:
                label = "已驳回";
                break;
        }
        return label;
    }
}
