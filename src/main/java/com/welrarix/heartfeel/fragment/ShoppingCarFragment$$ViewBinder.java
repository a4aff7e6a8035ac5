/*
 * Binds ShoppingCarFragment's view fields from its inflated layout and sends clicks on the nav
 * action and the settle button to onViewClicked. Each id is looked up with findRequiredView, which
 * throws if the layout lacks it, and then cast to the field's type. unbind nulls the same six
 * fields but leaves the click listeners on the views.
 */
package com.welrarix.heartfeel.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class ShoppingCarFragment$$ViewBinder<T extends ShoppingCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.tv_nav_action, "field 'tv_nav_action' and method 'onViewClicked'");
    target.tv_nav_action = finder.castView(view, R.id.tv_nav_action, "field 'tv_nav_action'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v

      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll'");
    target.checkboxAll = finder.castView(view, R.id.checkbox_all, "field 'checkboxAll'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
    // The settle button has no field; only its click listener is set.
    view = finder.findRequiredView(source, R.id.tv_goSettle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v

      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvNavTitle = null;
    target.tv_nav_action = null;
    target.recyclerView = null;
    target.checkboxAll = null;
    target.tvTotal = null;
    target.layout_bottom = null;
  }
}
