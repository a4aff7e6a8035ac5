/*
 * Connects the recommended-members screen's title, back icon and refresh list to a
 * MyRecomedActivity. It wires the back icon to onViewClicked, and unbind clears the three fields.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class MyRecomedActivity$$ViewBinder<T extends MyRecomedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = (BaseTextView) finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = (ImageView) finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // Debouncing ignores a tap that comes too soon after the previous one, so repeated taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = (RefreshRecyclerView) finder.castView(view, R.id.refreshView, "field 'refreshView'");
  }

  /**
   * Only the three field references are cleared; the back view keeps its listener.
   */
  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.refreshView = null;
  }
}
