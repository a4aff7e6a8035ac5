/*
 * Attaches the seven views of a bank-card row to BankCardsAdapter.NormalHolder. bind finds each id
 * in the row and casts it to the field's type (ImageView, LinearLayout or BaseTextView), and
 * unbind clears them all. castView fails with the quoted field name if the view found does not
 * match the field's type.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class BankCardsAdapter$NormalHolder$$ViewBinder<T extends BankCardsAdapter.NormalHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tvNormal'");
    target.tvNormal = finder.castView(view, R.id.tv_normal, "field 'tvNormal'");
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.layout_chooseBank, "field 'layoutChooseBank'");
    target.layoutChooseBank = finder.castView(view, R.id.layout_chooseBank, "field 'layoutChooseBank'");
    view = finder.findRequiredView(source, R.id.tv_bankId, "field 'tvBankId'");
    target.tvBankId = finder.castView(view, R.id.tv_bankId, "field 'tvBankId'");
    view = finder.findRequiredView(source, R.id.tv_setToNormal, "field 'tvSetToNormal'");
    target.tvSetToNormal = finder.castView(view, R.id.tv_setToNormal, "field 'tvSetToNormal'");
  }

  /**
   * Mirrors bind field for field, so both methods change together.
   */
  @Override public void unbind(T target) {
    target.ivBg = null;
    target.tvName = null;
    target.tvNormal = null;
    target.tvBankName = null;
    target.layoutChooseBank = null;
    target.tvBankId = null;
    target.tvSetToNormal = null;
  }
}
