/*
 * Shows a list of Agen records in a recycler list, one row per agent, and reports row taps to an
 * optional callback. The base adapter asks onCreateHolder for a Holder for each inflated row. The
 * Holder's constructor wires its views through ButterKnife, and bindData casts each item to Agen
 * and fills the texts. The callback field is read at tap time, so setListener may be called before
 * or after rows are bound.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

/**
 * 下线代理商adapter
 */

public class LowerAgentsAdapter extends BaseRecyclerAdapter<Agen> {
    /**
     * Used to inflate rows in onCreateHolder.
     */
    private Context context;
    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private IndexedCallback<Agen> listener;

    public LowerAgentsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(IndexedCallback<Agen> listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<Agen> onCreateHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent
        // without adding it, and the recycler attaches the row itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.lower_agents_item, parent, false);
        return new Holder(view);
    }

    /**
     * Extends the raw BaseViewHolder, so items arrive as Object in bindData. The fields stay
     * non-private because the binder class assigns them directly.
     */
    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_agentLevel)
        BaseTextView tvAgentLevel;
        @Bind(R.id.tv_account)
        BaseTextView tvAccount;
        @Bind(R.id.tv_name)
        BaseTextView tvName;
        @Bind(R.id.tv_reportNum)
        BaseTextView tvReportNum;
        @Bind(R.id.tv_reportAmount)
        BaseTextView tvReportAmount;
        @Bind(R.id.tv_orderNum)
        BaseTextView tvOrderNum;
        View rootView;

        @Override
        public void bindData(Object item) {
            // The cast is unchecked, so an item of any other type throws ClassCastException here.
            Agen agen = (Agen) item;
            bindAgent(agen);
        }

        public Holder(View itemView) {
            super(itemView);
            // Kept so that bindAgent can put the click listener on the whole row rather than on a
            // single text view.
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listener is replaced on every bind, so a recycled row reports the agent it
         * currently shows, not one from an earlier bind.
         */
        public void bindAgent(final Agen agent) {
            tvAgentLevel.setText(agent.getLevelname());
            tvAccount.setText(agent.getAccount());
            tvName.setText(agent.getName());
            tvReportAmount.setText(agent.getSumbaodan());
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from getItemPosition when the tap happens, not from a
                    // value captured at bind time.
                    if (listener != null)
                        listener.onResult(agent, getItemPosition());
                }
            });
        }
    }
}
