/*
 * Wires PaySettleActivity's views after its layout is set. bind looks up each required view by id
 * and stores it in the matching activity field. It also attaches debouncing click listeners that
 * forward to onViewClicked, and unbind clears the stored fields. bind must run after
 * setContentView so the ids resolve; findRequiredView fails with the quoted description when a
 * view is absent.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseButton;
import com.welrarix.heartfeel.view.BaseTextView;

public class PaySettleActivity$$ViewBinder<T extends PaySettleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_paytype, "field 'iv_paytype'");
    target.iv_paytype = finder.castView(view, R.id.iv_paytype, "field 'iv_paytype'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_chooseBank gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_chooseBank, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its view references; the listeners set in bind
    // stay on the views.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.iv_paytype = null;
    target.tvAmount = null;
    target.tvBankName = null;
    target.btn_pay = null;
  }
}
