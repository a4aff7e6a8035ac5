/*
 * Renders a list of OrderFlow records, one row per record, showing the source, the cause, the
 * before and after parties and the creation time. onCreateHolder inflates flowrecord_adapter_item
 * for every row and wraps it in Holder, whose constructor binds its text views with ButterKnife.
 * The base adapter hands each item to bindData, which casts it and forwards it to bindFlow to fill
 * the row.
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

public class AgentFlowRecordAdapter extends BaseRecyclerAdapter<OrderFlow> {

    /**
     * Kept because onCreateHolder inflates each row with it; the same context also goes to the
     * base adapter.
     */
    private Context context;

    public AgentFlowRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every view type gets the same layout; attachToRoot is false so that the RecyclerView
     * attaches the row itself.
     */
    @Override
    public BaseViewHolder<OrderFlow> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flowrecord_adapter_item, parent, false);
        return new Holder(view);
    }


    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_applyAgent)
        BaseTextView tv_applyAgent;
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

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The raw BaseViewHolder passes an Object, so an item that is not an OrderFlow throws
         * ClassCastException here.
         */
        @Override
        public void bindData(Object object) {
            bindFlow((OrderFlow) object);
        }

        public void bindFlow(OrderFlow flow) {
            // Joins two values with a slash, so sourcename "A" and source "1002" display as
            // "A/1002"; a null part shows as "null" because of string concatenation.
            tv_applyAgent.setText(flow.getSourcename() + "/" + flow.getSource());
            tv_flowCause.setText(flow.getInfo());

            // The before pair and the after pair each set a code view and a name view, which are
            // kept as separate TextViews.
            tvStartAgent.setText(flow.getBefore());
            tv_startAgentName.setText(flow.getBeforename());

            tvFlowAgent.setText(flow.getAfter());
            tv_flowAgentName.setText(flow.getAftername());
            tvFlowTime.setText(flow.getCreatetime());
        }
    }


}
