/*
 * Binds the seven views of a commodity row holder. bind looks up each required view by id in
 * source and casts it into the matching field: name, unit, decrement button, count, increment
 * button, unit price and total. No click listeners are set here, because the holder installs its
 * own when it binds a product. unbind sets all seven fields back to null.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class CommodityAdapter$Holder$$ViewBinder<T extends CommodityAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comodityName, "field 'tvComodityName'");
    target.tvComodityName = finder.castView(view, R.id.tv_comodityName, "field 'tvComodityName'");
    view = finder.findRequiredView(source, R.id.tv_comodityUnit, "field 'tvComodityUnit'");
    target.tvComodityUnit = finder.castView(view, R.id.tv_comodityUnit, "field 'tvComodityUnit'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.tv_userCount, "field 'tvUserCount'");
    target.tvUserCount = finder.castView(view, R.id.tv_userCount, "field 'tvUserCount'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
  }

  /**
   * Every field is cleared so the holder keeps no reference to any view of the unbound row.
   */
  @Override public void unbind(T target) {
    target.tvComodityName = null;
    target.tvComodityUnit = null;
    target.ivDelete = null;
    target.tvUserCount = null;
    target.ivAdd = null;
    target.tvCommodityPrice = null;
    target.tvTotal = null;
  }
}
