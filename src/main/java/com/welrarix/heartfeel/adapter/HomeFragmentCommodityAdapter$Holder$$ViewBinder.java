/*
 * Binds HomeFragmentCommodityAdapter.Holder's image, name and price views through ButterKnife.
 * Each view is looked up by id and cast to its field type, failing with the quoted description if
 * the item layout lacks it. unbind sets all three fields back to null.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class HomeFragmentCommodityAdapter$Holder$$ViewBinder<T extends HomeFragmentCommodityAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_commodity, "field 'ivCommodity'");
        target.ivCommodity = finder.castView(view, R.id.iv_commodity, "field 'ivCommodity'");
        view = finder.findRequiredView(source, R.id.tv_commodityName, "field 'tvCommodityName'");
        target.tvCommodityName = finder.castView(view, R.id.tv_commodityName, "field 'tvCommodityName'");
        view = finder.findRequiredView(source, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
        target.tvCommodityPrice = finder.castView(view, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    }

    /**
     * No click listeners are set here; the adapter attaches its own card click in bindPosition.
     */
    @Override
    public void unbind(T target) {
        target.ivCommodity = null;
        target.tvCommodityName = null;
        target.tvCommodityPrice = null;
    }
}
