/*
 * Looks up each view that ExpandQRActivity uses from its layout, casts it into the matching field,
 * and attaches click handlers. All click handlers route to the single onViewClicked(View), which
 * then switches on the view id. bind must run before any of these fields are read. unbind only
 * nulls the fields and leaves the listeners on the views.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class ExpandQRActivity$$ViewBinder<T extends ExpandQRActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'tv_link' and method 'onViewClicked'");
    target.tv_link = finder.castView(view, R.id.tv_link, "field 'tv_link'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qr, "field 'ivQr'");
    target.ivQr = finder.castView(view, R.id.iv_qr, "field 'ivQr'");
    // btn_save, tv_expandLink and tv_linkTip get a click handler but no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expandLink, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_linkTip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvNavTitle = null;
    target.tv_link = null;
    target.ivNavBack = null;
    target.ivQr = null;
  }
}
