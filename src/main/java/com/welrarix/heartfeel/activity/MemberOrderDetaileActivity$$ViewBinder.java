/*
 * Connects the detail screen's views to the fields of MemberOrderDetaileActivity. bind finds each
 * required view by id in the source, casts it and stores it in the matching target field, then
 * hooks up clicks. The back arrow and the send button both reach onViewClicked through debounced
 * listeners; the send button is looked up only for its listener and is never stored. unbind nulls
 * the fourteen stored fields. Because every lookup is required, a layout missing any of these ids
 * makes bind fail, naming the field or method from the description string.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class MemberOrderDetaileActivity$$ViewBinder<T extends com.welrarix.heartfeel.activity.MemberOrderDetaileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    // As in the list screen, the back arrow is both stored in a field and given a click listener,
    // and the description names both uses.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderTime, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_orderTime, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_orderAmount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_orderAmount, "field 'tvOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_oderId, "field 'tvOderId'");
    target.tvOderId = finder.castView(view, R.id.tv_oderId, "field 'tvOderId'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.rv_orders, "field 'rvOrders'");
    target.rvOrders = finder.castView(view, R.id.rv_orders, "field 'rvOrders'");
    view = finder.findRequiredView(source, R.id.tv_receiveName, "field 'tv_receiveName'");
    target.tv_receiveName = finder.castView(view, R.id.tv_receiveName, "field 'tv_receiveName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'tv_express'");
    target.tv_express = finder.castView(view, R.id.tv_express, "field 'tv_express'");
    view = finder.findRequiredView(source, R.id.tv_waybillId, "field 'tv_waybillId'");
    target.tv_waybillId = finder.castView(view, R.id.tv_waybillId, "field 'tv_waybillId'");
    view = finder.findRequiredView(source, R.id.layout_express, "field 'layout_express'");
    target.layout_express = finder.castView(view, R.id.layout_express, "field 'layout_express'");
    view = finder.findRequiredView(source, R.id.layout_send, "field 'layoutSend'");
    target.layoutSend = finder.castView(view, R.id.layout_send, "field 'layoutSend'");
    // tv_send is needed only for its click listener, so it gets no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the target's references are cleared; the views and their listeners are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvOrderTime = null;
    target.tvOrderAmount = null;
    target.tvOderId = null;
    target.tvOrderStatus = null;
    target.rvOrders = null;
    target.tv_receiveName = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_express = null;
    target.tv_waybillId = null;
    target.layout_express = null;
    target.layoutSend = null;
  }
}
