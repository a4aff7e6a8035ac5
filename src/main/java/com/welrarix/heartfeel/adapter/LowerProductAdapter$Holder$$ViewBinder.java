/*
 * Binds and releases the five text views of a LowerProductAdapter.Holder row: bind finds each
 * required id in the source view, casts it and stores it in the holder field of the same name, and
 * unbind sets those fields back to null.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class LowerProductAdapter$Holder$$ViewBinder<T extends LowerProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comodityName, "field 'tvComodityName'");
    // castView converts the found View to the field's declared type, BaseTextView; a view of
    // another type fails here with the quoted field label.
    target.tvComodityName = finder.castView(view, R.id.tv_comodityName, "field 'tvComodityName'");
    view = finder.findRequiredView(source, R.id.tv_comodityUnit, "field 'tvComodityUnit'");
    target.tvComodityUnit = finder.castView(view, R.id.tv_comodityUnit, "field 'tvComodityUnit'");
    view = finder.findRequiredView(source, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_totalTip, "field 'tv_totalTip'");
    target.tv_totalTip = finder.castView(view, R.id.tv_totalTip, "field 'tv_totalTip'");
  }

  @Override
  public void unbind(T target) {
    // Nulling releases the row's views, and each field assigned in bind is cleared here too.
    target.tvComodityName = null;
    target.tvComodityUnit = null;
    target.tvCommodityPrice = null;
    target.tvTotal = null;
    target.tv_totalTip = null;
  }
}
