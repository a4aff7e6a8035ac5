/*
 * Connects the report-manager screen's views to the activity's fields, then drops them again. bind
 * finds each view by resource id through the finder and casts it to the field's type. It also
 * routes back-button taps to onViewClicked through a debouncing listener. unbind sets the same
 * seven fields back to null.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class ReportManagerActivity$$ViewBinder<T extends ReportManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, and the description string names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // The debouncing listener ignores taps that follow an accepted one in quick succession, so a
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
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
    view = finder.findRequiredView(source, R.id.rv_report, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.rv_report, "field 'refreshView'");
  }

  /**
   * Nulling the fields drops the activity's references to these views; the click listener stays
   * attached to the back button itself.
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
