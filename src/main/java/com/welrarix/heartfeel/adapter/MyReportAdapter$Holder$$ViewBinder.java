/*
 * Binds the views of one MyReportAdapter row to its Holder fields by resource id and routes taps
 * on the reject and detail views to the holder's onViewClicked. Nine text views become fields.
 * tv_desc only gets a click listener. unbind later clears the field references. findRequiredView
 * fails when an id is absent from the inflated row, and the quoted description names the field or
 * method it was meant for.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

// Generated code from Butter Knife. Do not modify!
public class MyReportAdapter$Holder$$ViewBinder<T extends com.welrarix.heartfeel.adapter.MyReportAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_agentName, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agentName, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_checkPass, "field 'tvCheckPass'");
    target.tvCheckPass = finder.castView(view, R.id.tv_checkPass, "field 'tvCheckPass'");
    // tv_reject is both a field and a click source, so its view is cast into the field and also
    // given a listener that calls onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'tv_reject' and method 'onViewClicked'");
    target.tv_reject = finder.castView(view, R.id.tv_reject, "field 'tv_reject'");
    // The debouncing listener drops a repeated tap that arrives before the previous click has been
    // released, so one quick double tap yields a single callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_desc has no field on the holder, so only a listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_desc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvAmount = null;
    target.tvId = null;
    target.tvStatus = null;
    target.tvAgentName = null;
    target.tvAccount = null;
    target.tvLevel = null;
    target.tvCheckPass = null;
    target.tv_reject = null;
  }
}
