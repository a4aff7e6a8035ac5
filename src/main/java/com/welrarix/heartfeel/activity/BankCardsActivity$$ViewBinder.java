/*
 * Looks up the three views BankCardsActivity needs by id in the given source and casts each into
 * the activity's field. It also makes the back arrow call onViewClicked through a debouncing
 * listener, and unbind sets those same fields back to null.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class BankCardsActivity$$ViewBinder<T extends com.welrarix.heartfeel.activity.BankCardsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    // One lookup serves both the field and the click handler, so the description names both; it is
    // what appears in the error if the id is absent.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.refreshView = null;
  }
}
