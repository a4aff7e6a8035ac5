/*
 * Connects the order-list screen's layout views to the fields of a MyOrder_MemberActivity and
 * routes taps on the back icon to its onViewClicked. bind looks up each id in source through the
 * Finder, casts the view to the field's type and stores it on target. unbind sets the same nine
 * fields back to null. The activity relies on bind having run before it reads any of these fields.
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

public class MyOrder_MemberActivity$$ViewBinder<T extends MyOrder_MemberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if the layout lacks any of these ids, binding stops with an error
   * that quotes the description string passed alongside the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = (BaseTextView) finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = (ImageView) finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // The back icon's view is reused here for the listener. The debouncing listener ignores a tap
    // that arrives too soon after the previous one, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_all, "field 'rbtnAll'");
    target.rbtnAll = (RadioButton) finder.castView(view, R.id.rbtn_all, "field 'rbtnAll'");
    view = finder.findRequiredView(source, R.id.rbtn_waitPay, "field 'rbtnWaitPay'");
    target.rbtnWaitPay = (RadioButton) finder.castView(view, R.id.rbtn_waitPay, "field 'rbtnWaitPay'");
    view = finder.findRequiredView(source, R.id.rbtn_waitSend, "field 'rbtnWaitSend'");
    target.rbtnWaitSend = (RadioButton) finder.castView(view, R.id.rbtn_waitSend, "field 'rbtnWaitSend'");
    view = finder.findRequiredView(source, R.id.rbtn_waitReceive, "field 'rbtnWaitReceive'");
    target.rbtnWaitReceive = (RadioButton) finder.castView(view, R.id.rbtn_waitReceive, "field 'rbtnWaitReceive'");
    view = finder.findRequiredView(source, R.id.rbtn_finished, "field 'rbtnFinished'");
    target.rbtnFinished = (RadioButton) finder.castView(view, R.id.rbtn_finished, "field 'rbtnFinished'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (RefreshRecyclerView) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  /**
   * Only the field references are cleared. The click listener attached in bind stays on the back
   * view.
   */
  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.rbtnAll = null;
    target.rbtnWaitPay = null;
    target.rbtnWaitSend = null;
    target.rbtnWaitReceive = null;
    target.rbtnFinished = null;
    target.radioGroup = null;
    target.refreshView = null;
  }
}
