/*
 * Lists products with a quantity stepper on each row and reports price changes to an optional
 * listener. The constructor keeps the list, an inflater and the context. onBindViewHolder passes
 * the product and position to Holder.bind, which fills in the name, box breakdown, count, unit
 * price and total, and tints the minus and plus buttons. The buttons and the count dialog change
 * the product's num and total in place, then call notifyItemChanged so the row is bound again.
 * They also report the price difference to priceListener.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.FailableCallback;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_RegisterNext;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter {
    private List<Product> products;
    private LayoutInflater inflater;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Optional. When set, it receives the signed price change of each quantity edit together with
     * the row position.
     */
    private IndexedCallback<Double> priceListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder myHolder = (Holder) holder;
        bindHolder(myHolder, position);
    }


    public CommodityAdapter(Context context, List<Product> products) {
        this.products = products;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.commodity_adapter_item, parent, false);
        return new Holder(v);
    }

    public void bindHolder(Holder holder, int position) {
        holder.bind(products.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null product list counts as empty.
        return products == null ? 0 : products.size();
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_comodityName)
        BaseTextView tvComodityName;
        @Bind(R.id.tv_comodityUnit)
        BaseTextView tvComodityUnit;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.tv_userCount)
        BaseTextView tvUserCount;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.tv_commodityPrice)
        BaseTextView tvCommodityPrice;
        @Bind(R.id.tv_total)
        BaseTextView tvTotal;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each call replaces all three click listeners, so a recycled row acts on the product and
         * position from its latest bind.
         */
        public void bind(final Product product, final int position) {
            tvComodityName.setText(product.getName());
            //箱盒的拼接
            StringBuilder sb = new StringBuilder();
            // The quantity is split into whole boxes and leftover units using boxnum. For example,
            // num 30 with boxnum 12 gives 2 and 6, shown as 2箱6盒. Num 24 gives only 2箱, and num 0
            // gives an empty string.
            if (computeBoxCount(product) != 0) {
                sb.append(computeBoxCount(product)).append("箱");
            }
            if (computeRemainder(product) != 0) {
                sb.append(computeRemainder(product)).append("盒");
            }
            tvComodityUnit.setText(sb.toString());

            //设置当前的商品数量
            tvUserCount.setText("" + product.getNum());
            //设置单价
            String comodityPrice = "￥" + AppUtils.format(AppUtils.toDouble(product.getMyprice()));
            tvCommodityPrice.setText(AppUtils.formatPriceText(comodityPrice, 0.8f));
            //设置总价格
            String myTotal = "￥" + AppUtils.multiply(product.getMyprice(), "" + product.getNum());
            tvTotal.setText(AppUtils.formatPriceText(myTotal, 0.8f));

            //必须大于0，0的时候不能减

            if (product.getNum() == 0) {
                // Minus is grey at 0 and black otherwise, matching the click guard below that
                // stops at 0.
                ivDelete.setColorFilter(ContextCompat.getColor(context, R.color.grayStroke), PorterDuff.Mode.SRC_IN);
            } else {
                ivDelete.setColorFilter(ContextCompat.getColor(context, R.color.boldBlack), PorterDuff.Mode.SRC_IN);
            }
            // Plus turns grey only at exactly 999999, the same bound the add handler checks.
            if (product.getNum() == 999999) {
                ivAdd.setColorFilter(ContextCompat.getColor(context, R.color.grayStroke), PorterDuff.Mode.SRC_IN);
            } else {
                ivAdd.setColorFilter(ContextCompat.getColor(context, R.color.boldBlack), PorterDuff.Mode.SRC_IN);
            }
            //点击监听
            //减
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard keeps num from going negative. At 0 the click changes nothing and
                    // reports nothing.
                    if (product.getNum() > 0) {
                        product.setNum(product.getNum() - 1);
                        //计算总价格
                        product.setTotal(computeTotal(product));
                        //刷新
                        notifyItemChanged(position);
                        if (priceListener != null) {
                            // A one-unit decrease reports the unit price negated, for example -5.5
                            // for a myprice of 5.5.
                            priceListener.onResult(-AppUtils.toDouble(product.getMyprice()), position);
                        }
                    }
                }
            });
            //加，必须小于999999
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below 999999, one unit is added and the positive unit price is reported.
                    if (product.getNum() < 999999) {
                        product.setNum(product.getNum() + 1);
                        //计算总价格
                        product.setTotal(computeTotal(product));
                        //刷新
                        notifyItemChanged(position);
                        if (priceListener != null) {
                            priceListener.onResult(AppUtils.toDouble(product.getMyprice()), position);
                        }
                    }
                }
            });
            tvUserCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog_RegisterNext dialog_registerNext = new Dialog_RegisterNext(context, new FailableCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer callback) {
                            // diffNum is taken before setNum overwrites the old count. Going from
                            // 3 to 7 gives 4, and with a myprice of 5.5 the listener receives
                            // 22.0. A smaller count gives a negative difference. The dialog value
                            // is stored as returned, without the 0 to 999999 checks that the
                            // buttons use.
                            int diffNum = callback - product.getNum();
                            product.setNum(callback);
                            //计算总价格
                            product.setTotal(computeTotal(product));
                            //刷新
                            notifyItemChanged(position);
                            if (priceListener != null) {
                                priceListener.onResult(AppUtils.toDouble(product.getMyprice()) * diffNum, position);
                            }
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                    // The dialog opens preset to the current count. On failure nothing changes.
                    dialog_registerNext.setCount(product.getNum());
                    dialog_registerNext.show();
                }
            });
        }

        private double computeTotal(Product product) {
            return AppUtils.multiply("" + product.getMyprice(), "" + product.getNum());
        }

        /**
         * A boxnum of 0 returns 0 before dividing, which avoids division by zero. The unit text is
         * then empty even when num is above 0.
         */
        private int computeBoxCount(Product product) {
            if (AppUtils.toInt(product.getBoxnum()) == 0) {
                return 0;
            }
            return product.getNum() / AppUtils.toInt(product.getBoxnum());

        }

        /**
         * Uses the same zero guard as computeBoxCount and gives the units left over after whole
         * boxes, for example 30 % 12 = 6.
         */
        private int computeRemainder(Product product) {
            if (AppUtils.toInt(product.getBoxnum()) == 0) {
                return 0;
            }
            return product.getNum() % AppUtils.toInt(product.getBoxnum());
        }
    }

    public void setPriceListener(IndexedCallback<Double> priceListener) {
        this.priceListener = priceListener;
    }
}
