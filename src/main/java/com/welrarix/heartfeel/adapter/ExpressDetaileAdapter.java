/*
 * Renders a list of strings as a vertical timeline. Each row has the text, a time and a
 * LogisticsFlowLayout that draws the dot and its connecting lines. The first row is highlighted in
 * darkgrass with a larger dot and no line above it. Later rows are grey, and the last one has no
 * line below. Taps reported by the row's LogisticsTextView are forwarded with the row position to
 * the listener from setListener.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.listener.Callback;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.LogisticsFlowLayout;
import com.welrarix.heartfeel.view.LogisticsTextView;

import java.util.List;

public class ExpressDetaileAdapter extends RecyclerView.Adapter {

    private List<String> items;
    private IndexedCallback<String> listener;
    private Context context;

    public ExpressDetaileAdapter(Context context, List<String> list) {
        this.context = context;
        items = list;
    }

    public void setListener(IndexedCallback<String> listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        LogisticsTextView tv_name;
        @Bind(R.id.tv_time)
        BaseTextView tv_time;
        @Bind(R.id.layout_flow)
        LogisticsFlowLayout layout_flow;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // These flow settings are the same for every row, so they are applied once per holder
            // instead of on each bind.
            layout_flow.setCenterMode(0);
            layout_flow.setDrawOverLay(false);
            layout_flow.setLineColor(R.color.gray);
            layout_flow.setxPoint(10);
        }

        public void bindItem(String item, final int position) {
            tv_name.setSpanText(item);
            tv_name.setiClickListener(new Callback<String>() {
                @Override
                public void onResult(String string) {
                    if (listener != null) listener.onResult(string, position);
                }
            });
            // The time column shows the moment of binding, formatted by AppUtils.formatTime with
            // format code 7, not a time taken from the item.
            tv_time.setText(AppUtils.formatTime(System.currentTimeMillis(),7));
            // Both lines are switched back on before the position checks because holders are
            // reused; without this a recycled former last row would keep its missing lower line.
            layout_flow.setDrawUp(true);
            layout_flow.setDrawDown(true);
            if (position == 0) {
                tv_name.setTextColor(ContextCompat.getColor(context, R.color.darkgrass));
                tv_time.setTextColor(ContextCompat.getColor(context, R.color.darkgrass));

                layout_flow.setCircleRadius(5);
                layout_flow.setDrawUp(false);
                layout_flow.setThemeColor(R.color.darkgrass);
            } else {
                tv_name.setTextColor(ContextCompat.getColor(context, R.color.gray));
                tv_time.setTextColor(ContextCompat.getColor(context, R.color.gray));
                layout_flow.setCircleRadius(3);
                layout_flow.setThemeColor(R.color.lineColor);
                // getItemCount here is the adapter's. With three items, position 0 has no upper
                // line, position 1 has both lines and position 2 has no lower line.
                if (position == getItemCount() - 1) {
                    layout_flow.setDrawDown(false);
                }

            }

        }
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.express_detaile_adapter_item, parent, false);
        return new Holder(v);
    }

    public void bindHolder(Holder holder, int position) {
        String item = items.get(position);
        holder.bindItem(item, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
