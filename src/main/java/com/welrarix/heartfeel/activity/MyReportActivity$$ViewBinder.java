/*
 * Binds the report screen's views into a MyReportActivity for ButterKnife. bind looks up each
 * required view by id in the source, casts it to its field's type and stores it on the target.
 * unbind sets the same seven fields back to null. The back arrow's click is routed through a
 * debouncing listener to onViewClicked.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class MyReportActivity$$ViewBinder<T extends MyReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    // The lookup message names both the field and the click method, because this one view serves
    // both. A missing view fails here, before any listener is attached.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // The debouncing wrapper ignores repeat clicks that arrive before the first one has been
    // dispatched, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_all, "field 'rbtnAll'");
    target.rbtnAll = finder.castView(view, R.id.rbtn_all, "field 'rbtnAll'");
    view = finder.findRequiredView(source, R.id.rbtn_waitCheck, "field 'rbtnWaitCheck'");
    target.rbtnWaitCheck = finder.castView(view, R.id.rbtn_waitCheck, "field 'rbtnWaitCheck'");
    view = finder.findRequiredView(source, R.id.rbtn_finished, "field 'rbtnFinished'");
    target.rbtnFinished = finder.castView(view, R.id.rbtn_finished, "field 'rbtnFinished'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no view references after unbinding.
   * The click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.rbtnAll = null;
    target.rbtnWaitCheck = null;
    target.rbtnFinished = null;
    target.radioGroup = null;
    target.refreshView = null;
  }
}
