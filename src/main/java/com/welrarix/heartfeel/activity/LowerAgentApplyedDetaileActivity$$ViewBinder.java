/*
 * Binds LowerAgentApplyedDetaileActivity's layout views into its fields and routes taps on the
 * back icon to onViewClicked. bind looks up each id in source through the finder and casts it to
 * the field's type. unbind later clears the same twelve fields.
 */
package com.welrarix.heartfeel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

/**
 * T only has to extend the activity, so the binder also serves subclasses. Every field it touches
 * must stay non-private for these direct assignments to compile.
 */
public class LowerAgentApplyedDetaileActivity$$ViewBinder<T extends LowerAgentApplyedDetaileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field if the id is absent from the layout,
    // so a renamed or removed view stops binding here.
    target.tvNavTitle = finder.castView(finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    View view;
    // The back icon is kept in a local because it is used twice: once to fill ivNavBack and once
    // to attach the click listener.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // DebouncingOnClickListener ignores further clicks until the current frame has passed. A fast
    // double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAgentName = finder.castView(finder.findRequiredView(source, R.id.tv_agentName, "field 'tvAgentName'"), R.id.tv_agentName, "field 'tvAgentName'");
    target.tvAccount = finder.castView(finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'"), R.id.tv_account, "field 'tvAccount'");
    target.tvAgentLevel = finder.castView(finder.findRequiredView(source, R.id.tv_agentLevel, "field 'tvAgentLevel'"), R.id.tv_agentLevel, "field 'tvAgentLevel'");
    target.tvIdentityId = finder.castView(finder.findRequiredView(source, R.id.tv_identityId, "field 'tvIdentityId'"), R.id.tv_identityId, "field 'tvIdentityId'");
    target.tvTel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.tvOderId = finder.castView(finder.findRequiredView(source, R.id.tv_oderId, "field 'tvOderId'"), R.id.tv_oderId, "field 'tvOderId'");
    target.tvAgentStatus = finder.castView(finder.findRequiredView(source, R.id.tv_agentStatus, "field 'tvAgentStatus'"), R.id.tv_agentStatus, "field 'tvAgentStatus'");
    // The same lookup and cast also yields the RecyclerView, because castView's return type
    // follows the field it is assigned to.
    target.rvLowerProduct = finder.castView(finder.findRequiredView(source, R.id.rv_lowerProduct, "field 'rvLowerProduct'"), R.id.rv_lowerProduct, "field 'rvLowerProduct'");
  }

  /**
   * Nulls exactly the twelve fields that bind sets, so the activity no longer holds those views.
   * Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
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
    target.rvLowerProduct = null;
  }
}
