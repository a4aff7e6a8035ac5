/*
 * Looks up each view of the SecurityCheckActivity layout by id through the Finder, casts it and
 * stores it in the matching target field, and sends clicks on the back arrow to onViewClicked;
 * unbind clears the same five fields. Each description string names the field or method, for the
 * error reported when a required view is missing.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class SecurityCheckActivity$$ViewBinder<T extends SecurityCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    // The same view reference found here is both stored in ivNavBack and given the click listener
    // below.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back reaches onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_commodity, "field 'ivCommodity'");
    target.ivCommodity = finder.castView(view, R.id.iv_commodity, "field 'ivCommodity'");
    view = finder.findRequiredView(source, R.id.tv_commodityName, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodityName, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the listener set in bind is not removed.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvCommodityPrice = null;
  }
}
