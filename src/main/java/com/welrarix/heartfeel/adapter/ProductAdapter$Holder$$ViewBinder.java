/*
 * Binds ProductAdapter.Holder's product-name and quantity text views from the row layout by id.
 * bind fails, naming the field, if either view is missing or cannot be cast, and unbind clears
 * both references.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class ProductAdapter$Holder$$ViewBinder<T extends com.welrarix.heartfeel.adapter.ProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comodityName, "field 'tv_comodityName'");
    target.tv_comodityName = finder.castView(view, R.id.tv_comodityName, "field 'tv_comodityName'");
    view = finder.findRequiredView(source, R.id.tv_commodityNum, "field 'tv_commodityNum'");
    target.tv_commodityNum = finder.castView(view, R.id.tv_commodityNum, "field 'tv_commodityNum'");
  }

  @Override
  public void unbind(T target) {
    target.tv_comodityName = null;
    target.tv_commodityNum = null;
  }
}
