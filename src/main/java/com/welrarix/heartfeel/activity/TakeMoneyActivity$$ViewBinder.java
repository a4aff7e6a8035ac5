/*
 * Attaches the views of a TakeMoneyActivity to its fields and routes its clicks. bind looks up
 * each view by id in source through the ButterKnife finder and casts it into the matching field.
 * For the back arrow, the code button, the bank row and the confirm button it also installs a
 * listener that calls target.onViewClicked. unbind nulls the fields again so the activity drops
 * its view references, while the listeners stay on the views.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;

public class TakeMoneyActivity$$ViewBinder<T extends TakeMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the field's type; the quoted text names the field in that error.
    target.tvNavTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    // The debouncing listener filters out rapid repeated clicks before doClick runs, and all four
    // listeners share one handler that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoldAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_goldAmount, "field 'tvGoldAmount'"), R.id.tv_goldAmount, "field 'tvGoldAmount'");
    target.tvBankName = finder.castView((View) finder.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName'"), R.id.tv_bankName, "field 'tvBankName'");
    target.tvBankId = finder.castView((View) finder.findRequiredView(source, R.id.tv_bankId, "field 'tvBankId'"), R.id.tv_bankId, "field 'tvBankId'");
    target.etTakeAmount = finder.castView((View) finder.findRequiredView(source, R.id.et_takeAmount, "field 'etTakeAmount'"), R.id.et_takeAmount, "field 'etTakeAmount'");
    target.tvTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    target.tvNormal = finder.castView((View) finder.findRequiredView(source, R.id.tv_normal, "field 'tvNormal'"), R.id.tv_normal, "field 'tvNormal'");
    target.etVerify = finder.castView((View) finder.findRequiredView(source, R.id.et_verify, "field 'etVerify'"), R.id.et_verify, "field 'etVerify'");
    view = (View) finder.findRequiredView(source, R.id.tv_verifyCode, "field 'tvVerifyCode' and method 'onViewClicked'");
    target.tvVerifyCode = finder.castView(view, R.id.tv_verifyCode, "field 'tvVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bank row and the confirm button have no field, so only a listener is set and unbind has
    // nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.layout_chooseBank, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must mirror the field assignments in bind; a field assigned there but not cleared here would
   * keep its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvGoldAmount = null;
    target.tvBankName = null;
    target.tvBankId = null;
    target.etTakeAmount = null;
    target.tvTip = null;
    target.tvNormal = null;
    target.etVerify = null;
    target.tvVerifyCode = null;
  }
}
