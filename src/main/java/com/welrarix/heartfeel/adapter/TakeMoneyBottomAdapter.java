/*
 * Bottom-sheet adapter that lists bank cards, showing each card's bank name and formatted card
 * number. Tapping a row passes that card and its adapter position to the callback from
 * BaseBottomAdapter and then dismisses the stored dialog. The callback and the dialog are set
 * through the base class setters. Rows are created in createHolder and filled in onBindViewHolder.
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
import com.welrarix.heartfeel.bean.BankCard;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

public class TakeMoneyBottomAdapter extends BaseBottomAdapter {

    private LayoutInflater inflater;
    /**
     * Read live for the row count and each bind, so the caller owns this list. A null list shows
     * no rows.
     */
    private List<BankCard> cards;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TakeMoneyBottomAdapter(Context context, List<BankCard> cards) {
        inflater = LayoutInflater.from(context);
        this.cards = cards;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false keeps the parent's layout params,
        // and RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.takemoney_bottom_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(cards.get(position));
    }

    @Override
    public int getItemCount() {
        // Returning zero for a null list stops onBindViewHolder from calling cards.get.
        return cards == null ? 0 : cards.size();
    }

    /**
     * The bound fields are not private, because the view binder in this package assigns them
     * directly.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_bankName)
        BaseTextView bankName;

        @Bind(R.id.tv_bankId)
        BaseTextView bankId;

        private View itemView;

        public Holder(View itemView) {
            super(itemView);
            // Fills bankName and bankId through the holder's view binder. The fields are null
            // until this runs, so it has to come before bind.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }


        /**
         * A new click listener is set on each bind so it captures the card currently shown. A
         * reused holder would otherwise report an older card.
         */
        public void bind(final BankCard card) {
            bankName.setText(card.getBankname());
            bankId.setText(AppUtils.formatCardNumber(card.getNumber()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no callback set, a tap does nothing and the sheet stays open. The
                    // callback runs first, so it sees the dialog still showing. getAdapterPosition
                    // is read at tap time, not at bind time.
                    if (listener != null) {
                        listener.onResult(card, getAdapterPosition());
                        dialog.dismiss();
                    }
                }
            });
        }

    }

}
