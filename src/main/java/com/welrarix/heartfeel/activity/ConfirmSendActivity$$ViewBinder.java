/*
 * Wires the send screen's views into a ConfirmSendActivity. bind finds each required view in
 * source by id, casts it and stores it when a field exists for it. Taps on the back and scan
 * icons, the express row and the confirm button are routed to target.onViewClicked. unbind clears
 * the eight stored fields.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class ConfirmSendActivity$$ViewBinder<T extends ConfirmSendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id here must exist in the bound layout. Otherwise findRequiredView fails with an error
    // naming the quoted field or method.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // Every listener is a DebouncingOnClickListener, which drops rapid repeat taps. All of them
    // forward to one onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_nav_scan, "field 'ivNavScan' and method 'onViewClicked'");
    target.ivNavScan = finder.castView(view, R.id.iv_nav_scan, "field 'ivNavScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_expressName, "field 'tvExpressName'");
    target.tvExpressName = finder.castView(view, R.id.tv_expressName, "field 'tvExpressName'");
    view = finder.findRequiredView(source, R.id.tv_waybillId, "field 'tvWaybillId'");
    target.tvWaybillId = finder.castView(view, R.id.tv_waybillId, "field 'tvWaybillId'");
    // The express row and the confirm button get listeners but no fields, which is why unbind does
    // not touch them.
    view = finder.findRequiredView(source, R.id.layout_chooseExpress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind assigned, so the target no longer holds the views.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.ivNavScan = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvExpressName = null;
    target.tvWaybillId = null;
  }
}
