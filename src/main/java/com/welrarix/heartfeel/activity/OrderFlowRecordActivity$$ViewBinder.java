/*
 * Wires the order flow record screen's views to its fields. bind looks up the title text, the back
 * icon and the refresh list in the source, casts each one to its field's type, and routes
 * back-icon clicks to the activity's onViewClicked. unbind clears the same three fields so the
 * activity stops holding the views.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class OrderFlowRecordActivity$$ViewBinder<T extends com.welrarix.heartfeel.activity.OrderFlowRecordActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder,final T target,Object source) {
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every one of these ids must exist in the inflated view.
    target.tvNavTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
    View view;
    view = (View)finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = finder.castView((View)finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'"), R.id.refresh_view, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvNavTitle = null;
    target.ivNavBack = null;
    target.refreshLayout = null;
  }
}
