/*
 * Wires the confirm-order screen's views into a ConfirmOrderActivity. bind looks up each required
 * view in source by resource id, casts it and stores it in the matching target field. It also
 * routes taps on the back icon, the confirm button and the location row to target.onViewClicked.
 * unbind clears the same fields, so the views can only be used between bind and unbind.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseButton;
import com.welrarix.heartfeel.view.BaseTextView;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is missing from
    // the bound layout, so every id listed here must exist in it.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // DebouncingOnClickListener drops rapid repeat taps. All three listeners forward to the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_comodityName, "field 'tvComodityName'");
    target.tvComodityName = finder.castView(view, R.id.tv_comodityName, "field 'tvComodityName'");
    view = finder.findRequiredView(source, R.id.tv_comodityCount, "field 'tvComodityCount'");
    target.tvComodityCount = finder.castView(view, R.id.tv_comodityCount, "field 'tvComodityCount'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tvNormal'");
    target.tvNormal = finder.castView(view, R.id.tv_normal, "field 'tvNormal'");
    // The location row is only a click target with no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.layout_chooseLoaction, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, nine in all, so the target no longer holds references
    // to the views.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvComodityName = null;
    target.tvComodityCount = null;
    target.tvAddress = null;
    target.btnConfirm = null;
    target.tvNormal = null;
  }
}
