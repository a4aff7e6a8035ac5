/*
 * RecyclerView adapter that shows a list of strings as a vertical step timeline. Each row pairs a
 * text view with a LogisticsFlowLayout. Binding turns off the connector above the first row and
 * below the last row, so the line runs only between entries. A null list counts as empty, and then
 * no row is ever bound.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.LogisticsFlowLayout;

import java.util.List;

public class LogisticsFlowAdapter extends RecyclerView.Adapter {

    /**
     * Used only to build the LayoutInflater when each row is created.
     */
    private Context context;

    /**
     * Held by reference, so changes made by the caller show on the next bind. Row count and
     * position lookups both read this list.
     */
    private List<String> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place rows are made, and it always
        // returns a FlowViewHolder.
        bindHolder((FlowViewHolder) holder, position);
    }

    public LogisticsFlowAdapter(Context context, List<String> list) {
        this.context = context;
        items = list;
    }

    public FlowViewHolder createHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so layout params from the XML root are dropped; the
        // next line sets full width and content height in their place.
        View view = LayoutInflater.from(context).inflate(R.layout.flow_info_adapter_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FlowViewHolder(view);
    }

    public void bindHolder(FlowViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindHolder never calls get on null.
        return items == null ? 0 : items.size();
    }

    class FlowViewHolder extends RecyclerView.ViewHolder {

        private BaseTextView nameView;
        private LogisticsFlowLayout flowLayout;

        public FlowViewHolder(View view) {
            super(view);
            nameView = (BaseTextView) view.findViewById(R.id.tv_name);
            flowLayout = (LogisticsFlowLayout) view.findViewById(R.id.layout_flow);
            // Mode and radius are set once per holder, because they do not depend on the bound
            // row.
            flowLayout.setCenterMode(1);
            flowLayout.setCircleRadius(5f);
        }

        /**
         * Picks the connector ends from the position. With three items, row 0 gets drawUp false
         * and drawDown true, row 1 gets both true, and row 2 gets drawUp true and drawDown false.
         * With a single item, both are false.
         */
        public void bind(String name, int position) {
            nameView.setText(name);
            if(position == 0){
                flowLayout.setDrawUp(false);
            } else {
                flowLayout.setDrawUp(true);
            }
            // getItemCount here is the enclosing adapter's count. Both flags are set on every bind
            // because holders are recycled and would otherwise keep an earlier row's state.
            if(position == (getItemCount()-1)){
                flowLayout.setDrawDown(false);
            } else {
                flowLayout.setDrawDown(true);
            }
        }

    }

}
