/*
 * Fills a fixed list of eight menu rows. createHolder inflates a row and stores the parent's
 * context in a field, which bindPosition later reads for string lookups. A holder must therefore
 * be created before any row is bound, which is the order RecyclerView uses. onBindViewHolder
 * passes the position to bindPosition, which picks an icon and label by position.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class CenterFragmentAdapter extends RecyclerView.Adapter {
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder myHolder = (Holder) holder;
        bindHolder(myHolder, position);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.center_adapter_item, parent, false);
        return new Holder(v);
    }

    public void bindHolder(Holder holder, int position) {
        holder.bindPosition(position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 8 and does not depend on any data.
        return 8;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.tv_name)
        BaseTextView tvName;
        @Bind(R.id.layout)
        LinearLayout layout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPosition(int pos) {
            // Visibility is reset first because a recycled view last used for position 0 would
            // otherwise stay hidden.
            layout.setVisibility(View.VISIBLE);
            // Position 0 gets its icon and label, but its layout is hidden. Position 1 shows its
            // icon and label. Other positions set neither.
            switch (pos) {
                case 0:
                    imageView.setImageResource(R.drawable.order_icon_daifahuo);
                    tvName.setText(context.getString(R.string.myRecommend));
                    layout.setVisibility(View.GONE);
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.vip_icon_good);
                    tvName.setText(context.getString(R.string.myOrder));
                    break;
            }
        }

        @OnClick(R.id.layout)
        public void onViewClicked() {
        }
    }
}
