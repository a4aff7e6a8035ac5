/*
 * Shows a list of Agen entries as single text rows, each reading name, account and a distance. The
 * constructor keeps the list as given; onCreateViewHolder inflates register_bottom_item into a
 * Holder, and onBindViewHolder hands the item at that position to Holder.bindAgent. A tap on a row
 * passes the Agen and its adapter position to the listener and then dismisses the dialog, both
 * fields reached through BaseBottomAdapter rather than declared here.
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
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

public class Register_ChooseAgent_BottomAdater extends BaseBottomAdapter {

    private LayoutInflater inflater;
    private List<Agen> agents;

    /**
     * Distance is given in meters; above 1000 it is shown in kilometers.
     */
    private String formatDistance(String jule) {
        // Example: "2500" becomes 2500 / 1000.0 = 2.5, which is passed to AppUtils.format and gets
        // "KM". Exactly "1000" stays in meters as "1000M".
        int parseInt = AppUtils.toInt(jule);
        if (parseInt > 1000) {
            // The cast to double keeps the fraction: plain int division would turn 2500 / 1000
            // into 2.
            double d = parseInt / (double) 1000;
            return AppUtils.format(d) + "KM";
        } else {
            // The original string is returned here, not the parsed int.
            return jule + "M";
        }
    }

    public Register_ChooseAgent_BottomAdater(Context context, List<Agen> agents) {
        this.inflater = LayoutInflater.from(context);
        this.agents = agents;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * create holder
     */
    public Holder createHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.register_bottom_item, parent, false);

        return new Holder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a Holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((Holder) holder).bindAgent(agents.get(position));

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the view shows no rows instead of failing.
        return agents == null ? 0 : agents.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_item)
        BaseTextView tv_item;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        public void bindAgent(final Agen agent) {
            // The juli value goes through formatDistance, so only values above 1000 are shown in
            // KM.
            tv_item.setText(agent.getName() + " : " + agent.getAccount() + "  " + formatDistance(agent.getJuli()));

            tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onResult(agent, getAdapterPosition());
                        // Dismissal happens only inside the listener check, so with no listener
                        // set a tap does nothing and the dialog stays open.
                        dialog.dismiss();
                    }
                }
            });
        }
    }


}
