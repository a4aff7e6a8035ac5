/*
 * Binds the fourteen views of MyOrderDetaile_MemberActivity to its fields and nulls them again in
 * unbind. For each field, bind finds the view in source by resource id through finder, casts it to
 * the field's type and assigns it on target. The back button is also given a click listener that
 * forwards the clicked view to target.onViewClicked(View). Every field that bind sets is cleared
 * in unbind, so both lists must change together when a field is added or removed.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class MyOrderDetaile_MemberActivity$$ViewBinder<T extends com.welrarix.heartfeel.activity.MyOrderDetaile_MemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error finder reports if the id is absent or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bankId, "field 'tvBankId'");
    target.tvBankId = finder.castView(view, R.id.tv_bankId, "field 'tvBankId'");
    view = finder.findRequiredView(source, R.id.layout_payType, "field 'layoutPayType'");
    target.layoutPayType = finder.castView(view, R.id.layout_payType, "field 'layoutPayType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_pointDeduction, "field 'tvPointDeduction'");
    target.tvPointDeduction = finder.castView(view, R.id.tv_pointDeduction, "field 'tvPointDeduction'");
    view = finder.findRequiredView(source, R.id.layout_point, "field 'layoutPoint'");
    target.layoutPoint = finder.castView(view, R.id.layout_point, "field 'layoutPoint'");
    view = finder.findRequiredView(source, R.id.tv_payTotal, "field 'tvPayTotal'");
    target.tvPayTotal = finder.castView(view, R.id.tv_payTotal, "field 'tvPayTotal'");
    // The field keeps its underscore name here because the binder must match the field in the
    // activity exactly.
    view = finder.findRequiredView(source, R.id.iv_paytype, "field 'iv_paytype'");
    target.iv_paytype = finder.castView(view, R.id.iv_paytype, "field 'iv_paytype'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released with the layout, and any access to them after
    // unbind throws.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvBankName = null;
    target.tvBankId = null;
    target.layoutPayType = null;
    target.tvAmount = null;
    target.tvPointDeduction = null;
    target.layoutPoint = null;
    target.tvPayTotal = null;
    target.iv_paytype = null;
  }
}
