/*
 * Connects RepertoryActivity to its layout. bind stores the title, back arrow and refresh list on
 * the target and sends taps on the back arrow and the to-order button to onViewClicked, while
 * unbind clears only those three fields.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class RepertoryActivity$$ViewBinder<T extends RepertoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tvNavTitle = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    // The back arrow is both a field and a click source, so the view found once serves both the
    // cast and the listener.
    View navBackView = (View) finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = (ImageView) finder.castView(navBackView, R.id.iv_nav_back, "field 'ivNavBack'");
    navBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshView = (RefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
    // btn_toOrder has no field and is looked up only for its debounced click handler; a missing id
    // makes findRequiredView fail.
    View toOrderView = (View) finder.findRequiredView(source, R.id.btn_toOrder, "method 'onViewClicked'");
    toOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.refreshView = null;
  }
}
