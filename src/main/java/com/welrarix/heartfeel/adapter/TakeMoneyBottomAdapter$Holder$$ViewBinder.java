/*
 * Looks up the bank name and bank number text views by id in the given source view and stores them
 * in a TakeMoneyBottomAdapter.Holder. findRequiredView and castView receive a field label for
 * their error message. unbind clears both references so the holder no longer points at those
 * views.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class TakeMoneyBottomAdapter$Holder$$ViewBinder<T extends TakeMoneyBottomAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.tv_bankName, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.tv_bankId, "field 'bankId'");
    target.bankId = finder.castView(view, R.id.tv_bankId, "field 'bankId'");
  }

  @Override public void unbind(T target) {
    target.bankName = null;
    target.bankId = null;
  }
}
