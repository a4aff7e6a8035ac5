/*
 * Wires the report-detail screen's views into the activity's fields by resource id and sends
 * clicks on the back icon, the done button and the pass button to the activity's single
 * onViewClicked handler. bind looks up each view through the finder and casts it to the field's
 * type; a missing required id ends the lookup with a message built from the description string.
 * unbind clears the same twelve fields afterwards.
 */
package com.welrarix.heartfeel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class ReportDetaileActivity$$ViewBinder<T extends com.welrarix.heartfeel.activity.ReportDetaileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view reference is reused for every lookup, and each assignment replaces the
    // previous view before it is cast or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // finished, which keeps a double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_agentName, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agentName, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.rv_product, "field 'rvProduct'");
    target.rvProduct = finder.castView(view, R.id.rv_product, "field 'rvProduct'");
    view = finder.findRequiredView(source, R.id.layout_statueCheck, "field 'layoutStatueCheck'");
    target.layoutStatueCheck = finder.castView(view, R.id.layout_statueCheck, "field 'layoutStatueCheck'");
    view = finder.findRequiredView(source, R.id.layout_okDone, "field 'layout_okDone'");
    target.layout_okDone = finder.castView(view, R.id.layout_okDone, "field 'layout_okDone'");
    // This view gets a listener but no field, because the activity stores no reference to the
    // button itself; it shows and hides the enclosing layout_okDone instead.
    view = finder.findRequiredView(source, R.id.tv_okDone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The pass button is handled the same way; its container layoutStatueCheck is the field the
    // activity toggles.
    view = finder.findRequiredView(source, R.id.tv_checkPass, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here so the target keeps no view references; the
    // click listeners stay attached to the views.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvId = null;
    target.tvStatus = null;
    target.tvAgentName = null;
    target.tvAccount = null;
    target.tvLevel = null;
    target.rvProduct = null;
    target.layoutStatueCheck = null;
    target.layout_okDone = null;
  }
}
