/*
 * Binds the SendGoodsActivity layout to its fields and its click handler. Each required view is
 * found by id, cast and assigned. Three views get a debounced listener that passes the clicked
 * view to the single onViewClicked(View): the back arrow, chooseExpress and btn_confirmSend. That
 * method tells them apart by id. unbind nulls the seven view fields in the order they were bound.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class SendGoodsActivity$$ViewBinder<T extends SendGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // Passing v rather than a fixed action lets the activity's switch on getId send this click to
    // the back branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, R.id.tv_express, "field 'tvExpress'");
    view = finder.findRequiredView(source, R.id.et_waybillId, "field 'etWaybillId'");
    target.etWaybillId = finder.castView(view, R.id.et_waybillId, "field 'etWaybillId'");
    // chooseExpress and btn_confirmSend get listeners but no fields, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.chooseExpress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with the others, the debounce drops a click that arrives while an earlier one is still
    // being handled.
    view = finder.findRequiredView(source, R.id.btn_confirmSend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Field references only; listeners stay on their views.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvExpress = null;
    target.etWaybillId = null;
  }
}
