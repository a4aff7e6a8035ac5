/*
 * Shows products for building an order, one row per Product with its name, stock and a buy count
 * the user edits. Each row's Holder keeps the Product it last displayed. The minus and plus icons
 * move the buy count within 0 to 999999, and tapping the count opens Dialog_RegisterNext to type a
 * value. Every change is written into that Product and followed by notifyItemChanged, so
 * showProduct redraws the row. The create-order button hands the row's Product and position to the
 * listener from setListener.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.FailableCallback;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_RegisterNext;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class CreateOrderAdapter extends BaseRecyclerAdapter<Product> {

    private Context context;
    private IndexedCallback<Product> listener;

    public CreateOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.create_order_adapter_item, parent, false);
        return new Holder(v);
    }

    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_comodityName)
        BaseTextView tvComodityName;
        @Bind(R.id.tv_comodityCount)
        BaseTextView tvComodityCount;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.tv_buyCount)
        BaseTextView tvBuyCount;
        @Bind(R.id.iv_add)
        ImageView ivAdd;

        /**
         * The Product last drawn by showProduct; click handlers change this object in place rather
         * than a separate value.
         */
        private Product product;

        @Override
        public void bindData(Object o) {
            Product product = (Product) o;
            showProduct(product);
        }

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showProduct(Product product){
            tvComodityName.setText(product.getName());
            // The stock line is the repertory string resource, then product.getNum(), then a fixed
            // unit suffix; for example, a num of 12 gives the prefix, 12 and the suffix.
            tvComodityCount.setText(context.getString(R.string.repertory)+product.getNum()+"盒");
            tvBuyCount.setText(""+product.getBuyNum());
            // The minus icon is greyed at zero, which matches the click handler that ignores
            // decrements at 0.
            if(product.getBuyNum() == 0){
                ivDelete.setColorFilter(ContextCompat.getColor(context,R.color.grayStroke), PorterDuff.Mode.SRC_IN);
            } else {
                ivDelete.setColorFilter(ContextCompat.getColor(context,R.color.boldBlack), PorterDuff.Mode.SRC_IN);
            }
            // 999999 is the cap also checked by the plus handler; at the cap the plus icon is
            // greyed, otherwise black.
            if(product.getBuyNum() == 999999){
                ivAdd.setColorFilter(ContextCompat.getColor(context,R.color.grayStroke), PorterDuff.Mode.SRC_IN);
            } else {
                ivAdd.setColorFilter(ContextCompat.getColor(context,R.color.boldBlack), PorterDuff.Mode.SRC_IN);
            }
            // Assigned here so the click handlers act on the product that was just drawn.
            this.product = product;
        }

        @OnClick({R.id.iv_delete, R.id.iv_add, R.id.tv_buyCount,R.id.tv_creatOrder})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // Example: a buyNum of 1 becomes 0 and the row redraws with a grey minus; at 0
                    // the tap does nothing.
                    if(product.getBuyNum() > 0) {
                        product.setBuyNum(product.getBuyNum() - 1);
                        // Rebinding this position runs showProduct again, which refreshes the
                        // count text and both icon tints.
                        CreateOrderAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                    break;
                case R.id.iv_add:
                    if(product.getBuyNum() < 999999){
                        product.setBuyNum(product.getBuyNum()+1);
                        CreateOrderAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                    break;
                case R.id.tv_buyCount:
                    // On success the dialog's Integer is stored as the buy count exactly as given;
                    // onFailure leaves the count unchanged.
                    Dialog_RegisterNext next = new Dialog_RegisterNext(context, new FailableCallback<Integer>(){

                        @Override
                        public void onSuccess(Integer integer) {
                            product.setBuyNum(integer);
                            // Holder.this reaches the holder from inside the anonymous callback,
                            // and the position is read when the dialog returns.
                            CreateOrderAdapter.this.notifyItemChanged(Holder.this.getAdapterPosition());
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                    // Prefills the dialog with the current count before showing it.
                    next.setCount(product.getBuyNum());
                    next.show();
                    break;
                case R.id.tv_creatOrder:
                    // Without a listener the tap is ignored; otherwise the row's Product goes out
                    // with its current adapter position.
                    if(listener != null)
                        listener.onResult(product,getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener; null stops create-order taps from being reported.
     */
    public void setListener(IndexedCallback<Product> listener) {
        this.listener = listener;
    }
}
