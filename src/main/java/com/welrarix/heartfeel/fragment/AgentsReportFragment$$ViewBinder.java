/*
 * Connects AgentsReportFragment to its inflated layout. bind finds each required view by id and
 * casts it into the fragment field named in the quoted description, including the product
 * RecyclerView and the refresh layout. It then routes five click layouts to the fragment's
 * onViewClicked through debounced listeners. unbind nulls the six view fields afterwards.
 */
package com.welrarix.heartfeel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class AgentsReportFragment$$ViewBinder<T extends com.welrarix.heartfeel.fragment.AgentsReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this quoted description, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.tv_allCount, "field 'tvAllCount'");
    target.tvAllCount = finder.castView(view, R.id.tv_allCount, "field 'tvAllCount'");
    view = finder.findRequiredView(source, R.id.tv_waitCount, "field 'tvWaitCount'");
    target.tvWaitCount = finder.castView(view, R.id.tv_waitCount, "field 'tvWaitCount'");
    view = finder.findRequiredView(source, R.id.tv_finishCount, "field 'tvFinishCount'");
    target.tvFinishCount = finder.castView(view, R.id.tv_finishCount, "field 'tvFinishCount'");
    view = finder.findRequiredView(source, R.id.rv_product, "field 'rvProduct'");
    target.rvProduct = finder.castView(view, R.id.rv_product, "field 'rvProduct'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    // All five layouts call the same onViewClicked, which branches on v.getId(); an id added here
    // needs a matching case there. The debouncing listener ignores a repeat click while an earlier
    // one is still being handled.
    view = finder.findRequiredView(source, R.id.layout_myReport, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_toReport, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wait, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_done, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvNavTitle = null;
    target.tvAllCount = null;
    target.tvWaitCount = null;
    target.tvFinishCount = null;
    target.rvProduct = null;
    target.refreshView = null;
  }
}
