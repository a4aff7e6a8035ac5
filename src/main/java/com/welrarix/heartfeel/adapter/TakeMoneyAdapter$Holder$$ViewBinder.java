/*
 * Connects the five text fields of TakeMoneyAdapter.Holder to the views of one Cash row, and
 * clears them again. bind runs through ButterKnife.bind in the holder's constructor, before
 * bindCash fills the texts.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welrarix.heartfeel.R;

public class TakeMoneyAdapter$Holder$$ViewBinder<T extends TakeMoneyAdapter.Holder> implements ViewBinder<T> {
  /**
   * Each required view is found by id and cast to the field's type. A missing id fails with the
   * quoted field name.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_takedTime, "field 'tvTakedTime'");
    target.tvTakedTime = finder.castView(view, R.id.tv_takedTime, "field 'tvTakedTime'");
    view = finder.findRequiredView(source, R.id.tv_takedStatus, "field 'tvTakedStatus'");
    target.tvTakedStatus = finder.castView(view, R.id.tv_takedStatus, "field 'tvTakedStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
  }

  /**
   * Clears all five fields, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tvTakedTime = null;
    target.tvTakedStatus = null;
    target.tvName = null;
    target.tvAccount = null;
    target.tvAmount = null;
  }
}
