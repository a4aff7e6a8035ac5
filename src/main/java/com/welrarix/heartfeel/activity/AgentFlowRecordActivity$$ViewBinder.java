/*
 * Binds AgentFlowRecordActivity's title view, back icon and refresh list from its layout. The back
 * icon's debouncing listener calls the no-argument onViewClicked, so the activity's handler must
 * keep that signature. unbind clears the three fields and leaves the listener in place.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class AgentFlowRecordActivity$$ViewBinder<T extends AgentFlowRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The layout id refresh_view fills the field refreshLayout; the two names differ.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.refreshLayout = null;
  }
}
