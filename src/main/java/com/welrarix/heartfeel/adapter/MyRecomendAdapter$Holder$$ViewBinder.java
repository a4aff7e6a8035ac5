/*
 * Binds the three text views of a MyRecomendAdapter.Holder row to its fields in bind and clears
 * them in unbind. None is clickable, so no listener is attached and the parameters need not be
 * final.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class MyRecomendAdapter$Holder$$ViewBinder<T extends MyRecomendAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_lastTime, "field 'tvLastTime'");
    target.tvLastTime = finder.castView(view, R.id.tv_lastTime, "field 'tvLastTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvPhone = null;
    target.tvAmount = null;
    target.tvLastTime = null;
  }
}
