/*
 * Lists Cash records through BaseRecyclerAdapter, in rows inflated from
 * takemoney_manager_adapter_item. onCreateHolder builds a Holder whose constructor binds the five
 * text views. bindData casts each item to Cash and writes its time, status name, amount, name and
 * account.
 */
package com.welrarix.heartfeel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Cash;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class TakeMoneyAdapter extends BaseRecyclerAdapter<Cash> {
    private Context context;
    public TakeMoneyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Cash> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.takemoney_manager_adapter_item,parent,false);
        return new Holder(view);
    }

    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_takedTime)
        BaseTextView tvTakedTime;
        @Bind(R.id.tv_takedStatus)
        BaseTextView tvTakedStatus;
        @Bind(R.id.tv_name)
        BaseTextView tvName;
        @Bind(R.id.tv_account)
        BaseTextView tvAccount;
        @Bind(R.id.tv_amount)
        BaseTextView tvAmount;

        public Holder(View itemView) {
            super(itemView);
            // Views are bound once per holder, before any bind call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The item must be a Cash; any other type fails at the cast.
         */
        @Override
        @SuppressLint("SetTextI18n")
        public void bindData(Object item) {
            bindCash((Cash) item);
        }

        @SuppressLint("SetTextI18n")
        public void bindCash(Cash cash) {
            tvTakedTime.setText(cash.getCreatetime());
            tvTakedStatus.setText(cash.getStname());
            // The amount is shown after a ￥ sign, so an amount of 50 reads ￥50. The lint
            // suppression above covers this concatenated text.
            tvAmount.setText("￥"+cash.getAmount());
            tvName.setText(cash.getName());
            tvAccount.setText(cash.getAccount());
        }
    }
}
