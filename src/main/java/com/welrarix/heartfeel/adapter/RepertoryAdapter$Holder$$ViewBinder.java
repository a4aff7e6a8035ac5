/*
 * Connects RepertoryAdapter.Holder's two text fields to their views: bind finds each required view
 * by id in the source and casts it into tvComodityName and tvCommodityNum, and unbind sets both
 * fields back to null so the holder stops referencing the views.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class RepertoryAdapter$Holder$$ViewBinder<T extends RepertoryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comodityName, "field 'tvComodityName'");
    target.tvComodityName = finder.castView(view, R.id.tv_comodityName, "field 'tvComodityName'");
    view = finder.findRequiredView(source, R.id.tv_commodityNum, "field 'tvCommodityNum'");
    target.tvCommodityNum = finder.castView(view, R.id.tv_commodityNum, "field 'tvCommodityNum'");
  }

  @Override public void unbind(T target) {
    target.tvComodityName = null;
    target.tvCommodityNum = null;
  }
}
