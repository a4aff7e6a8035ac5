/*
 * Shows products in a home-screen list, one card per Product with its image, name and price. A tap
 * on a card is reported to the listener from setListener. onBindViewHolder passes through
 * bindHolder to the holder's bindPosition, which reads the product straight from the constructor's
 * list by position.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

public class HomeFragmentCommodityAdapter extends RecyclerView.Adapter {

    private List<Product> products;
    private Context context;
    private IndexedCallback<Product> listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_commodity)
        ImageView ivCommodity;
        @Bind(R.id.tv_commodityName)
        BaseTextView tvCommodityName;
        @Bind(R.id.tv_commodityPrice)
        BaseTextView tvCommodityPrice;

        /**
         * Keeps the row's root view so bindPosition can put the click listener on the whole card.
         */
        private View itemView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void bindPosition(final int position) {
            final Product product = products.get(position);
            // Glide loads product.getImg() into the image view and first shows a thumbnail at 0.1
            // of full size while the full image loads.
            Glide.with(context).load(product.getImg()).thumbnail(0.1F).into(ivCommodity);
            tvCommodityName.setText(product.getName());
            // The price gets a ¥ prefix and is passed to AppUtils.formatPriceText with 0.8F; a
            // price of 25 becomes the text ¥25.
            tvCommodityPrice.setText(AppUtils.formatPriceText("¥"+product.getPrice(),0.8F));
            // Each bind replaces the previous listener, so a recycled card reports the product and
            // position of its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onResult(product,position);
                }
            });
        }
    }

    public HomeFragmentCommodityAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.home_commodity_adapter_item, parent, false);
        return new Holder(v);
    }

    public void bindHolder(Holder holder, int position) {
        holder.bindPosition(position);
    }

    @Override
    public int getItemCount() {
        // A null product list means zero cards.
        return products == null ? 0 : products.size();
    }

    public void setListener(IndexedCallback<Product> listener) {
        this.listener = listener;
    }
}
