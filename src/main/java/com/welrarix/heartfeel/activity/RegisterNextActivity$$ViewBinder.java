/*
 * Connects RegisterNextActivity to its layout. bind looks up each required view by id, casts it to
 * the field's type and stores it on the target. It also sends taps on the back arrow, the calc
 * view and the ok view to the target's single onViewClicked. unbind clears only the stored fields,
 * and the click listeners stay attached to the views.
 */
package com.welrarix.heartfeel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;

public class RegisterNextActivity$$ViewBinder<T extends RegisterNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description string when the id is missing from the
    // layout, so every view looked up here must exist in activity_register_next.
    target.tvNavTitle = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    View navBackView = (View) finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = (ImageView) finder.castView(navBackView, R.id.iv_nav_back, "field 'ivNavBack'");
    // The debouncing listener suppresses rapid repeated taps, so one tap leads to one
    // onViewClicked call, which here finishes the screen.
    navBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoneyTip = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_moneyTip, "field 'tvMoneyTip'"), R.id.tv_moneyTip, "field 'tvMoneyTip'");
    target.tvAgentLevel = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agentLevel, "field 'tvAgentLevel'"), R.id.tv_agentLevel, "field 'tvAgentLevel'");
    target.etMoney = (BaseEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvTotal = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
    // The calc and ok views have no field and are looked up only to attach the click handler, so
    // unbind has nothing to clear for them.
    View calcView = (View) finder.findRequiredView(source, R.id.tv_calc, "method 'onViewClicked'");
    calcView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View okView = (View) finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvMoneyTip = null;
    target.tvAgentLevel = null;
    target.etMoney = null;
    target.recyclerView = null;
    target.tvTotal = null;
  }
}
