/*
 * Binds LowerAgentDetaileActivity's layout views into its fields and sends back-icon taps to
 * onViewClicked. It covers eight views, without the time, amount, order id and status views of the
 * applied-detail screen. unbind clears the same eight fields.
 */
package com.welrarix.heartfeel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class LowerAgentDetaileActivity$$ViewBinder<T extends LowerAgentDetaileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tvNavTitle = finder.castView(finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    View view;
    // The description names both the field and the method, so an error for a missing id states
    // that both depend on it.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // This debounced listener lets only the first click in a frame call onViewClicked, so a double
    // tap finishes the activity once.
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
    // The RecyclerView is found and cast like the text views; castView infers RecyclerView from
    // the field's type.
    target.rvLowerProduct = finder.castView(finder.findRequiredView(source, R.id.rv_lowerProduct, "field 'rvLowerProduct'"), R.id.rv_lowerProduct, "field 'rvLowerProduct'");
  }

  /**
   * Clears every field that bind assigned. A view added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvAgentName = null;
    target.tvAccount = null;
    target.tvAgentLevel = null;
    target.tvIdentityId = null;
    target.tvTel = null;
    target.rvLowerProduct = null;
  }
}
