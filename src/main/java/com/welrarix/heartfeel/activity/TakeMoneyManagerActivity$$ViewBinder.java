/*
 * Attaches the views of a TakeMoneyManagerActivity to its fields through the ButterKnife finder.
 * Clicks on the back arrow and on the top-right action text are forwarded to target.onViewClicked,
 * and unbind clears the four fields afterwards.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class TakeMoneyManagerActivity$$ViewBinder<T extends TakeMoneyManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws, naming the field in the quoted text, if the id is missing from source or
    // the view has another type.
    target.tvNavTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_nav_action, "field 'tvNavAction' and method 'onViewClicked'");
    target.tvNavAction = finder.castView(view, R.id.tv_nav_action, "field 'tvNavAction'");
    // Both listeners call the same method, which tells the two views apart by id; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'"), R.id.refresh_view, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.tvNavAction = null;
    target.refreshLayout = null;
  }
}
