/*
 * Binds the activity's view fields to the layout views by id, wires the back icon and the
 * check-pass button to the activity's onViewClicked handler, and clears those fields again on
 * unbind. bind finds each view in the source, casts it to the field's type and stores it on the
 * target. unbind nulls every field that bind set, so the target no longer holds the views.
 */
package com.welrarix.heartfeel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class LowerAgentNoApplyDetaileActivity$$ViewBinder<T extends LowerAgentNoApplyDetaileActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a click listener can be attached to the view just
    // found before the next lookup replaces it.
    View view;
    // findRequiredView fails with the quoted description when the source has no view with this id,
    // so a missing id in the layout stops binding here instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // DebouncingOnClickListener hands the click on to doClick; both listeners route to the same
    // target.onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agentName, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agentName, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_agentLevel, "field 'tvAgentLevel'");
    target.tvAgentLevel = finder.castView(view, R.id.tv_agentLevel, "field 'tvAgentLevel'");
    view = finder.findRequiredView(source, R.id.tv_identityId, "field 'tvIdentityId'");
    target.tvIdentityId = finder.castView(view, R.id.tv_identityId, "field 'tvIdentityId'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_oderId, "field 'tvOderId'");
    target.tvOderId = finder.castView(view, R.id.tv_oderId, "field 'tvOderId'");
    view = finder.findRequiredView(source, R.id.tv_agentStatus, "field 'tvAgentStatus'");
    target.tvAgentStatus = finder.castView(view, R.id.tv_agentStatus, "field 'tvAgentStatus'");
    // This view is both a field and a click source, so its listener must be attached before view
    // is reassigned by the next lookup.
    view = finder.findRequiredView(source, R.id.tv_checkPass, "field 'tvCheckPass' and method 'onViewClicked'");
    target.tvCheckPass = finder.castView(view, R.id.tv_checkPass, "field 'tvCheckPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_lowerProduct, "field 'rvLowerProduct'");
    target.rvLowerProduct = finder.castView(view, R.id.rv_lowerProduct, "field 'rvLowerProduct'");
    view = finder.findRequiredView(source, R.id.rv_product, "field 'rvProduct'");
    target.rvProduct = finder.castView(view, R.id.rv_product, "field 'rvProduct'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same fourteen fields that bind assigns, so a field added to bind needs a matching
    // line here; the click listeners stay set on the views themselves.
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvAgentName = null;
    target.tvAccount = null;
    target.tvAgentLevel = null;
    target.tvIdentityId = null;
    target.tvTel = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvOderId = null;
    target.tvAgentStatus = null;
    target.tvCheckPass = null;
    target.rvLowerProduct = null;
    target.rvProduct = null;
  }
}
