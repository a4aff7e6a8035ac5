/*
 * Binds the one text view of a bank row holder: bind finds the required view with id tv_item in
 * source and casts it into the holder's field, and unbind sets that field back to null.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class BranceBankBottomAdapter$Holder$$ViewBinder<T extends BranceBankBottomAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tv_item'");
    target.tv_item = finder.castView(view, R.id.tv_item, "field 'tv_item'");
  }

  @Override public void unbind(T target) {
    target.tv_item = null;
  }
}
