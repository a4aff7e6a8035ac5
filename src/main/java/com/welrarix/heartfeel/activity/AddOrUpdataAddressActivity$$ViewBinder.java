/*
 * Connects AddOrUpdataAddressActivity's fields and click handler to the views in its layout. bind
 * looks up each required view in source and casts it into the matching field. Clicks on the back
 * icon, the region row and the save button all go to the single onViewClicked, which tells them
 * apart by view id. unbind clears the six view fields.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class AddOrUpdataAddressActivity$$ViewBinder<T extends AddOrUpdataAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text if the layout has no view with the id, so
    // a renamed id breaks at bind time instead of later.
    view = finder.findRequiredView(source, R.id.et_agentName, "field 'etAgentName'");
    target.etAgentName = finder.castView(view, R.id.et_agentName, "field 'etAgentName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_chooseAddress, "field 'tvChooseAddress'");
    target.tvChooseAddress = finder.castView(view, R.id.tv_chooseAddress, "field 'tvChooseAddress'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The region row and the save button get no field; only their clicks are bound.
    view = finder.findRequiredView(source, R.id.chooseAddress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etAgentName = null;
    target.etPhone = null;
    target.tvChooseAddress = null;
    target.etAddress = null;
    target.tvNavTitle = null;
    target.ivNavBack = null;
  }
}
