/*
 * Wires Personage_AgentInfoActivity's views. bind finds each required view in source and casts it
 * into the activity field of the same name. For the back arrow, link-suffix text, area text and OK
 * button, it also adds a debouncing listener that forwards to onViewClicked, where the view id
 * picks the action. unbind nulls each field bind set. btn_ok has no field, so only its listener
 * exists. A missing id makes findRequiredView fail with the quoted description naming the field or
 * method.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;

public class Personage_AgentInfoActivity$$ViewBinder<T extends Personage_AgentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_Account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_canTakeAmount, "field 'tvCanTakeAmount'");
    target.tvCanTakeAmount = finder.castView(view, R.id.tv_canTakeAmount, "field 'tvCanTakeAmount'");
    view = finder.findRequiredView(source, R.id.tv_developer, "field 'tvDeveloper'");
    target.tvDeveloper = finder.castView(view, R.id.tv_developer, "field 'tvDeveloper'");
    view = finder.findRequiredView(source, R.id.tv_superAgent, "field 'tvSuperAgent'");
    target.tvSuperAgent = finder.castView(view, R.id.tv_superAgent, "field 'tvSuperAgent'");
    // castView converts to the field's declared type, here BaseEditText, so a layout view of
    // another class fails at this point with the given description.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_identityId, "field 'tvIdentityId'");
    target.tvIdentityId = finder.castView(view, R.id.tv_identityId, "field 'tvIdentityId'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_wchartId, "field 'etWchartId'");
    target.etWchartId = finder.castView(view, R.id.et_wchartId, "field 'etWchartId'");
    // tvlinkSuffix is both read by the activity and clickable; a click copies its text.
    view = finder.findRequiredView(source, R.id.tvlinkSuffix, "field 'tvlinkSuffix' and method 'onViewClicked'");
    target.tvlinkSuffix = finder.castView(view, R.id.tvlinkSuffix, "field 'tvlinkSuffix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_area is both a field and a click target, and the click opens the area picker.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_ok is found only to attach the listener; when it fires, the activity reads the form
    // fields, not the button.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each of the thirteen fields bind assigned, so the activity no longer holds references
    // into the view tree.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvAccount = null;
    target.tvLevel = null;
    target.tvCanTakeAmount = null;
    target.tvDeveloper = null;
    target.tvSuperAgent = null;
    target.etName = null;
    target.tvIdentityId = null;
    target.etPhone = null;
    target.etWchartId = null;
    target.tvlinkSuffix = null;
    target.tvArea = null;
  }
}
