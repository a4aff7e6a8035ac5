/*
 * Binds the express detail screen's title, back button, recipient and courier text views, the
 * RecyclerView and the web container to ExpressDetaileActivity. Only the back button gets a click
 * handler, and it calls the no-argument onViewClicked(). findRequiredView fails bind if any id is
 * missing. unbind nulls all ten fields.
 */
package com.welrarix.heartfeel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class ExpressDetaileActivity$$ViewBinder<T extends ExpressDetaileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_expressStatus, "field 'tvExpressStatus'");
    target.tvExpressStatus = finder.castView(view, R.id.tv_expressStatus, "field 'tvExpressStatus'");
    view = finder.findRequiredView(source, R.id.tv_expressName, "field 'tvExpressName'");
    target.tvExpressName = finder.castView(view, R.id.tv_expressName, "field 'tvExpressName'");
    view = finder.findRequiredView(source, R.id.tv_waybillId, "field 'tvWaybillId'");
    target.tvWaybillId = finder.castView(view, R.id.tv_waybillId, "field 'tvWaybillId'");
    // castView checks the found view against the field's type, here RecyclerView, and throws with
    // the quoted description on a mismatch.
    view = finder.findRequiredView(source, R.id.rv_express, "field 'rvExpress'");
    target.rvExpress = finder.castView(view, R.id.rv_express, "field 'rvExpress'");
    // webview_container is bound as a FrameLayout because the activity attaches the tracking
    // page's web view inside it.
    view = finder.findRequiredView(source, R.id.webview_container, "field 'webview_container'");
    target.webview_container = finder.castView(view, R.id.webview_container, "field 'webview_container'");
  }

  /**
   * Clearing the fields drops the activity's references to its views; the back button's listener
   * stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvExpressStatus = null;
    target.tvExpressName = null;
    target.tvWaybillId = null;
    target.rvExpress = null;
    target.webview_container = null;
  }
}
