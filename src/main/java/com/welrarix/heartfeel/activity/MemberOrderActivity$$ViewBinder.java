/*
 * Wires the views of MemberOrderActivity into its fields. bind looks up each required view by
 * resource id in the source, casts it to the field's type and stores it on the target. It also
 * gives the back arrow a debounced click listener that forwards to onViewClicked. unbind clears
 * the same nine fields. bind must run after the layout is set, because every lookup is required to
 * find its view.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class MemberOrderActivity$$ViewBinder<T extends com.welrarix.heartfeel.activity.MemberOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    // One lookup serves both the field and the click handler, so its description names both; a
    // missing view makes the lookup fail with that text.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap on back does not call onViewClicked twice in the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.rbtn_all, "field 'rbtnAll'");
    target.rbtnAll = finder.castView(view, R.id.rbtn_all, "field 'rbtnAll'");
    view = finder.findRequiredView(source, R.id.rbtn_waitPay, "field 'rbtnWaitPay'");
    target.rbtnWaitPay = finder.castView(view, R.id.rbtn_waitPay, "field 'rbtnWaitPay'");
    view = finder.findRequiredView(source, R.id.rbtn_waitSend, "field 'rbtnWaitSend'");
    target.rbtnWaitSend = finder.castView(view, R.id.rbtn_waitSend, "field 'rbtnWaitSend'");
    view = finder.findRequiredView(source, R.id.rbtn_sended, "field 'rbtnSended'");
    target.rbtnSended = finder.castView(view, R.id.rbtn_sended, "field 'rbtnSended'");
    view = finder.findRequiredView(source, R.id.rbtn_statusFinish, "field 'rbtnStatusFinish'");
    target.rbtnStatusFinish = finder.castView(view, R.id.rbtn_statusFinish, "field 'rbtnStatusFinish'");
  }

  /**
   * Only the target's references are dropped; the click listener attached in bind stays on the
   * view.
   */
  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.radioGroup = null;
    target.refreshView = null;
    target.rbtnAll = null;
    target.rbtnWaitPay = null;
    target.rbtnWaitSend = null;
    target.rbtnSended = null;
    target.rbtnStatusFinish = null;
  }
}
