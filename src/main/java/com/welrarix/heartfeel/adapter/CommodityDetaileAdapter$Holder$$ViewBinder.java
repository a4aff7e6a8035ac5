/*
 * Binds the product image of a detail row holder: bind finds the required iv_commodity view in
 * source and casts it into the field, and unbind sets the field back to null.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class CommodityDetaileAdapter$Holder$$ViewBinder<T extends CommodityDetaileAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_commodity, "field 'ivCommodity'");
    target.ivCommodity = finder.castView(view, R.id.iv_commodity, "field 'ivCommodity'");
  }

  @Override public void unbind(T target) {
    target.ivCommodity = null;
  }
}
