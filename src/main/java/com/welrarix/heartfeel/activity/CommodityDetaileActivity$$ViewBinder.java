/*
 * Looks up each view the detail screen needs in the given source, casts it to the target field's
 * type and stores it on the target activity. Five views (back, cart icon, add-to-cart, buy-now and
 * the quantity row) get click listeners that all forward to the target's single onViewClicked
 * handler, which tells them apart by view id. The bind step must run before the activity touches
 * any field. The unbind step nulls the same sixteen fields again.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class CommodityDetaileActivity$$ViewBinder<T extends CommodityDetaileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each field assignment reads it right after its own
        // findRequiredView call, so the pairs must stay in this order.
        View view;
        // findRequiredView fails with an exception if the id is absent from the source, and the
        // quoted text names what was being bound in that error, so the layout must contain every
        // id used here.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        // castView casts the found view to the declared type of the target field, so a layout view
        // of a different class fails here rather than later.
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
        target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
        // The description names both the field and the click method because this one view serves
        // both.
        view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
        // The debouncing listener drops rapid repeat clicks before they reach the handler, on top
        // of the activity's own fast-click check for add-to-cart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener here calls the same method, so adding a new clickable view also
                // needs a new case in the activity's switch on view id.
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_nav_scan, "field 'ivNavScan' and method 'onViewClicked'");
        target.ivNavScan = finder.castView(view, R.id.iv_nav_scan, "field 'ivNavScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_deduction, "field 'tvDeduction'");
        target.tvDeduction = finder.castView(view, R.id.tv_deduction, "field 'tvDeduction'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_addToShoppingcar, "field 'tvAddToShoppingcar' and method 'onViewClicked'");
        target.tvAddToShoppingcar = finder.castView(view, R.id.tv_addToShoppingcar, "field 'tvAddToShoppingcar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_buyNow, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = finder.castView(view, R.id.tv_buyNow, "field 'tvBuyNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_commodityNum, "field 'tv_commodityNum'");
        target.tv_commodityNum = finder.castView(view, R.id.tv_commodityNum, "field 'tv_commodityNum'");
        view = finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'");
        target.tv_intro = finder.castView(view, R.id.tv_intro, "field 'tv_intro'");
        // The quantity row is only looked up for its click listener; no field on the target holds
        // it, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.layout_commodityNum, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears all sixteen bound fields so the target no longer holds views; the click listeners
     * stay set on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.banner = null;
        target.toolBar = null;
        target.tvNavTitle = null;
        target.ivNavBack = null;
        target.ivNavScan = null;
        target.layoutTitle = null;
        target.appBarLayout = null;
        target.tvName = null;
        target.tvDeduction = null;
        target.tvPrice = null;
        target.webView = null;
        target.recyclerView = null;
        target.tvAddToShoppingcar = null;
        target.tvBuyNow = null;
        target.tv_commodityNum = null;
        target.tv_intro = null;
    }
}
