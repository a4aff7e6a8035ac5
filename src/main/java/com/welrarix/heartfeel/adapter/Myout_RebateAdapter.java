/*
 * Shows a list of Rebate rows. onCreateHolder inflates each row into a Holder, and bindData casts
 * the item to Rebate and fills time, status name, source, account and amount. The numeric status
 * also controls whether the layout_ok container is visible. A tap on tv_trans builds an
 * IAdapterEntity with action 1 and the bound rebate, then passes it and the row position to the
 * listener from setListener.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Rebate;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class Myout_RebateAdapter extends BaseRecyclerAdapter<Rebate> {

    /**
     * Null until setListener; while it is null, taps on tv_trans are ignored.
     */
    private IndexedCallback<IAdapterEntity<Rebate>> listener;

    /**
     * Used to inflate rows in onCreateHolder.
     */
    private Context context;

    public Myout_RebateAdapter(Context context) {
        super(context);
        this.context = context;
    }

    class Holder extends BaseViewHolder {

        @Bind(R.id.tv_time)
        BaseTextView tvTime;
        @Bind(R.id.tv_status)
        BaseTextView tvStatus;
        @Bind(R.id.tv_outputAgent)
        BaseTextView tvOutputAgent;
        @Bind(R.id.tv_inAgent)
        BaseTextView tvInAgent;
        @Bind(R.id.inAmount)
        BaseTextView inAmount;
        @Bind(R.id.layout_ok)
        LinearLayout layoutOk;

        /**
         * Replaced on every bind, so a click sends the rebate the recycled row now shows.
         */
        private Rebate rebate;

        @Override
        public void bindData(Object data) {
            bindRebate((Rebate) data);
        }

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindRebate(Rebate bean) {

            this.rebate = bean;

            tvTime.setText(bean.getCreatetime());
            // The shown status text comes from the bean's own status name, while the numeric
            // status is used only for visibility below.
            tvStatus.setText(bean.getStatusname());
            tvOutputAgent.setText(bean.getSource());
            tvInAgent.setText(bean.getAccount());
            inAmount.setText(bean.getMoney());

            // The string status is converted with AppUtils.toInt; for example "2" becomes 2, which
            // hides layoutOk.
            setLayoutVisibility(layoutOk, AppUtils.toInt(bean.getStatus()));
        }

        @OnClick(R.id.tv_trans)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_trans:
                    if (listener != null) {
                        IAdapterEntity<Rebate> adapterEntity = new IAdapterEntity<>();
                        // Action 1 is the only action this adapter sends.
                        adapterEntity.setAction(1);
                        adapterEntity.setT(rebate);
                        listener.onResult(adapterEntity, getItemPosition());
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public BaseViewHolder<Rebate> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myout_rebate_adapter_item, parent, false);
        return new Holder(view);
    }

    /**
     * 设置布局可见性
     */
    private void setLayoutVisibility(LinearLayout layout, int status) {

        // Status 1 shows the layout and 2 or 3 hide it; any other value leaves the visibility a
        // recycled row last had.
        switch (status) {
            case 1:
                layout.setVisibility(View.VISIBLE);
                break;
            case 2:
                layout.setVisibility(View.GONE);
                break;
            case 3:
                layout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops callbacks.
     */
    public void setListener(IndexedCallback<IAdapterEntity<Rebate>> listener) {
        this.listener = listener;
    }
}
