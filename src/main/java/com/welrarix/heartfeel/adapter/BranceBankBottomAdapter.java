/*
 * Shows a list of Bank objects in a bottom list, one text row each, and reports which bank was
 * tapped. The constructor keeps an inflater and the list. onCreateViewHolder goes through
 * createHolder to inflate a row, and onBindViewHolder passes the bank at that position to
 * Holder.bind, which sets the text and a click handler. A tap hands the bank and its layout
 * position to the inherited listener and then dismisses the inherited dialog.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Bank;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

public class BranceBankBottomAdapter extends BaseBottomAdapter {
    private LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    private List<Bank> banks;

    public BranceBankBottomAdapter(Context context, List<Bank> banks) {
        this.inflater = LayoutInflater.from(context);
        this.banks = banks;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.register_bottom_item, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder myHolder = (Holder) holder;
        myHolder.bind(banks.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so onBindViewHolder is never asked to read from it.
        return banks == null ? 0 : banks.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item)
        BaseTextView tv_item;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Bank bank) {
            tv_item.setText(bank.getVal());
            // Each bind replaces the click listener, so a recycled row always reports the bank
            // from its latest bind.
            tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap is ignored and the dialog stays open.
                    // getLayoutPosition is read at tap time, not at bind time.
                    if (listener != null) {
                        listener.onResult(bank, getLayoutPosition());
                        dialog.dismiss();
                    }
                }
            });
        }

    }
}
