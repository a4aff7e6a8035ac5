/*
 * Binds the review screen's title, back icon and refreshing list into AgentsCheckActivity's
 * fields, and wires the back icon to onViewClicked through a debouncing listener. bind finds and
 * casts each view by id; unbind clears the same three fields. The list is found under
 * refresh_view, so the layout must use that id.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class AgentsCheckActivity$$ViewBinder<T extends AgentsCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvNavTitle = finder.castView(finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The tapped view is not passed on, because the target's onViewClicked takes no arguments.
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.refreshView = null;
  }
}
