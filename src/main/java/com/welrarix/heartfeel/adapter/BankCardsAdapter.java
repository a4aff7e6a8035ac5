/*
 * Lists bank cards and adds one trailing "add card" row. getItemCount is the data size plus one,
 * and getItemViewType gives addType to the position equal to the size and normalType to all
 * others. onCreateViewHolder picks the layout by type, and onBindViewHolder passes the card to
 * normal rows and null to the add row. User actions become an IAdapterEntity with a code (1 set
 * default, 2 select card, 3 add card) that is sent to the listener with the row position.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.BankCard;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class BankCardsAdapter extends BaseRecyclerAdapter<BankCard> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * getItemViewType returns these codes and onCreateViewHolder tests them; any value other than
     * normalType gets the add row.
     */
    private final int normalType = 0, addType = 1;
    private IndexedCallback<IAdapterEntity<BankCard>> listener;

    public BankCardsAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder<BankCard> onCreateHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Overrides the base creation path directly, so both holder types are created here.
     */
    @Override
    public BaseViewHolder<BankCard> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == normalType) {
            View view = inflater.inflate(R.layout.bankcard_red_item, parent, false);
            return new NormalHolder(view);
        } else {
            View view = inflater.inflate(R.layout.bankcard_last_item, parent, false);
            return new AddCardHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            holder.bindData(getDataList().get(position));
        } else {
            holder.bindData(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With two cards the count is 3; positions 0 and 1 are normal rows, and position 2 equals
        // the size, so it is the add row. With no cards the count is 1, and position 0 is the add
        // row.
        if (getDataList().size() == 0) {
            return addType;
        } else if (position == getDataList().size()) {
            return addType;
        }
        return normalType;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add row, so getDataList().get(position) is valid only for
        // positions below the data size.
        return getDataList().size() + 1;
    }

    class NormalHolder extends BaseViewHolder {
        @Bind(R.id.iv_bg)
        ImageView ivBg;
        @Bind(R.id.tv_name)
        BaseTextView tvName;
        @Bind(R.id.tv_normal)
        BaseTextView tvNormal;
        @Bind(R.id.tv_bankName)
        BaseTextView tvBankName;
        @Bind(R.id.layout_chooseBank)
        LinearLayout layoutChooseBank;
        @Bind(R.id.tv_bankId)
        BaseTextView tvBankId;
        @Bind(R.id.tv_setToNormal)
        BaseTextView tvSetToNormal;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(Object object) {
            bindCard((BankCard) object);
        }

        @Override
        public void onItemSelected(Object object) {
            handleSelect((BankCard) object);
        }

        /**
         * First runs BaseViewHolder's own selection handling with the card, then reports action 2
         * if a listener is set.
         */
        public void handleSelect(BankCard card) {
            super.onItemSelected(card);
            if (listener != null) {
                IAdapterEntity<BankCard> entity = new IAdapterEntity<BankCard>();
                entity.setT(card);
                entity.setAction(2);
                listener.onResult(entity, getAdapterPosition());
            }
        }

        public void bindCard(final BankCard card) {
            // Runs the base binding with the card first, then fills this row's views.
            super.bindData(card);
            tvName.setText(card.getName());
            tvBankName.setText(card.getBankname());
            // The card number goes through AppUtils.formatCardNumber before it is displayed.
            tvBankId.setText(AppUtils.formatCardNumber(card.getNumber()));
            // When isdefault is "1", the row shows the default badge and default background and
            // hides the set-to-default button; any other value, null included, does the reverse.
            // Both branches set all three views because rows are recycled.
            if ("1".equals(card.getIsdefault())) {
                tvNormal.setVisibility(View.VISIBLE);
                tvSetToNormal.setVisibility(View.GONE);
                ivBg.setImageResource(R.drawable.bcard_icon_bg_default);
            } else {
                tvNormal.setVisibility(View.GONE);
                tvSetToNormal.setVisibility(View.VISIBLE);
                ivBg.setImageResource(R.drawable.bcard_icon_bg_second);
            }

            // The listener is recreated on each bind so that it captures this row's current card,
            // and a click reports action 1.
            tvSetToNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        IAdapterEntity<BankCard> entity = new IAdapterEntity<BankCard>();
                        entity.setT(card);
                        entity.setAction(1);
                        listener.onResult(entity, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Has no bound fields; the row exists only to be selected.
     */
    class AddCardHolder extends BaseViewHolder {

        public AddCardHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onItemSelected(Object object) {
            // Casting null succeeds, and handleAdd ignores the card anyway, sending a null T with
            // action 3.
            handleAdd((BankCard) object);
        }

        public void handleAdd(BankCard card) {
            if (listener != null) {
                IAdapterEntity<BankCard> entity = new IAdapterEntity<BankCard>();
                entity.setT(null);
                entity.setAction(3);
                listener.onResult(entity, getAdapterPosition());
            }
        }
    }

    /**
     * Can be set at any time, because each click reads the listener field when it happens.
     */
    public void setListener(IndexedCallback<IAdapterEntity<BankCard>> listener) {
        this.listener = listener;
    }
}
