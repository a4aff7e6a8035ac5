/*
 * Connects the row holder's tv_item field to its view: bind finds the required tv_item view in the
 * source and casts it into the field, and unbind sets the field back to null.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class Register_ChooseAgent_BottomAdater$Holder$$ViewBinder<T extends Register_ChooseAgent_BottomAdater.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tv_item'");
    target.tv_item = finder.castView(view, R.id.tv_item, "field 'tv_item'");
  }

  @Override public void unbind(T target) {
    target.tv_item = null;
  }
}
