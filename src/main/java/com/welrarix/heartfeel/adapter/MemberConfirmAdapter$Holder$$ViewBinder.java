/*
 * Binds and releases the image and three text views of a MemberConfirmAdapter.Holder row. bind
 * looks up each required id in the source view and casts it into the matching holder field, and
 * unbind clears those fields.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class MemberConfirmAdapter$Holder$$ViewBinder<T extends MemberConfirmAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_commodity, "field 'ivCommodity'");
    // ivCommodity is cast to ImageView while the other three are BaseTextView, matching the
    // holder's declared field types.
    target.ivCommodity = finder.castView(view, R.id.iv_commodity, "field 'ivCommodity'");
    view = finder.findRequiredView(source, R.id.tv_commodityName, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodityName, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_commodityNum, "field 'tvCommodityNum'");
    target.tvCommodityNum = finder.castView(view, R.id.tv_commodityNum, "field 'tvCommodityNum'");
    view = finder.findRequiredView(source, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields lets the holder drop its references to the row views.
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvCommodityNum = null;
    target.tvCommodityPrice = null;
  }
}
