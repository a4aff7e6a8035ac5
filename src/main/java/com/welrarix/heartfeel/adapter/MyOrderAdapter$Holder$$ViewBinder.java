/*
 * Connects the views of one MyOrderAdapter.Holder row to its fields, and sends taps on two of them
 * to the holder's click handler. bind finds each id in the source view, casts it to the field's
 * declared type and stores it on target. The tv_lookExpress and tv_confirmReceive views also get a
 * listener that forwards the tap to target.onViewClicked. unbind clears the same nine fields so
 * the holder no longer refers to the row's views.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class MyOrderAdapter$Holder$$ViewBinder<T extends MyOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted description
    // when the layout lacks the id, so every id here must exist in the inflated row layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_accountName, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tv_accountName, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_commodityName, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodityName, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_lookExpress, "field 'tvLookExpress' and method 'onViewClicked'");
    target.tvLookExpress = finder.castView(view, R.id.tv_lookExpress, "field 'tvLookExpress'");
    // target is final so this anonymous listener can capture it; the debouncing base filters rapid
    // repeat taps, so one tap gives one onViewClicked call.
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
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on the views; only the holder's references are cleared.
    target.tvTime = null;
    target.tvStatus = null;
    target.tvAccountName = null;
    target.tvAccount = null;
    target.tvCommodityName = null;
    target.tvCount = null;
    target.tvLookExpress = null;
    target.tvConfirmReceive = null;
    target.layout_bottom = null;
  }
}
