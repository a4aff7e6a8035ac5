/*
 * Shows agent records for review, with each row giving type, status, level, account and superior
 * account, plus action buttons. onCreateHolder inflates agents_check_item. Holder.bindAgen fills
 * the texts, stores the Agen for later clicks, and shows the flow and reject buttons only when the
 * status is "1". onViewClicked wraps the stored Agen in an IAdapterEntity with an action code (1
 * look over, 2 flow, 3 reject) and passes it, with the row position, to the listener set through
 * setListener.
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
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class AgentsCheckAdapter extends BaseRecyclerAdapter<Agen> {
    private Context context;
    /**
     * Optional; while it is null, all three buttons do nothing.
     */
    private IndexedCallback<IAdapterEntity<Agen>> listener;

    public void setListener(IndexedCallback<IAdapterEntity<Agen>> listener) {
        this.listener = listener;
    }

    public AgentsCheckAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Agen> onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.agents_check_item, parent, false);
        return new Holder(inflate);
    }

    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_agentType)
        BaseTextView tvAgentType;
        @Bind(R.id.tv_agentStatus)
        BaseTextView tvAgentStatus;
        @Bind(R.id.tv_agentLevel)
        BaseTextView tvAgentLevel;
        @Bind(R.id.tv_account)
        BaseTextView tvAccount;
        @Bind(R.id.tv_superAgentId)
        BaseTextView tvSuperAgentId;
        @Bind(R.id.tv_flow)
        BaseTextView tv_flow;
        @Bind(R.id.tv_reject)
        BaseTextView tvReject;

        /**
         * Stored on each bind so that a click reports the record this recycled row currently
         * shows, not an earlier one.
         */
        private Agen agen;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(Object object) {
            bindAgen((Agen) object);
        }

        public void bindAgen(Agen agen) {
            this.agen = agen;
            // Prefixes the R.string.type label and a colon, so a label "Type" and typename "X"
            // give "Type:X".
            tvAgentType.setText(context.getString(R.string.type) + ":" + agen.getTypename());
            tvAgentStatus.setText(agen.getStuname());
            tvAgentLevel.setText(agen.getLevelname());
            tvAccount.setText(agen.getAccount());
            tvSuperAgentId.setText(this.agen.getUpagenaccount());

            // "1".equals tolerates null, so a null status hides both buttons; only the exact
            // string "1" shows them. Both visibilities are set on every bind because a recycled
            // row may still carry the state from its previous record.
            if ("1".equals(agen.getStatus())) {
                tv_flow.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.VISIBLE);
            } else {
                tv_flow.setVisibility(View.GONE);
                tvReject.setVisibility(View.GONE);
            }
        }

        /**
         * Action codes are 3 for reject, 2 for flow and 1 for look over, and the listener has to
         * switch on these numbers. bindAgen never hides tv_lookOver, whatever the status.
         */
        @OnClick({R.id.tv_reject, R.id.tv_flow, R.id.tv_lookOver})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_reject:
                    if (listener != null) {
                        IAdapterEntity<Agen> entity = new IAdapterEntity<Agen>();
                        entity.setAction(3);
                        entity.setT(agen);
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row has
                        // already been removed from the adapter, so the listener can receive -1.
                        listener.onResult(entity, getAdapterPosition());
                    }
                    break;
                case R.id.tv_flow:
                    if (listener != null) {
                        IAdapterEntity<Agen> entity = new IAdapterEntity<Agen>();
                        entity.setAction(2);
                        entity.setT(agen);
                        listener.onResult(entity, getAdapterPosition());
                    }
                    break;
                case R.id.tv_lookOver:
                    if (listener != null) {
                        IAdapterEntity<Agen> entity = new IAdapterEntity<Agen>();
                        entity.setAction(1);
                        entity.setT(agen);
                        listener.onResult(entity, getAdapterPosition());
                    }
                    break;
            }
        }
    }


}
