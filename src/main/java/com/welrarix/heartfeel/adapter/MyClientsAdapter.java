/*
 * Lists clients, one row per Client, showing name, account, order count and total order amount.
 * The base adapter creates rows through onCreateHolder and fills them through bindData, which
 * passes each Client to bindClient. The rows have no click handling.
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
import com.welrarix.heartfeel.bean.Client;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

/**
 * Description:我的客户适配器
 */

public class MyClientsAdapter extends BaseRecyclerAdapter<Client> {

    private Context context;

    public MyClientsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Client> onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the list adds the row to parent instead of the inflater doing
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.myclients_adapter_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    class Holder extends BaseViewHolder<Client> {
        @Bind(R.id.tv_clientName)
        BaseTextView tvClientName;
        @Bind(R.id.tv_clientAccount)
        BaseTextView tvClientAccount;
        @Bind(R.id.tv_orderCount)
        BaseTextView tvOrderCount;
        @Bind(R.id.tv_orderAmount)
        BaseTextView tvOrderAmount;

        public Holder(View itemView) {
            super(itemView);
            // Runs MyClientsAdapter$Holder$$ViewBinder, so the four text fields are non-null only
            // after this call.
            ButterKnife.bind(this, itemView);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void bindData(Client item) {
            bindClient(item);
        }

        @SuppressLint("SetTextI18n")
        public void bindClient(Client item) {
            tvClientName.setText(item.getName());
            tvClientAccount.setText(item.getAccount());
            tvOrderCount.setText(item.getCounts());
            // Only the amount gets a prefix, so a sum of 120 is shown as "¥120". The count is set
            // exactly as getCounts returns it.
            tvOrderAmount.setText("¥" + item.getSum());
        }
    }
}
