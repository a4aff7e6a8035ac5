/*
 * Connects ReportManager_ReportAdapter.Holder's nine text fields to their views and sends clicks
 * to its onViewClicked. bind finds each required view by id in the source and casts it into its
 * field. For tv_checkPass, tv_reject and tv_desc it also sets a DebouncingOnClickListener that
 * passes the clicked view to target.onViewClicked. unbind nulls the fields but leaves the click
 * listeners on the views.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class ReportManager_ReportAdapter$Holder$$ViewBinder<T extends ReportManager_ReportAdapter.Holder> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_checkPass, "field 'tvCheckPass' and method 'onViewClicked'");
    target.tvCheckPass = finder.castView(view, R.id.tv_checkPass, "field 'tvCheckPass'");
    // DebouncingOnClickListener drops a click that comes too soon after one it has just handled,
    // so a quick double tap on pass sends one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = finder.castView(view, R.id.tv_reject, "field 'tvReject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_desc has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_desc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the views keep their listeners, and those listeners still hold
   * the target.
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
    target.tvReject = null;
  }
}
