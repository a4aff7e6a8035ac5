/*
 * Shows the products of an order being confirmed. Each row loads the product image with Glide and
 * shows its name, its quantity as boxes plus loose units, and its price. RecyclerView callbacks
 * forward to createHolder and bindHolder. Unlike LowerProductAdapter's holder, Holder.bind takes
 * the position and reads the product from the adapter's list itself.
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
import com.welrarix.heartfeel.activity.MemberConfirmOrderActivity;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

/**
 * 专员订单确认adapter
 */
public class MemberConfirmAdapter extends RecyclerView.Adapter<MemberConfirmAdapter.Holder> {
    private Context context;
    /**
     * Null is treated as empty by getItemCount; the list is kept by reference, not copied.
     */
    private List<Product> products;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindHolder(holder, position);
    }

    public MemberConfirmAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.member_confirm_order_adapter_item, parent, false);
        return new Holder(view);
    }

    public void bindHolder(Holder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    /**
     * 获取箱数
     */
    private int getBoxCount(Product product) {
        int boxNum = AppUtils.toInt(product.getBoxnum());
        // Either outcome of the host-class check yields num / boxNum. For example, 30 with a box
        // size of 12 gives 2, and a box size of 0 gives 0.
        return boxNum == 0 ? 0 : context.getClass().getName().equals(MemberConfirmOrderActivity.class.getName()) ? product.getNum() / boxNum : product.getNum() / boxNum;
    }

    private int getLooseCount(Product product) {
        int boxNum = AppUtils.toInt(product.getBoxnum());
        // The remainder after whole boxes: 30 with a box size of 12 leaves 6 loose units.
        return boxNum == 0 ? 0 : context.getClass().getName().equals(MemberConfirmOrderActivity.class.getName()) ? product.getNum() % boxNum : product.getNum() % boxNum;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_commodity)
        ImageView ivCommodity;
        @Bind(R.id.tv_commodityName)
        BaseTextView tvCommodityName;
        @Bind(R.id.tv_commodityNum)
        BaseTextView tvCommodityNum;
        @Bind(R.id.tv_commodityPrice)
        BaseTextView tvCommodityPrice;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // bind relies on position being below getItemCount; an index past the end throws.
            Product product = products.get(position);
            // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
            // loads into the ImageView.
            Glide.with(context).load(product.getImg()).thumbnail(0.1f).into(ivCommodity);
            tvCommodityName.setText(product.getName());
            StringBuilder unit = new StringBuilder();
            // Example: 30 with a box size of 12 shows "2箱6盒", 24 shows "2箱", and zero counts leave
            // the text empty.
            if (getBoxCount(product) != 0) {
                unit.append(getBoxCount(product));
                unit.append("箱");
            }
            if (getLooseCount(product) != 0) {
                unit.append(getLooseCount(product));
                unit.append("盒");
            }
            tvCommodityNum.setText(unit.toString());
            // Unlike LowerProductAdapter, the raw price string is passed with no yuan prefix and
            // no number formatting.
            tvCommodityPrice.setText(AppUtils.formatPriceText(product.getPrice(), 0.8f));
        }
    }
}
