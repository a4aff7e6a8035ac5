/*
 * Connects the single tv_item text view of AgentLevelBottomAdapter.Holder: bind finds it in the
 * inflated row and casts it, and unbind sets it back to null.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class AgentLevelBottomAdapter$Holder$$ViewBinder<T extends AgentLevelBottomAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tv_item'");
    target.tv_item = finder.castView(view, R.id.tv_item, "field 'tv_item'");
  }

  @Override public void unbind(T target) {
    target.tv_item = null;
  }
}
