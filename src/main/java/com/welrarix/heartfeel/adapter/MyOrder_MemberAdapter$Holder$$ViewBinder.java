/*
 * Connects the twelve views of one MyOrder_MemberAdapter.Holder row to its fields and routes five
 * of them to the holder's single click handler. bind finds each id in the source view, casts it to
 * the field's type and stores it on target. tv_desc, tv_cancleOrder, tv_lookExpress, tv_toPay and
 * tv_confirmReceive each get their own listener. Each listener calls target.onViewClicked with the
 * tapped view, and the handler tells the views apart by id. unbind nulls all twelve fields.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class MyOrder_MemberAdapter$Holder$$ViewBinder<T extends MyOrder_MemberAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails with its quoted field description when the id is missing
    // from the inflated layout. Adding or renaming an id in the row layout therefore needs the
    // matching change here and in the holder.
    View view;
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    // The view is cast to ImageView, the type the holder declares for ivCommodity.
    view = finder.findRequiredView(source, R.id.iv_commodity, "field 'ivCommodity'");
    target.ivCommodity = finder.castView(view, R.id.iv_commodity, "field 'ivCommodity'");
    view = finder.findRequiredView(source, R.id.tv_commodityName, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodityName, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.tv_commodityPrice, "field 'tvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.tv_commodityNum, "field 'tvCommodityNum'");
    target.tvCommodityNum = finder.castView(view, R.id.tv_commodityNum, "field 'tvCommodityNum'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // target is final so these anonymous listeners can capture it; the debouncing base filters
    // rapid repeat taps, so one tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancleOrder, "field 'tvCancleOrder' and method 'onViewClicked'");
    target.tvCancleOrder = finder.castView(view, R.id.tv_cancleOrder, "field 'tvCancleOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lookExpress, "field 'tvLookExpress' and method 'onViewClicked'");
    target.tvLookExpress = finder.castView(view, R.id.tv_lookExpress, "field 'tvLookExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toPay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = finder.castView(view, R.id.tv_toPay, "field 'tvToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirmReceive, "field 'tvConfirmReceive' and method 'onViewClicked'");
    target.tvConfirmReceive = finder.castView(view, R.id.tv_confirmReceive, "field 'tvConfirmReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the twelve fields drops the holder's references to the row views; the click
    // listeners set in bind stay attached to the views.
    target.tvId = null;
    target.tvStatus = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvCommodityPrice = null;
    target.tvCommodityNum = null;
    target.tvAmount = null;
    target.tvDesc = null;
    target.tvCancleOrder = null;
    target.tvLookExpress = null;
    target.tvToPay = null;
    target.tvConfirmReceive = null;
  }
}
