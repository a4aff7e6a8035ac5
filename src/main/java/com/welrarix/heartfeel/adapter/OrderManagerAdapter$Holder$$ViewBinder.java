/*
 * Wires an OrderManagerAdapter.Holder to its row layout. bind looks up nine views by id in the
 * source and casts each into the holder's matching field. It also gives the three action views a
 * click listener that forwards to the holder's onViewClicked. unbind later clears the field
 * references. The Holder constructor calls ButterKnife.bind, which runs this binder, so every
 * field is set before any order data is bound.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class OrderManagerAdapter$Holder$$ViewBinder<T extends com.welrarix.heartfeel.adapter.OrderManagerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout, and the quoted
    // description names the field in that error; castView likewise reports a view whose type does
    // not match the field.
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
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not fire onViewClicked twice; the holder tells the three
    // buttons apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_flow, "field 'tvFlow' and method 'onViewClicked'");
    target.tvFlow = finder.castView(view, R.id.tv_flow, "field 'tvFlow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the nine fields are nulled; the click listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvStatus = null;
    target.tvAccountName = null;
    target.tvAccount = null;
    target.tvCommodityName = null;
    target.tvCount = null;
    target.tvLookExpress = null;
    target.tvFlow = null;
    target.tvSend = null;
  }
}
