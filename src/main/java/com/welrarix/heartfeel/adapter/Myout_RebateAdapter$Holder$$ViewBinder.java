/*
 * Binds the views of one Myout_RebateAdapter row to its Holder fields and routes taps on tv_trans
 * to the holder's onViewClicked. Five text views and the layout_ok container become fields.
 * tv_trans only gets a click listener. A missing id makes findRequiredView fail, and the quoted
 * text names the field or method.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

// Generated code from Butter Knife. Do not modify!
public class Myout_RebateAdapter$Holder$$ViewBinder<T extends com.welrarix.heartfeel.adapter.Myout_RebateAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_outputAgent, "field 'tvOutputAgent'");
    target.tvOutputAgent = finder.castView(view, R.id.tv_outputAgent, "field 'tvOutputAgent'");
    view = finder.findRequiredView(source, R.id.tv_inAgent, "field 'tvInAgent'");
    target.tvInAgent = finder.castView(view, R.id.tv_inAgent, "field 'tvInAgent'");
    view = finder.findRequiredView(source, R.id.inAmount, "field 'inAmount'");
    target.inAmount = finder.castView(view, R.id.inAmount, "field 'inAmount'");
    view = finder.findRequiredView(source, R.id.layout_ok, "field 'layoutOk'");
    target.layoutOk = finder.castView(view, R.id.layout_ok, "field 'layoutOk'");
    // tv_trans is not stored in a field; only its debounced click listener is attached.
    view = finder.findRequiredView(source, R.id.tv_trans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the six field references; the tv_trans listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvStatus = null;
    target.tvOutputAgent = null;
    target.tvInAgent = null;
    target.inAmount = null;
    target.layoutOk = null;
  }
}
