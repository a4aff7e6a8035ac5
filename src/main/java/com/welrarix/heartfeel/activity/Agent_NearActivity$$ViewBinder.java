/*
 * Binds the near-agents screen's views into the activity's fields and routes taps on the back icon
 * to onViewClicked through a debouncing listener. bind looks up each id, casts the view and stores
 * it, and unbind sets the same three fields back to null. The text given with each id names the
 * field or method that ButterKnife's missing-view error message reports.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class Agent_NearActivity$$ViewBinder<T extends Agent_NearActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is held in a local because it is both stored in a field and given the click
    // listener, which passes the tapped view on.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNavTitle = finder.castView(finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.ivNavBack = null;
    target.tvNavTitle = null;
    target.refreshView = null;
  }
}
