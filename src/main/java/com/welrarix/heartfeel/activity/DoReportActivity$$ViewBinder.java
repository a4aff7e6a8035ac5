/*
 * Binds six views of the stock-purchase screen into DoReportActivity's fields. Clicks on the back
 * icon, the calculate button and the confirm button all go to the single onViewClicked(View),
 * which switches on the view id. The calculate and confirm views are looked up only to attach
 * listeners and get no field. unbind nulls the six bound fields.
 */
package com.welrarix.heartfeel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.CashEditText;

public class DoReportActivity$$ViewBinder<T extends DoReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // The clicked view is passed on so that onViewClicked can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_moneyTip, "field 'tvMoneyTip'");
    target.tvMoneyTip = finder.castView(view, R.id.tv_moneyTip, "field 'tvMoneyTip'");
    // The description names only the method because no field keeps this view. The id must still
    // exist in the layout, or binding fails.
    view = finder.findRequiredView(source, R.id.tv_calc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The click listeners on the back, calculate and confirm views are left in place; only the
   * fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.etMoney = null;
    target.recyclerView = null;
    target.tvTotal = null;
    target.tvMoneyTip = null;
  }
}
