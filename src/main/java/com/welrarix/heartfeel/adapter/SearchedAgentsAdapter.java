/*
 * Shows a list of Agen records on top of BaseRecyclerAdapter, in rows built from
 * searched_agents_adapter_item. onCreateHolder inflates a row and wraps it in Holder, whose
 * constructor binds the views. bindData then fills the texts, including a distance formatted by
 * formatDistance. A selected row goes through onItemSelected to the listener set by
 * setOnItemClickListener, together with the holder's current adapter position.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class SearchedAgentsAdapter extends BaseRecyclerAdapter<Agen> {
    private Context context;

    public SearchedAgentsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Agen> onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, so the parent's layout params apply but
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.searched_agents_adapter_item,parent,false);
        return new Holder(view);
    }

    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_agentAccount)
        BaseTextView tvAgentAccount;
        @Bind(R.id.tv_agentName)
        BaseTextView tvAgentName;
        @Bind(R.id.tv_tel)
        BaseTextView tvTel;
        @Bind(R.id.tv_wchartId)
        BaseTextView tvWchartId;
        @Bind(R.id.tv_agentArea)
        BaseTextView tvAgentArea;
        @Bind(R.id.tv_DIST)
        BaseTextView tv_DIST;
        @Bind(R.id.tv_time)
        BaseTextView tv_time;
        @Bind(R.id.layout_DIST)
        LinearLayout layout_DIST;

        @Override
        public void bindData(Object item) {
            bindAgent((Agen) item);
        }

        @Override
        public void onItemSelected(Object item) {
            notifyItemClick((Agen) item);
        }

        public Holder(View itemView) {
            super(itemView);
            // Views must be bound here, before any bindAgent call, or every text field is still
            // null.
            ButterKnife.bind(this, itemView);
        }

        public void bindAgent(Agen agent) {
            super.bindData(agent);
            tvAgentAccount.setText(agent.getAccount());
            tvAgentName.setText(agent.getName());
            tvTel.setText(agent.getPhone());
            tvWchartId.setText(agent.getWebchat());
            tvAgentArea.setText(agent.getName_path());
            // Set visible on every bind, because a recycled row keeps any visibility that was set
            // on it earlier.
            layout_DIST.setVisibility(View.VISIBLE);
            tv_DIST.setText(formatDistance(agent.getJuli()));
            tv_time.setText(agent.getCreatetime());
        }

        public void notifyItemClick(Agen agent) {
            if (itemClickListener != null) {
                // Reports the holder's position at click time rather than the position it was
                // bound at. Nothing happens when no listener is set.
                itemClickListener.onResult(agent, getAdapterPosition());
            }
        }
    }

    // Distances above 1000 m are shown in kilometres
    private String formatDistance(String m){
        // For example, "800" gives "800M" and exactly "1000" still gives "1000M". "2500" gives 2.5
        // km, shown as AppUtils.format(2.5) followed by "KM". The metre branch echoes the original
        // string, not the parsed number.
        int meter = AppUtils.toInt(m);
        String formatStr = "";
        if(meter<= 1000){
            formatStr = m +"M";
        }else{
            double km = meter/1000.0;
            formatStr = AppUtils.format(km)+"KM";
        }
        return formatStr;
    }

    /**
     * Read by every Holder when a row is selected. It may stay null, in which case selections are
     * ignored.
     */
    private IndexedCallback<Agen> itemClickListener;

    public void setOnItemClickListener(IndexedCallback<Agen> callback) {
        itemClickListener = callback;
    }
}
