/*
 * Shows a member's orders, each row inflated from myorder_member_adapter_item and filled by the
 * inner Holder. bindOrder writes the order number, status label, first product's image, name and
 * price, product count and total. It then shows the action buttons that fit the status. Each of
 * the five tappable views reports to the listener from setListener with the bound order, an action
 * code and the row position, so the screen that owns the listener decides what each tap does.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class MyOrder_MemberAdapter extends BaseRecyclerAdapter<Order> {
    private Context context;

    public MyOrder_MemberAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Order> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myorder_member_adapter_item, parent, false);
        return new Holder(view);
    }

    /**
     * Parses with AppUtils.toInt and uses its own labels: 0 gives 全部 (all), 1 gives 待支付 (awaiting
     * payment) and 3 gives 待收货 (awaiting receipt). Numbers outside 0–6 give an empty label.
     */
    private String getStatusText(String m) {
        String text = "";
        switch (AppUtils.toInt(m)) {
            case 0:
                text = "全部";
                break;
            case 1:
                text = "待支付";
                break;
            case 2:
                text = "待发货";
                break;
            case 3:
                text = "待收货";
                break;
            case 4:
                text = "已完成";
                break;
            case 5:
                text = "已取消";
                break;
            case 6:
                text = "已驳回";
                break;
        }

        return text;
    }

    /**
     * Checked on every tap; while it is null, taps are ignored and no entity is built.
     */
    private IndexedCallback<IAdapterEntity<Order>> listener;

    public void setListener(IndexedCallback<IAdapterEntity<Order>> listener) {
        this.listener = listener;
    }

    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_id)
        BaseTextView tvId;
        @Bind(R.id.tv_status)
        BaseTextView tvStatus;
        @Bind(R.id.iv_commodity)
        ImageView ivCommodity;
        @Bind(R.id.tv_commodityName)
        BaseTextView tvCommodityName;
        @Bind(R.id.tv_commodityPrice)
        BaseTextView tvCommodityPrice;
        @Bind(R.id.tv_commodityNum)
        BaseTextView tvCommodityNum;
        @Bind(R.id.tv_amount)
        BaseTextView tvAmount;
        @Bind(R.id.tv_desc)
        BaseTextView tvDesc;
        @Bind(R.id.tv_cancleOrder)
        BaseTextView tvCancleOrder;
        @Bind(R.id.tv_lookExpress)
        BaseTextView tvLookExpress;
        @Bind(R.id.tv_toPay)
        BaseTextView tvToPay;
        @Bind(R.id.tv_confirmReceive)
        BaseTextView tvConfirmReceive;

        /**
         * Holds the order from the latest bindOrder, so taps on a recycled row report the order it
         * currently shows.
         */
        private com.welrarix.heartfeel.bean.Order o;

        public void bindOrder(Order o) {
            this.o = o;

            String status = o.getStatus();
            tvId.setText(o.getSn());
            tvStatus.setText(getStatusText(status));

            // Only the first product supplies the image, name and price, so each order must carry
            // a non-empty goods list. Glide loads the image asynchronously and replaces any
            // earlier load aimed at the same recycled ImageView.
            Product product = o.getGoods().get(0);
            Glide.with(context).load(product.getImg()).into(ivCommodity);
            tvCommodityName.setText(product.getName());
            tvCommodityPrice.setText(product.getPrice());
            // The count is the size of the goods list, passed as a string into the countTip
            // format; for example, two products pass "2".
            tvCommodityNum.setText(String.format(context.getString(R.string.countTip), o.getGoods().size() + ""));
            tvAmount.setText(o.getTotal());

            // All four buttons start hidden because holders are recycled; without this, a row
            // reused from an unpaid order would keep its pay and cancel buttons.
            tvCancleOrder.setVisibility(View.GONE);
            tvLookExpress.setVisibility(View.GONE);
            tvToPay.setVisibility(View.GONE);
            tvConfirmReceive.setVisibility(View.GONE);

            // Buttons by status: "1" shows cancel and pay, "3" shows express and confirm receipt,
            // and "4" shows express only. "2", "5", "6" and any other value show none. tvDesc's
            // visibility is not changed here.
            if ("1".equals(status)) {//未支付
                tvCancleOrder.setVisibility(View.VISIBLE);
                tvToPay.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {//待发货

            } else if ("3".equals(status)) {//已发货
                tvLookExpress.setVisibility(View.VISIBLE);
                tvConfirmReceive.setVisibility(View.VISIBLE);
            } else if ("4".equals(status)) {//已完成
                tvLookExpress.setVisibility(View.VISIBLE);
            } else if ("5".equals(status)) {//已取消

            } else if ("6".equals(status)) {//已驳回

            }

        }

        @Override
        public void bindData(Object o) {
            bindOrder((Order) o);
        }

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_desc, R.id.tv_cancleOrder, R.id.tv_toPay, R.id.tv_confirmReceive, R.id.tv_lookExpress})
        public void onViewClicked(View view) {
            // These action codes differ from MyOrderAdapter's: desc 1, cancel 2, express 3, pay 4,
            // confirm receipt 5. A listener must therefore know which adapter it serves.
            IAdapterEntity<Order> entity = null;
            // An id outside these five cases leaves entity null and sends nothing.
            switch (view.getId()) {
                case R.id.tv_desc:
                    if (listener != null) {
                        entity = new IAdapterEntity<>();
                        entity.setT(o);
                        entity.setAction(1);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;
                case R.id.tv_cancleOrder:
                    if (listener != null) {
                        entity = new IAdapterEntity<>();
                        entity.setT(o);
                        entity.setAction(2);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;
                case R.id.tv_toPay:
                    if (listener != null) {
                        entity = new IAdapterEntity<>();
                        entity.setT(o);
                        entity.setAction(4);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;
                case R.id.tv_confirmReceive:
                    if (listener != null) {
                        entity = new IAdapterEntity<>();
                        entity.setT(o);
                        entity.setAction(5);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;

                case R.id.tv_lookExpress:
                    if (listener != null) {
                        entity = new IAdapterEntity<>();
                        entity.setT(o);
                        entity.setAction(3);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;

            }
        }
    }

}
