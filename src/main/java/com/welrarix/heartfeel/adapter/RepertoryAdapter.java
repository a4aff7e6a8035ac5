/*
 * Lists Product stock rows with a name and a quantity text. onCreateHolder inflates
 * repertroy_adapter_item into a Holder, and bindData casts each item to Product and passes it to
 * bindProduct. bindProduct builds the quantity from getBoxCount and getLooseCount: num divided by
 * boxnum gives the 箱 part, and the remainder gives the 盒 part.
 */
package com.welrarix.heartfeel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class RepertoryAdapter extends BaseRecyclerAdapter<Product> {


    private Context context;

    public RepertoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Product> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.repertroy_adapter_item, parent, false);
        return new Holder(view);
    }

    /**
     * 获取箱子个数
     */
    private int getBoxCount(Product product) {
        // A boxnum of 0 returns 0 here and also keeps the next branch from dividing by zero.
        if (AppUtils.toInt(product.getBoxnum()) == 0) {
            return 0;
        } else {
            // Example: num 25 and boxnum 12 give 25 / 12 = 2 here and 25 % 12 = 1 in
            // getLooseCount, shown as "2箱1盒".
            return product.getNum() / AppUtils.toInt(product.getBoxnum());
        }

    }

    /**
     * 获取散盒个数
     */
    private int getLooseCount(Product product) {
        if (AppUtils.toInt(product.getBoxnum()) == 0) {
            return 0;
        } else {
            return product.getNum() % AppUtils.toInt(product.getBoxnum());
        }

    }

    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_comodityName)
        BaseTextView tvComodityName;
        @Bind(R.id.tv_commodityNum)
        BaseTextView tvCommodityNum;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void bindData(Object data) {
            bindProduct((Product) data);
        }

        @SuppressLint("SetTextI18n")
        public void bindProduct(Product product) {
            tvComodityName.setText(product.getName());
            StringBuilder countNum = new StringBuilder();
            // Zero parts are left out, so num 24 with boxnum 12 shows only "2箱". When both parts
            // are zero, as with a boxnum of 0, the text is empty.
            if (getBoxCount(product) != 0) {
                countNum.append(getBoxCount(product)).append("箱");
            }
            if (getLooseCount(product) != 0) {
                countNum.append(getLooseCount(product)).append("盒");
            }

            tvCommodityNum.setText(countNum.toString());

        }

    }
}
