/*
 * Connects the confirm-order screen's views to the activity's fields and sends clicks on three of
 * those views to the activity's single onViewClicked handler. bind looks up each view id in the
 * source through the finder, casts it to the field's type and stores it on the target, and unbind
 * clears those same fields. bind must run before the activity reads any of these fields, because
 * they stay null until then.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class MemberConfirmOrderActivity$$ViewBinder<T extends MemberConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so every listed view must exist in the inflated layout; castView then converts the
    // found view to the field's declared type.
    target.tvNavTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    View view;
    // The back arrow is both stored in a field and given a click listener, so one lookup serves
    // both purposes.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvCheckPoint = finder.castView((View) finder.findRequiredView(source, R.id.tv_checkPoint, "field 'tvCheckPoint'"), R.id.tv_checkPoint, "field 'tvCheckPoint'");
    target.cbCheckPoint = finder.castView((View) finder.findRequiredView(source, R.id.cb_checkPoint, "field 'cbCheckPoint'"), R.id.cb_checkPoint, "field 'cbCheckPoint'");
    target.layoutCheckPoint = finder.castView((View) finder.findRequiredView(source, R.id.layout_checkPoint, "field 'layoutCheckPoint'"), R.id.layout_checkPoint, "field 'layoutCheckPoint'");
    target.tvAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.tvPointDeduction = finder.castView((View) finder.findRequiredView(source, R.id.tv_pointDeduction, "field 'tvPointDeduction'"), R.id.tv_pointDeduction, "field 'tvPointDeduction'");
    target.layoutPoint = finder.castView((View) finder.findRequiredView(source, R.id.layout_point, "field 'layoutPoint'"), R.id.layout_point, "field 'layoutPoint'");
    target.tvPayTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_payTotal, "field 'tvPayTotal'"), R.id.tv_payTotal, "field 'tvPayTotal'");
    target.tv_normal = finder.castView((View) finder.findRequiredView(source, R.id.tv_normal, "field 'tv_normal'"), R.id.tv_normal, "field 'tv_normal'");
    // The location row and the confirm button are looked up only to attach listeners; no field
    // holds them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_chooseLoaction, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // All three listeners forward to the same handler, which tells the views apart by their id.
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity stops holding those views; the click
   * listeners attached to the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvCheckPoint = null;
    target.cbCheckPoint = null;
    target.layoutCheckPoint = null;
    target.tvAmount = null;
    target.tvPointDeduction = null;
    target.layoutPoint = null;
    target.tvPayTotal = null;
    target.tv_normal = null;
  }
}
