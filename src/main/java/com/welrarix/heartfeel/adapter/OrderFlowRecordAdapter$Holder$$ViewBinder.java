/*
 * Binds the seven text views of one OrderFlowRecordAdapter row to its Holder fields by resource
 * id. There are no click listeners, so rows are display only. findRequiredView fails when an id is
 * missing from the row layout, and the quoted description names the field it was meant for.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

// Generated code from Butter Knife. Do not modify!
public class OrderFlowRecordAdapter$Holder$$ViewBinder<T extends com.welrarix.heartfeel.adapter.OrderFlowRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to the field's type, so a view of the wrong class fails
   * here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_flowCause, "field 'tv_flowCause'");
    target.tv_flowCause = finder.castView(view, R.id.tv_flowCause, "field 'tv_flowCause'");
    view = finder.findRequiredView(source, R.id.tv_startAgent, "field 'tvStartAgent'");
    target.tvStartAgent = finder.castView(view, R.id.tv_startAgent, "field 'tvStartAgent'");
    view = finder.findRequiredView(source, R.id.tv_startAgentName, "field 'tv_startAgentName'");
    target.tv_startAgentName = finder.castView(view, R.id.tv_startAgentName, "field 'tv_startAgentName'");
    view = finder.findRequiredView(source, R.id.tv_flowAgent, "field 'tvFlowAgent'");
    target.tvFlowAgent = finder.castView(view, R.id.tv_flowAgent, "field 'tvFlowAgent'");
    view = finder.findRequiredView(source, R.id.tv_flowAgentName, "field 'tv_flowAgentName'");
    target.tv_flowAgentName = finder.castView(view, R.id.tv_flowAgentName, "field 'tv_flowAgentName'");
    view = finder.findRequiredView(source, R.id.tv_flowTime, "field 'tvFlowTime'");
    target.tvFlowTime = finder.castView(view, R.id.tv_flowTime, "field 'tvFlowTime'");
  }

  /**
   * Nulls all seven field references.
   */
  @Override public void unbind(T target) {
    target.tvOrderId = null;
    target.tv_flowCause = null;
    target.tvStartAgent = null;
    target.tv_startAgentName = null;
    target.tvFlowAgent = null;
    target.tv_flowAgentName = null;
    target.tvFlowTime = null;
  }
}
