/*
 * Binds and releases the six text views of a LowerAgentsAdapter.Holder row. bind looks up each id
 * in the source view through the ButterKnife Finder, which raises an error when a required view is
 * absent, then casts it and stores it in the holder field of the same name. unbind nulls the same
 * fields so the holder stops referencing the row's views.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class LowerAgentsAdapter$Holder$$ViewBinder<T extends LowerAgentsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted label names the target field and appears in the error raised when the id is
    // missing from the row.
    view = finder.findRequiredView(source, R.id.tv_agentLevel, "field 'tvAgentLevel'");
    target.tvAgentLevel = finder.castView(view, R.id.tv_agentLevel, "field 'tvAgentLevel'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_reportNum, "field 'tvReportNum'");
    target.tvReportNum = finder.castView(view, R.id.tv_reportNum, "field 'tvReportNum'");
    view = finder.findRequiredView(source, R.id.tv_reportAmount, "field 'tvReportAmount'");
    target.tvReportAmount = finder.castView(view, R.id.tv_reportAmount, "field 'tvReportAmount'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the order they were bound, and any field added to bind needs a
    // matching null here.
    target.tvAgentLevel = null;
    target.tvAccount = null;
    target.tvName = null;
    target.tvReportNum = null;
    target.tvReportAmount = null;
    target.tvOrderNum = null;
  }
}
