/*
 * Looks up each view of the login layout by id, casts it into the matching field of a
 * LoginActivity, and routes clicks on six views to the activity's single onViewClicked handler
 * through debouncing listeners. bind must run after the layout is set, because every lookup is
 * required. unbind later clears the nine field references but leaves the click listeners in place.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseButton;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id makes the finder fail with the quoted description.
    // A layout change that drops any of these ids breaks the whole bind, not just this field.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rbtn_memberLogin, "field 'rbtnMemberLogin'");
    target.rbtnMemberLogin = finder.castView(view, R.id.rbtn_memberLogin, "field 'rbtnMemberLogin'");
    view = finder.findRequiredView(source, R.id.rbtn_agentLogin, "field 'rbtnAgentLogin'");
    target.rbtnAgentLogin = finder.castView(view, R.id.rbtn_agentLogin, "field 'rbtnAgentLogin'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // The description names both the field and the method because this one view feeds both. The
    // listener below passes the clicked view on, so the shared handler can switch on its id.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // re-enabled dispatch, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_accountClear, "field 'iv_accountClear' and method 'onViewClicked'");
    target.iv_accountClear = finder.castView(view, R.id.iv_accountClear, "field 'iv_accountClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The back arrow and the forgot-password text get only a listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgetPassword, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls only the fields assigned in bind. The listeners stay attached to the views, and through
   * them the views still reach target.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.rbtnMemberLogin = null;
    target.rbtnAgentLogin = null;
    target.etAccount = null;
    target.etPassword = null;
    target.ivClear = null;
    target.iv_accountClear = null;
    target.btnLogin = null;
    target.tvRegister = null;
  }
}
