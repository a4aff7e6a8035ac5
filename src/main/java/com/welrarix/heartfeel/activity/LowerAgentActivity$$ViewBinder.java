/*
 * Binds the title text, back arrow and refresh list of a LowerAgentActivity by id, and sends
 * debounced back-arrow clicks to onViewClicked. Every lookup is required, so bind fails if any id
 * is missing. unbind clears the three fields but leaves the listener on the view.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class LowerAgentActivity$$ViewBinder<T extends LowerAgentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.refreshLayout = null;
  }
}
