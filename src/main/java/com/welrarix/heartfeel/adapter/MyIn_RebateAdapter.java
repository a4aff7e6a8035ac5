/*
 * Lists rebate records, one row per Rebate, with a container whose visibility depends on the
 * record's status. bindRebate fills the text fields, keeps the Rebate, and calls
 * setLayoutVisibility with the status converted by AppUtils.toInt. A tap on tv_ok reaches
 * onViewClicked, which passes action code 1, the kept Rebate and the row position to the listener
 * set by setActionListener.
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

/**
 * Description:我的入账奖励发放
 */

public class MyIn_RebateAdapter extends BaseRecyclerAdapter<Rebate> {

    private Context context;
    /**
     * Null until setActionListener is called, and taps on tv_ok are ignored while it stays null.
     * Holders read it at tap time, so a later call also applies to rows already shown.
     */
    private IndexedCallback<IAdapterEntity<Rebate>> actionListener;

    public MyIn_RebateAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder<Rebate> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myin_rebate_adapter_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }



    class Holder extends BaseViewHolder<Rebate> {
        @Bind(R.id.tv_time)
        BaseTextView tvTime;
        @Bind(R.id.tv_status)
        BaseTextView tvStatus;
        @Bind(R.id.tv_outputAgent)
        BaseTextView tvOutputAgent;
        @Bind(R.id.tv_outAmountAgent)
        BaseTextView tvOutAmountAgent;
        @Bind(R.id.outAmount)
        BaseTextView outAmount;
        @Bind(R.id.layout_ok)
        LinearLayout layoutOk;

        /**
         * This is the Rebate last bound to this holder, so the action sent on a tap matches what
         * the row currently shows.
         */
        private Rebate rebate;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        @Override
        public void bindData(Rebate item) {
            bindRebate(item);
        }

        public void bindRebate(Rebate item) {
            this.rebate=item;
            tvTime.setText(item.getCreatetime());
            tvStatus.setText(item.getStatusname());
            tvOutputAgent.setText(item.getSource());
            tvOutAmountAgent.setText(item.getArrears());
            outAmount.setText(item.getMoney());
            // Hands layoutOk and the numeric status to setLayoutVisibility, which decides whether
            // the container is shown.
            setLayoutVisibility(layoutOk,AppUtils.toInt(item.getStatus()));
        }

        @OnClick(R.id.tv_ok)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_ok:
                    //确认发放
                    if(actionListener!=null){
                        // The entity is built only when a listener exists, and it carries action
                        // code 1 and the bound rebate. The position may be -1 when the row is no
                        // longer tied to an adapter position.
                        IAdapterEntity<Rebate> action=new IAdapterEntity<Rebate>();
                        action.setAction(1);
                        action.setT(this.rebate);
                        actionListener.onResult(action,getAdapterPosition());
                    }
                    break;
            }
        }


    }

    /**
     * Status 1 or 3 hides layoutOk and status 2 shows it. Any other value leaves layoutOk's
     * current visibility untouched, including whatever AppUtils.toInt returns for input it cannot
     * convert. On a reused row, that means the container keeps its state from the previous record.
     */
    private void setLayoutVisibility(LinearLayout layoutOk,int status) {
        switch (status){
            case 1:
            case 3:
                layoutOk.setVisibility(View.GONE);
                break;
            case 2:
                layoutOk.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * This can be called before or after rows exist; rows already on screen use the new listener
     * on their next tap.
     */
    public void setActionListener(IndexedCallback<IAdapterEntity<Rebate>> actionListener) {
        this.actionListener = actionListener;
    }
}
