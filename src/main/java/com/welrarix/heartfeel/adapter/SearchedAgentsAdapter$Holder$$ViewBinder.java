/*
 * Connects the eight view fields of SearchedAgentsAdapter.Holder to the views of one inflated
 * agent row, and later clears them. bind runs once per holder through ButterKnife.bind in the
 * holder's constructor, after which bindAgent can set text on the fields. unbind then drops every
 * reference, so the holder no longer points at those views.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welrarix.heartfeel.R;

public class SearchedAgentsAdapter$Holder$$ViewBinder<T extends SearchedAgentsAdapter.Holder> implements ViewBinder<T> {
  /**
   * Each pair looks up a required view by id in source, then casts it to the field's declared
   * type. If the id is absent from the row layout, ButterKnife fails and quotes the field name in
   * its message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_agentAccount, "field 'tvAgentAccount'");
    target.tvAgentAccount = finder.castView(view, R.id.tv_agentAccount, "field 'tvAgentAccount'");
    view = finder.findRequiredView(source, R.id.tv_agentName, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agentName, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_wchartId, "field 'tvWchartId'");
    target.tvWchartId = finder.castView(view, R.id.tv_wchartId, "field 'tvWchartId'");
    view = finder.findRequiredView(source, R.id.tv_agentArea, "field 'tvAgentArea'");
    target.tvAgentArea = finder.castView(view, R.id.tv_agentArea, "field 'tvAgentArea'");
    view = finder.findRequiredView(source, R.id.tv_DIST, "field 'tv_DIST'");
    target.tv_DIST = finder.castView(view, R.id.tv_DIST, "field 'tv_DIST'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.layout_DIST, "field 'layout_DIST'");
    target.layout_DIST = finder.castView(view, R.id.layout_DIST, "field 'layout_DIST'");
  }

  /**
   * Nulls the same eight fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvAgentAccount = null;
    target.tvAgentName = null;
    target.tvTel = null;
    target.tvWchartId = null;
    target.tvAgentArea = null;
    target.tv_DIST = null;
    target.tv_time = null;
    target.layout_DIST = null;
  }
}
