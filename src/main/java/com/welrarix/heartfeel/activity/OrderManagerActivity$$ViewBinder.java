/*
 * Binds the order management screen's views to the activity's fields: the title, the back icon,
 * four status radio buttons, their radio group and the refresh list. bind resolves each id in the
 * source, casts it to the field's type, and routes back-icon clicks through a debouncing listener
 * to onViewClicked. unbind releases them all.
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

public class OrderManagerActivity$$ViewBinder<T extends com.welrarix.heartfeel.activity.OrderManagerActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder,final T target,Object source) {
    target.tvNavTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    View view;
    view = (View)finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double tap on
    // back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each required lookup fails with the quoted field description when its id is missing, which
    // names the binding that broke.
    target.rbtnAll = finder.castView((View)finder.findRequiredView(source, R.id.rbtn_all, "field 'rbtnAll'"), R.id.rbtn_all, "field 'rbtnAll'");
    target.rbtnNoSend = finder.castView((View)finder.findRequiredView(source, R.id.rbtn_noSend, "field 'rbtnNoSend'"), R.id.rbtn_noSend, "field 'rbtnNoSend'");
    target.rbtnSended = finder.castView((View)finder.findRequiredView(source, R.id.rbtn_sended, "field 'rbtnSended'"), R.id.rbtn_sended, "field 'rbtnSended'");
    target.rbtnFinished = finder.castView((View)finder.findRequiredView(source, R.id.rbtn_finished, "field 'rbtnFinished'"), R.id.rbtn_finished, "field 'rbtnFinished'");
    target.radioGroup = finder.castView((View)finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    target.refreshView = finder.castView((View)finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
  }

  /**
   * Nulls all eight fields so the activity no longer references the views; bind must run again
   * before any of them is used.
   */
  @Override
  public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.rbtnAll = null;
    target.rbtnNoSend = null;
    target.rbtnSended = null;
    target.rbtnFinished = null;
    target.radioGroup = null;
    target.refreshView = null;
  }
}
