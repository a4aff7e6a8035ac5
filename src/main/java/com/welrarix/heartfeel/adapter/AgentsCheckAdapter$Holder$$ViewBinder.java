/*
 * Binds seven text views of AgentsCheckAdapter.Holder and routes clicks on tv_flow, tv_reject and
 * tv_lookOver to the holder's onViewClicked, which switches on the view id. tv_lookOver gets only
 * a click listener and no field. unbind clears the seven fields but leaves the listeners on the
 * views.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class AgentsCheckAdapter$Holder$$ViewBinder<T extends AgentsCheckAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_agentType, "field 'tvAgentType'");
    target.tvAgentType = finder.castView(view, R.id.tv_agentType, "field 'tvAgentType'");
    view = finder.findRequiredView(source, R.id.tv_agentStatus, "field 'tvAgentStatus'");
    target.tvAgentStatus = finder.castView(view, R.id.tv_agentStatus, "field 'tvAgentStatus'");
    view = finder.findRequiredView(source, R.id.tv_agentLevel, "field 'tvAgentLevel'");
    target.tvAgentLevel = finder.castView(view, R.id.tv_agentLevel, "field 'tvAgentLevel'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_superAgentId, "field 'tvSuperAgentId'");
    target.tvSuperAgentId = finder.castView(view, R.id.tv_superAgentId, "field 'tvSuperAgentId'");
    view = finder.findRequiredView(source, R.id.tv_flow, "field 'tv_flow' and method 'onViewClicked'");
    target.tv_flow = finder.castView(view, R.id.tv_flow, "field 'tv_flow'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = finder.castView(view, R.id.tv_reject, "field 'tvReject'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Only a click handler is set here, because the holder declares no field for tv_lookOver.
    view = finder.findRequiredView(source, R.id.tv_lookOver, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The click listeners set in bind stay attached to the views; only the field references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.tvAgentType = null;
    target.tvAgentStatus = null;
    target.tvAgentLevel = null;
    target.tvAccount = null;
    target.tvSuperAgentId = null;
    target.tv_flow = null;
    target.tvReject = null;
  }
}
