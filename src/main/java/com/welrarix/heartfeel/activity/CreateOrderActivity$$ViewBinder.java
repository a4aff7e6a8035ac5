/*
 * Binds the three views of the order screen into CreateOrderActivity's fields and wires the back
 * icon's click to target.onViewClicked(); unbind clears the same fields. findRequiredView fails,
 * using the description string, if the layout lacks any of these ids, so the layout must contain
 * all three.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class CreateOrderActivity$$ViewBinder<T extends CreateOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
  }

  /**
   * Only the fields are nulled; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.refreshView = null;
  }
}
