/*
 * Binds MyOrderActiivty's views to its fields and clears them again. bind looks up each view in
 * source by resource id through finder, casts it to the field's type and stores it on target. The
 * back button's view also gets a click listener that calls target.onViewClicked(). unbind sets the
 * same eight fields back to null so target stops holding the views.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class MyOrderActiivty$$ViewBinder<T extends com.welrarix.heartfeel.activity.MyOrderActiivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error if the id is missing from source, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    // The description names both the field and the method because this one view feeds both.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_all, "field 'rbtnAll'");
    target.rbtnAll = finder.castView(view, R.id.rbtn_all, "field 'rbtnAll'");
    view = finder.findRequiredView(source, R.id.rbtn_noSend, "field 'rbtnNoSend'");
    target.rbtnNoSend = finder.castView(view, R.id.rbtn_noSend, "field 'rbtnNoSend'");
    view = finder.findRequiredView(source, R.id.rbtn_sended, "field 'rbtnSended'");
    target.rbtnSended = finder.castView(view, R.id.rbtn_sended, "field 'rbtnSended'");
    view = finder.findRequiredView(source, R.id.rbtn_statusFinish, "field 'rbtnStatusFinish'");
    target.rbtnStatusFinish = finder.castView(view, R.id.rbtn_statusFinish, "field 'rbtnStatusFinish'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so any later use of them in target throws.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.rbtnAll = null;
    target.rbtnNoSend = null;
    target.rbtnSended = null;
    target.rbtnStatusFinish = null;
    target.radioGroup = null;
    target.refreshView = null;
  }
}
