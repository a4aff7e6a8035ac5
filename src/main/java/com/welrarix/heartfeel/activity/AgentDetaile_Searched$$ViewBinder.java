/*
 * Binds AgentDetaile_Searched's title bar, three detail text views and two buttons from its
 * layout. Clicks on the back icon, shopping button and register button all go to one
 * onViewClicked, which switches on the view id. unbind clears all seven fields.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class AgentDetaile_Searched$$ViewBinder<T extends AgentDetaile_Searched> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its description string when the layout lacks the id,
    // so every view bound here must exist in activity_agent_detaile_searched.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_wchartId, "field 'tvWchartId'");
    target.tvWchartId = finder.castView(view, R.id.tv_wchartId, "field 'tvWchartId'");
    // Back, shopping and register each use a debouncing listener, so a rapid second tap does not
    // send a second broadcast or open a second registration screen.
    view = finder.findRequiredView(source, R.id.btn_shopping, "field 'btnShopping' and method 'onViewClicked'");
    target.btnShopping = finder.castView(view, R.id.btn_shopping, "field 'btnShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Click listeners are left on the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvWchartId = null;
    target.btnShopping = null;
    target.btnRegister = null;
  }
}
