/*
 * Wires the seven text views of one flow-record row into AgentFlowRecordAdapter.Holder through
 * ButterKnife's ViewBinder contract. bind looks up each view by id in the source and casts it into
 * the matching holder field, and unbind clears those same fields. ButterKnife.bind in the holder's
 * constructor runs bind, so every field is set before bindFlow writes text into it.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class AgentFlowRecordAdapter$Holder$$ViewBinder<T extends AgentFlowRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field if the id is absent from
    // the row layout, so a layout missing any of these ids fails while the holder is built, not
    // later in setText.
    view = finder.findRequiredView(source, R.id.tv_applyAgent, "field 'tv_applyAgent'");
    target.tv_applyAgent = finder.castView(view, R.id.tv_applyAgent, "field 'tv_applyAgent'");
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
   * Nulls exactly the seven fields that bind assigns; a field added to one method has to be added
   * to the other.
   */
  @Override public void unbind(T target) {
    target.tv_applyAgent = null;
    target.tv_flowCause = null;
    target.tvStartAgent = null;
    target.tv_startAgentName = null;
    target.tvFlowAgent = null;
    target.tv_flowAgentName = null;
    target.tvFlowTime = null;
  }
}
