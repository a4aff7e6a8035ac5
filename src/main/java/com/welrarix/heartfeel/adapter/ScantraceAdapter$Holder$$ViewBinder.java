/*
 * Connects ScantraceAdapter.Holder's tvTime, tvFlowId and rvFlow fields to their views: bind finds
 * each required view by id in the source and casts it to the field's type, so rv_flow must be a
 * RecyclerView in the layout. unbind sets all three fields back to null.
 */
package com.welrarix.heartfeel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class ScantraceAdapter$Holder$$ViewBinder<T extends ScantraceAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_flowId, "field 'tvFlowId'");
    target.tvFlowId = finder.castView(view, R.id.tv_flowId, "field 'tvFlowId'");
    view = finder.findRequiredView(source, R.id.rv_flow, "field 'rvFlow'");
    target.rvFlow = finder.castView(view, R.id.rv_flow, "field 'rvFlow'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvFlowId = null;
    target.rvFlow = null;
  }
}
