/*
 * Connects each view in the register layout to the matching field of a RegisterActivity, and sends
 * clicks on six of those views to its single onViewClicked handler. bind looks every view up by id
 * with findRequiredView, so a layout missing any of these ids fails during binding, and the quoted
 * field description appears in the error. castView then converts each view to the type of its
 * field. unbind only nulls the fields that bind set, and the click listeners stay on the views.
 * btn_next gets a listener but no field.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

/**
 * The type bound lets one binder serve RegisterActivity or any subclass. The bound fields must
 * stay at least package-visible, because this class writes them directly from the same package.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local because one lookup feeds both the field and the click listener.
    // The description names both uses, so an error points at either one.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'iv_nav_back' and method 'onViewClicked'");
    target.iv_nav_back = finder.castView(view, R.id.iv_nav_back, "field 'iv_nav_back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops rapid repeat clicks. doClick passes the clicked view on
        // so that onViewClicked can tell the sources apart by id.
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Views with no click handler are looked up and cast in one expression, since nothing else
    // needs the reference.
    target.tvNavTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    target.etSuperAgentId = finder.castView((View) finder.findRequiredView(source, R.id.et_superAgentId, "field 'etSuperAgentId'"), R.id.et_superAgentId, "field 'etSuperAgentId'");
    target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etNickName = finder.castView((View) finder.findRequiredView(source, R.id.et_nickName, "field 'etNickName'"), R.id.et_nickName, "field 'etNickName'");
    target.etLinkSuffix = finder.castView((View) finder.findRequiredView(source, R.id.et_linkSuffix, "field 'etLinkSuffix'"), R.id.et_linkSuffix, "field 'etLinkSuffix'");
    target.etPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    target.etConfirmPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_confirmPassword, "field 'etConfirmPassword'"), R.id.et_confirmPassword, "field 'etConfirmPassword'");
    target.etWchartId = finder.castView((View) finder.findRequiredView(source, R.id.et_wchartId, "field 'etWchartId'"), R.id.et_wchartId, "field 'etWchartId'");
    // The level, area, upload and code views follow the same pattern as the back arrow: one
    // lookup, one cast, and one listener to the shared handler.
    view = finder.findRequiredView(source, R.id.tv_chooseLevel, "field 'tvChooseLevel' and method 'onViewClicked'");
    target.tvChooseLevel = finder.castView(view, R.id.tv_chooseLevel, "field 'tvChooseLevel'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chooseArea, "field 'tvChooseArea' and method 'onViewClicked'");
    target.tvChooseArea = finder.castView(view, R.id.tv_chooseArea, "field 'tvChooseArea'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.etIdentityId = finder.castView((View) finder.findRequiredView(source, R.id.et_identityId, "field 'etIdentityId'"), R.id.et_identityId, "field 'etIdentityId'");
    view = finder.findRequiredView(source, R.id.tv_uploadIdentity, "field 'tvUploadIdentity' and method 'onViewClicked'");
    target.tvUploadIdentity = finder.castView(view, R.id.tv_uploadIdentity, "field 'tvUploadIdentity'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.etVerify = finder.castView((View) finder.findRequiredView(source, R.id.et_verify, "field 'etVerify'"), R.id.et_verify, "field 'etVerify'");
    view = finder.findRequiredView(source, R.id.tv_verifyCode, "field 'tvVerifyCode' and method 'onViewClicked'");
    target.tvVerifyCode = finder.castView(view, R.id.tv_verifyCode, "field 'tvVerifyCode'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The next button is looked up only to attach its listener. The activity holds no field for
    // it, so unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * After this, the activity holds no reference to these views, and any code that reads the fields
   * later sees null.
   */
  @Override public void unbind(T target) {
    target.iv_nav_back = null;
    target.tvNavTitle = null;
    target.etSuperAgentId = null;
    target.etPhone = null;
    target.etNickName = null;
    target.etLinkSuffix = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etWchartId = null;
    target.tvChooseLevel = null;
    target.tvChooseArea = null;
    target.etIdentityId = null;
    target.tvUploadIdentity = null;
    target.etVerify = null;
    target.tvVerifyCode = null;
  }
}
