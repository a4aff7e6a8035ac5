/*
 * Keeps a cart of Product items for a RecyclerView and turns row taps into changes on those items,
 * plus events for one change listener. Each bind reads the product at its position, draws the
 * checkbox, image, name, price and quantity, and installs click handlers. These handlers change
 * the product directly, then report an IAdapterEntity with an action code. Action 1 carries the
 * product when its image is tapped, 2 carries a float price change for checked items, and 3
 * carries the product when its remove button is tapped. setAllChecked and setEditMode change every
 * product and redraw the whole list.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.FailableCallback;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_RegisterNext;

import java.util.ArrayList;
import java.util.List;

public class ShoppingcarAdapter extends RecyclerView.Adapter<ShoppingcarAdapter.Holder> {
    private Context context;
    /**
     * The caller's list is kept as given, not copied, so the rows change the caller's own Product
     * objects. It may be null until setProducts is called.
     */
    private List<Product> products;

    public ShoppingcarAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
        // Redraws every row, since the whole list may differ.
        notifyDataSetChanged();
    }

    public List<Product> getProducts() {
        // With no list yet, a fresh empty list is returned each time, and adding to it does not
        // reach the adapter.
        return this.products == null ? new ArrayList<Product>() : products;
    }

    /**
     * Collects the products whose checked flag is set, in list order. The result is empty when
     * there is no list.
     */
    public List<Product> getCheckedProducts() {
        List<Product> products = new ArrayList<>();
        for (int i = 0; i < getProducts().size(); i++) {
            Product product = getProducts().get(i);
            if (product.isChecked()) {
                products.add(product);
            }
        }
        return products;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = createHolder(parent,viewType);
        return holder;
    }

    /**
     * Inflates a new shoppingcar_adapter_item row without attaching it to parent, and binds its
     * views through the Holder constructor.
     */
    public Holder createHolder(ViewGroup parent,int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.shoppingcar_adapter_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindHolder(holder,position);
    }

    /**
     * Fills holder from the product at position, so the list must be set and must hold that index.
     */
    public void bindHolder(Holder holder,int position){
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setProducts supplies a list, so bind is never asked for a product that
        // does not exist.
        return products == null ? 0 : products.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_check)
        CheckBox cbCheck;
        @Bind(R.id.iv_commodity)
        ImageView ivCommodity;
        @Bind(R.id.tv_commodityName)
        BaseTextView tvCommodityName;
        @Bind(R.id.tv_commodityPrice)
        BaseTextView tvCommodityPrice;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.tv_userCount)
        BaseTextView tvUserCount;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.iv_remove)
        ImageView iv_remove;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {

            // Every listener installed below captures this product, so each click acts on this
            // object. The listeners are replaced on every bind.
            final Product product = products.get(position);
            // The remove button shows only in edit mode, as set by setEditMode.
            if (product.isEdit()) {
                iv_remove.setVisibility(View.VISIBLE);
            } else {
                iv_remove.setVisibility(View.GONE);
            }
            Glide.with(context).load(product.getImg()).into(ivCommodity);
            ivCommodity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeListener != null) {
                        IAdapterEntity<Product> entity = new IAdapterEntity<Product>();
                        entity.setT(product);
                        entity.setAction(1);
                        // Action 1 carries the tapped product and its current adapter position.
                        changeListener.onResult(entity, getAdapterPosition());
                    }
                }
            });
            if (product.isChecked()) {
                cbCheck.setChecked(true);
            } else {
                cbCheck.setChecked(false);
            }
            tvUserCount.setText(product.getNum() + "");
            tvCommodityName.setText(product.getName());
            tvCommodityPrice.setText(AppUtils.formatPriceText(product.getPrice(), 0.8f));

            // Grays the decrease icon at zero and the increase icon at 999999. These are the same
            // bounds the click handlers keep, so the icon colour shows whether a tap will change
            // anything.
            if (product.getNum() == 0) {
                ivDelete.setColorFilter(ContextCompat.getColor(context, R.color.grayStroke), PorterDuff.Mode.SRC_IN);
            } else {
                ivDelete.setColorFilter(ContextCompat.getColor(context, R.color.boldBlack), PorterDuff.Mode.SRC_IN);
            }
            if (product.getNum() == 999999) {
                ivAdd.setColorFilter(ContextCompat.getColor(context, R.color.grayStroke), PorterDuff.Mode.SRC_IN);
            } else {
                ivAdd.setColorFilter(ContextCompat.getColor(context, R.color.boldBlack), PorterDuff.Mode.SRC_IN);
            }

            // Action 2 reports the change of the checked total price
            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product's checked flag is updated before the delta is sent, so the
                    // listener already sees the new state. Ticking sends +price×quantity and
                    // unticking sends the negative. For example, if AppUtils.toDouble yields 12.5 and
                    // quantity is 3, the delta is ±37.5.
                    product.setChecked(cbCheck.isChecked());

                    if (cbCheck.isChecked()) {
                        if (changeListener != null) {
                            IAdapterEntity<Float> entity = new IAdapterEntity<Float>();
                            entity.setT((float) AppUtils.toDouble(product.getPrice()) * product.getNum());
                            entity.setAction(2);
                            changeListener.onResult(entity, position);
                        }
                    } else {
                        if (changeListener != null) {
                            IAdapterEntity<Float> entity = new IAdapterEntity<Float>();
                            entity.setT(-(float) AppUtils.toDouble(product.getPrice()) * product.getNum());
                            entity.setAction(2);
                            changeListener.onResult(entity, position);
                        }
                    }
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (product.getNum() > 0) {
                        // Decrements only above zero, so the quantity never goes negative.
                        // Redrawing the row rebinds it, which refreshes the count and the icon
                        // colours.
                        product.setNum(product.getNum() - 1);
                        ShoppingcarAdapter.this.notifyItemChanged(getAdapterPosition());

                        // An unchecked product changes quantity without a report, since it adds
                        // nothing to the checked total. A checked one reports minus one unit
                        // price.
                        if (changeListener != null && product.isChecked()) {
                            IAdapterEntity<Float> entity = new IAdapterEntity<Float>();
                            entity.setT(-(float) AppUtils.toDouble(product.getPrice()));
                            entity.setAction(2);
                            changeListener.onResult(entity, getAdapterPosition());
                        }
                    }
                }
            });
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (product.getNum() < 999999) {
                        // Increments only below 999999, so the largest quantity is 999999. A
                        // checked product then reports plus one unit price.
                        product.setNum(product.getNum() + 1);
                        ShoppingcarAdapter.this.notifyItemChanged(getAdapterPosition());

                        if (changeListener != null && product.isChecked()) {
                            IAdapterEntity<Float> entity = new IAdapterEntity<Float>();
                            entity.setT((float) AppUtils.toDouble(product.getPrice()));
                            entity.setAction(2);
                            changeListener.onResult(entity, position);
                        }
                    }
                }
            });
            tvUserCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a dialog preset with the current quantity. A new value replaces the
                    // quantity and, for a checked product, reports the unit price times the
                    // difference. For example, a price of 10, an old quantity of 2 and a new one
                    // of 5 give a difference of 3 and a report of +30.
                    Dialog_RegisterNext dialog_registerNext = new Dialog_RegisterNext(context, new FailableCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            // The difference must be taken before setNum overwrites the old
                            // quantity.
                            int delta = integer - product.getNum();
                            product.setNum(integer);
                            ShoppingcarAdapter.this.notifyItemChanged(getAdapterPosition());

                            if (product.isChecked() && changeListener != null) {
                                IAdapterEntity<Float> entity = new IAdapterEntity<Float>();
                                entity.setT((float) AppUtils.toDouble(product.getPrice()) * delta);
                                entity.setAction(2);
                                changeListener.onResult(entity, getAdapterPosition());
                            }
                        }

                        // A failure leaves the quantity and the totals unchanged.
                        @Override
                        public void onFailure() {

                        }
                    });
                    dialog_registerNext.setCount(product.getNum());
                    dialog_registerNext.show();
                }
            });
            iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeListener != null) {
                        IAdapterEntity<Product> entity = new IAdapterEntity<Product>();
                        entity.setT(product);
                        // Action 3 only asks the listener to remove the product; the adapter's
                        // list is left as it is.
                        entity.setAction(3);
                        changeListener.onResult(entity, getAdapterPosition());
                    }
                }
            });
        }
    }

    // Only products whose checked state changes report a price delta
    public void setAllChecked(boolean select) {
        // No list means there is nothing to change and no redraw.
        if (products == null) {
            return;
        }
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            // Skips products already in the requested state, so their totals are not counted
            // twice.
            if (product.isChecked() && select || !product.isChecked() && !select) {
                continue;
            }
            product.setChecked(select);
            int count = product.getNum();
            if (product.isChecked()) {
                if (changeListener != null) {
                    IAdapterEntity<Float> entity = new IAdapterEntity<Float>();

                    float p = (float) AppUtils.toDouble(product.getPrice());
                    // Reports price times quantity. For example, a price of 12.5 and a quantity of
                    // 2 give +25 when checking and -25 when unchecking. The index passed is the
                    // loop index, not an adapter position.
                    float subPrice = p * count;
                    entity.setT(subPrice);
                    entity.setAction(2);
                    changeListener.onResult(entity, i);
                }
            } else {
                if (changeListener != null) {
                    IAdapterEntity<Float> entity = new IAdapterEntity<Float>();
                    float p = (float) AppUtils.toDouble(product.getPrice());
                    float subPrice = -p * count;
                    entity.setT(subPrice);
                    entity.setAction(2);
                    changeListener.onResult(entity, i);
                }

            }
        }
        // One full redraw after the loop updates every checkbox at once.
        notifyDataSetChanged();
    }

    public void setEditMode(boolean isEdit) {
        // Uses getProducts, so a missing list gives an empty loop. The redraw then shows or hides
        // each row's remove button.
        List<Product> products = getProducts();
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            product.setEdit(isEdit);
        }
        notifyDataSetChanged();
    }

    /**
     * Receives actions 1 to 3 from the rows and from setAllChecked. It may be null, in which case
     * events are dropped while the product changes still happen.
     */
    private IndexedCallback<IAdapterEntity> changeListener;

    public void setChangeListener(IndexedCallback<IAdapterEntity> changeListener) {
        this.changeListener = changeListener;
    }
}
