/*
 * Binds the agent QR screen's title, link text, back button and QR image to
 * Expand_AgentQRActivity. Clicks on the link, the back button and the link tip are sent to its
 * onViewClicked(View). A required id missing from the layout makes bind throw. unbind nulls the
 * four fields only.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class Expand_AgentQRActivity$$ViewBinder<T extends Expand_AgentQRActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'tv_link' and method 'onViewClicked'");
    target.tv_link = finder.castView(view, R.id.tv_link, "field 'tv_link'");
    // Each listener is a debouncing one, so rapid repeat taps produce only one call.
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
    // tv_linkTip has only a click handler and no field, so unbind has nothing to clear for it.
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
