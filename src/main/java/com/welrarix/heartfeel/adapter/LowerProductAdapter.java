/*
 * Lists products with their name, a quantity split into boxes and loose units, a unit price and,
 * depending on the hosting screen, a line total. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which forward to createHolder and bindHolder. bindHolder hands the product at
 * that position to Holder.bind. The quantity text comes from getBoxCount and getLooseCount, which
 * divide the product's count by its per-box size.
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
import com.welrarix.heartfeel.activity.LowerAgentDetaileActivity;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

public class LowerProductAdapter extends RecyclerView.Adapter<LowerProductAdapter.Holder> {
    private Context context;
    /**
     * May be null, which getItemCount treats as an empty list; the constructor keeps the caller's
     * list by reference.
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

    public LowerProductAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lower_product_adapter_item, parent, false);
        return new Holder(view);
    }

    public void bindHolder(Holder holder, int position) {
        holder.bind(products.get(position));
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
        // Example: num 25 with a box size of 12 gives 2 boxes; a box size of 0 returns 0 rather
        // than dividing by zero.
        return boxNum == 0 ? 0 : product.getNum() / boxNum;
    }

    private int getLooseCount(Product product) {
        int boxNum = AppUtils.toInt(product.getBoxnum());
        // Same example: 25 % 12 leaves 1 loose unit. With a box size of 0 both counts are 0, so
        // the row shows an empty quantity.
        return boxNum == 0 ? 0 : product.getNum() % boxNum;
    }

    class Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_comodityName)
        BaseTextView tvComodityName;
        @Bind(R.id.tv_comodityUnit)
        BaseTextView tvComodityUnit;
        @Bind(R.id.tv_commodityPrice)
        BaseTextView tvCommodityPrice;
        @Bind(R.id.tv_total)
        BaseTextView tvTotal;
        @Bind(R.id.tv_totalTip)
        BaseTextView tv_totalTip;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Product product) {
            tvComodityName.setText(product.getName());
            StringBuilder unit = new StringBuilder();
            // Each part is appended only when it is nonzero: 24 with a box size of 12 gives "2箱",
            // and 25 gives "2箱1盒".
            if (getBoxCount(product) != 0) {
                unit.append(getBoxCount(product));
                unit.append("箱");
            }
            if (getLooseCount(product) != 0) {
                unit.append(getLooseCount(product));
                unit.append("盒");
            }
            tvComodityUnit.setText(unit.toString());
            // The price string is converted to a double and formatted before the yuan sign is
            // prefixed; formatPriceText then receives that text with 0.8f.
            String price = "￥" + AppUtils.format(AppUtils.toDouble(product.getPrice()));
            tvCommodityPrice.setText(AppUtils.formatPriceText(price, 0.8f));
            // Compares the exact class name of the host context, so a subclass of
            // LowerAgentDetaileActivity does not match. There the total and its label are hidden.
            // Elsewhere both are set visible again, because a recycled row may still carry the
            // hidden state.
            if (context.getClass().getName().equals(LowerAgentDetaileActivity.class.getName())) {
                tvTotal.setVisibility(View.GONE);
                tv_totalTip.setVisibility(View.GONE);
            } else {
                String total = "￥" + AppUtils.format(product.getTotal());
                tvTotal.setText(AppUtils.formatPriceText(total, 0.8f));
                tvTotal.setVisibility(View.VISIBLE);
                tv_totalTip.setVisibility(View.VISIBLE);
            }
        }
    }
}
