/*
 * Binds AgentActivity's back icon and title view from its layout. Back-icon clicks go through a
 * debouncing listener to onViewClicked with the clicked view, and unbind clears both fields.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class AgentActivity$$ViewBinder<T extends AgentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
  }

  /**
   * Only the activity's references are dropped; the listener stays on the back icon.
   */
  @Override public void unbind(T target) {
    target.ivNavBack = null;
    target.tvNavTitle = null;
  }
}
