/*
 * Connects MyClientsAdapter.Holder to its row layout. bind finds the four text views by id and
 * casts them into the holder's fields, and unbind nulls those same four fields. None of the views
 * gets a click listener.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class MyClientsAdapter$Holder$$ViewBinder<T extends MyClientsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row layout lacks any of these ids, the lookup throws an exception naming the field as
    // soon as the holder is built.
    view = finder.findRequiredView(source, R.id.tv_clientName, "field 'tvClientName'");
    target.tvClientName = finder.castView(view, R.id.tv_clientName, "field 'tvClientName'");
    view = finder.findRequiredView(source, R.id.tv_clientAccount, "field 'tvClientAccount'");
    target.tvClientAccount = finder.castView(view, R.id.tv_clientAccount, "field 'tvClientAccount'");
    view = finder.findRequiredView(source, R.id.tv_orderCount, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tv_orderCount, "field 'tvOrderCount'");
    view = finder.findRequiredView(source, R.id.tv_orderAmount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_orderAmount, "field 'tvOrderAmount'");
  }

  @Override
  public void unbind(T target) {
    target.tvClientName = null;
    target.tvClientAccount = null;
    target.tvOrderCount = null;
    target.tvOrderAmount = null;
  }
}
