/*
 * Connects MyIn_RebateAdapter.Holder to its row layout. bind casts five text views and the
 * layout_ok container into holder fields and routes tv_ok's clicks to the holder's onViewClicked.
 * unbind nulls the six fields. tv_ok is looked up only to attach the listener, so the holder has
 * no field for it and unbind does not touch it.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class MyIn_RebateAdapter$Holder$$ViewBinder<T extends MyIn_RebateAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_outputAgent, "field 'tvOutputAgent'");
    target.tvOutputAgent = finder.castView(view, R.id.tv_outputAgent, "field 'tvOutputAgent'");
    view = finder.findRequiredView(source, R.id.tv_outAmountAgent, "field 'tvOutAmountAgent'");
    target.tvOutAmountAgent = finder.castView(view, R.id.tv_outAmountAgent, "field 'tvOutAmountAgent'");
    view = finder.findRequiredView(source, R.id.outAmount, "field 'outAmount'");
    target.outAmount = finder.castView(view, R.id.outAmount, "field 'outAmount'");
    // layout_ok is cast into the holder's LinearLayout field, so the layout must declare that id
    // as a LinearLayout or the cast fails when the holder is built.
    view = finder.findRequiredView(source, R.id.layout_ok, "field 'layoutOk'");
    target.layoutOk = finder.castView(view, R.id.layout_ok, "field 'layoutOk'");
    // The description names only the method because tv_ok has no field. The debouncing listener
    // ignores taps until the main thread re-enables clicks, so a quick double tap calls
    // onViewClicked once.
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvStatus = null;
    target.tvOutputAgent = null;
    target.tvOutAmountAgent = null;
    target.outAmount = null;
    target.layoutOk = null;
  }
}
