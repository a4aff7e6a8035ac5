/*
 * Shows a list of OrderFlow records, each with the order number, the reason, the starting and
 * receiving agent with their names, and the time. onCreateHolder inflates the row layout into a
 * Holder. The Holder's bindData casts the item to OrderFlow and copies its fields into the text
 * views. Nothing in this adapter handles clicks or offers a listener.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.OrderFlow;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class OrderFlowRecordAdapter extends BaseRecyclerAdapter<OrderFlow> {

    /**
     * Used only by onCreateHolder to get a LayoutInflater.
     */
    private Context context;

    public OrderFlowRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Extends the raw BaseViewHolder, so bindData gets Object and casts it; a non-OrderFlow item
     * throws ClassCastException.
     */
    class Holder extends BaseViewHolder {

        @Bind(R.id.tv_orderId)
        BaseTextView tvOrderId;
        @Bind(R.id.tv_flowCause)
        BaseTextView tv_flowCause;
        @Bind(R.id.tv_startAgent)
        BaseTextView tvStartAgent;
        @Bind(R.id.tv_startAgentName)
        BaseTextView tv_startAgentName;
        @Bind(R.id.tv_flowAgent)
        BaseTextView tvFlowAgent;
        @Bind(R.id.tv_flowAgentName)
        BaseTextView tv_flowAgentName;
        @Bind(R.id.tv_flowTime)
        BaseTextView tvFlowTime;

        @Override
        public void bindData(Object data) {
            bindOrderFlow((OrderFlow) data);
        }

        public Holder(View itemView) {
            super(itemView);
            // Field injection must happen here, before bindOrderFlow reads the fields.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every field is set on each bind, so a recycled row keeps no text from its previous
         * record.
         */
        public void bindOrderFlow(OrderFlow orderflow){

            tvOrderId.setText(orderflow.getSn());
            tv_flowCause.setText(orderflow.getInfo());
            tvStartAgent.setText(orderflow.getBefore());
            tv_startAgentName.setText(orderflow.getBeforename());
            tvFlowAgent.setText(orderflow.getAfter());
            tv_flowAgentName.setText(orderflow.getAftername());
            tvFlowTime.setText(orderflow.getCreatetime());

        }

    }

    /**
     * Every row uses the same layout whatever viewType is.
     */
    @Override
    public BaseViewHolder<OrderFlow> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_flowrecord_adapter_item, parent, false);
        return new Holder(view);
    }


}
