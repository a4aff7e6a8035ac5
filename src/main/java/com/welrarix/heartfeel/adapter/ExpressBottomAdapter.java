/*
 * Lists Express entries in a bottom picker. Each row shows an express name. A tap reports that
 * Express and its position to the listener inherited from BaseBottomAdapter, then dismisses the
 * inherited dialog. onCreateViewHolder delegates to createHolder, and onBindViewHolder takes the
 * entry at the given position from the list passed to the constructor.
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
import com.welrarix.heartfeel.bean.Express;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

public class ExpressBottomAdapter extends BaseBottomAdapter {

    private LayoutInflater inflater;
    private List<Express> expresses;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ExpressBottomAdapter(Context context, List<Express> expresses) {
        inflater = LayoutInflater.from(context);
        this.expresses = expresses;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item)
        BaseTextView tv_item;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindExpress(final Express express) {
            tv_item.setText(express.getName());
            tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the tap is ignored and the dialog stays open.
                    if(listener != null){
                        listener.onResult(express,getAdapterPosition());
                        dialog.dismiss();
                    }
                }
            });

        }
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Rows use register_bottom_item; the parent supplies layout params only.
        View v = inflater.inflate(R.layout.register_bottom_item, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Express express = expresses.get(position);
        Holder h = (Holder) holder;
        h.bindExpress(express);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        if (expresses == null)
            return 0;
        else
            return expresses.size();
    }
}
