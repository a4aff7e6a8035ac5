/*
 * Shows a list of image URLs, one image per row, loading each with Glide. onBindViewHolder passes
 * the position to bindPosition. bindPosition cancels the holder's previous load and starts a new
 * one into a SimpleTarget, which sets the drawable and the URL tag on the ImageView when the image
 * arrives. The tag records which URL the view is showing, so a recycled view is blanked only when
 * it is about to show a different image.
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.welrarix.heartfeel.R;

import java.util.List;

public class CommodityDetaileAdapter extends RecyclerView.Adapter {
    private List<String> urls;
    private Context context;

    public CommodityDetaileAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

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

        View v = LayoutInflater.from(context).inflate(R.layout.commodity_detaile_adapter_item, parent, false);
        return new Holder(v);
    }

    public void bindHolder(Holder holder, int position) {
        holder.bindPosition(position);
    }

    @Override
    public int getItemCount() {
        // A null URL list counts as empty.
        return urls == null ? 0 : urls.size();
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_commodity)
        ImageView ivCommodity;

        /**
         * Holds the holder's current Glide target so the next bind can cancel it before starting
         * another load.
         */
        SimpleTarget<GlideDrawable> target;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPosition(int posNum) {
            final String url = urls.get(posNum);
            //复用时若地址不同，先清掉旧图片
            if (!url.equals(ivCommodity.getTag())) {
                ivCommodity.setImageDrawable(null);
            }

            if (target != null) {
                // Clearing the old request stops a slower earlier load from landing on this reused
                // view after the new URL is bound.
                Glide.clear(target);
            }
            target = Glide.with(context)
                    .load(url)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {

                            showDrawable(resource,animation);
                        }

                        public void showDrawable(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            ivCommodity.setImageDrawable(resource);
                            // The tag is set only once the image is actually shown, so the check
                            // above compares against what the view displays.
                            ivCommodity.setTag(url);
                        }
                    });

        }
    }
}
