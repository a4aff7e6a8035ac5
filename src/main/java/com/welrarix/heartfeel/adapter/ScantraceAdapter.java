/*
 * Lists Trace records, each with a creation time, a serial and a nested list of flow entries.
 * onCreateHolder inflates scan_trace_adapter_item into a Holder, and bindData casts each item to
 * Trace and calls bindTrace. bindTrace fills the texts, then gives rvFlow a new
 * LogisticsFlowAdapter over the flow list in reverse order.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Trace;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScantraceAdapter extends BaseRecyclerAdapter<Trace> {
    private Context context;

    public ScantraceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Trace> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.scan_trace_adapter_item, parent, false);
        return new Holder(view);
    }

    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_time)
        BaseTextView tvTime;
        @Bind(R.id.tv_flowId)
        BaseTextView tvFlowId;
        @Bind(R.id.rv_flow)
        RecyclerView rvFlow;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(Object data) {
            bindTrace((Trace) data);
        }

        public void bindTrace(Trace trace) {
            tvTime.setText(trace.getCreatetime());
            tvFlowId.setText(trace.getSn());
            List<String> flowlist = trace.getFlowlist();
            // When flowlist is null, the nested list is cleared.
            if(flowlist!=null){
                // Copying before reversing leaves the Trace's own list in its order, so binding
                // the same Trace again does not flip it back. Example: ["a","b","c"] is shown as
                // c, b, a every time.
                flowlist = new ArrayList<String>(flowlist);
                // 反转流通记录后展示
                Collections.reverse(flowlist);
                // The layout manager and adapter are replaced on every bind because the recycled
                // holder may have shown another Trace.
                rvFlow.setLayoutManager(new LinearLayoutManager(context));
                rvFlow.setHasFixedSize(true);
                rvFlow.setAdapter(new LogisticsFlowAdapter(context, flowlist));
            } else {
                rvFlow.setAdapter(null);
            }
        }
    }
}
