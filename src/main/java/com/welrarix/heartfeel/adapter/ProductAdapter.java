/*
 * A plain RecyclerView adapter over the product list passed to the constructor; each row shows the
 * product name and a quantity split into whole boxes and leftover units. onCreateViewHolder and
 * onBindViewHolder delegate to createHolder and bindHolder, which inflate the product item layout
 * and bind the product at that position. The list is stored as given, so changes to it show only
 * after the usual RecyclerView notify calls.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Product> products;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    public ProductAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_adapter_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    public void bindHolder(Holder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return (products == null) ? 0 : products.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_comodityName)
        BaseTextView tv_comodityName;
        @Bind(R.id.tv_commodityNum)
        BaseTextView tv_commodityNum;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Product product) {
            tv_comodityName.setText(product.getName());
            StringBuilder builder = new StringBuilder();
            if (getBoxCount(product) != 0) {
                builder.append(getBoxCount(product)).append("箱");
            }
            if (getBoxRemainder(product) != 0) {
                builder.append(getBoxRemainder(product)).append("盒");
            }
            // With num 25 and boxnum "12" the text is "2箱1盒". When both box parts are 0, it falls
            // back to num followed by "盒": boxnum "0" with num 7 gives "7盒", and num 0 gives "0盒"
            // rather than an empty view.
            if (!TextUtils.isEmpty(builder.toString())) {
                tv_commodityNum.setText(builder.toString());
            } else {
                tv_commodityNum.setText(product.getNum() + "盒");
            }
        }
    }

    /**
     * num is already an int here and only boxnum is converted; a zero boxnum returns 0 so no
     * division by zero happens, and getBoxRemainder keeps the same guard.
     */
    private int getBoxCount(Product product) {
        return (AppUtils.toInt(product.getBoxnum()) == 0) ? 0 : (product.getNum() / AppUtils.toInt(product.getBoxnum()));
    }

    private int getBoxRemainder(Product product) {
        return (AppUtils.toInt(product.getBoxnum()) == 0) ? 0 : (product.getNum() % AppUtils.toInt(product.getBoxnum()));
    }
}
