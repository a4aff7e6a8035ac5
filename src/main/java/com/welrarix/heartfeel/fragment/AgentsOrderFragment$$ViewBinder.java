/*
 * Connects AgentsOrderFragment to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching fragment field. It then hooks seven click layouts to
 * the fragment's single onViewClicked handler through debounced listeners. unbind later nulls the
 * six view fields. bind must run after the layout is inflated and before any field is used; the
 * fragment triggers it through ButterKnife.bind in onCreateView.
 */
package com.welrarix.heartfeel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class AgentsOrderFragment$$ViewBinder<T extends com.welrarix.heartfeel.fragment.AgentsOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. A layout change that drops an id therefore fails at bind time rather than as
    // a later null dereference.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.tv_allCount, "field 'tvAllCount'");
    target.tvAllCount = finder.castView(view, R.id.tv_allCount, "field 'tvAllCount'");
    view = finder.findRequiredView(source, R.id.tv_noSendCount, "field 'tvNoSendCount'");
    target.tvNoSendCount = finder.castView(view, R.id.tv_noSendCount, "field 'tvNoSendCount'");
    view = finder.findRequiredView(source, R.id.tv_sendedCount, "field 'tvSendedCount'");
    target.tvSendedCount = finder.castView(view, R.id.tv_sendedCount, "field 'tvSendedCount'");
    view = finder.findRequiredView(source, R.id.tv_doneCount, "field 'tvDCount'");
    target.tvDCount = finder.castView(view, R.id.tv_doneCount, "field 'tvDCount'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    // All seven click layouts share one handler, and onViewClicked switches on v.getId() to tell
    // them apart, so any id wired here also needs a case there. DebouncingOnClickListener drops
    // clicks that arrive while an earlier click is still being handled.
    view = finder.findRequiredView(source, R.id.layout_myOrder, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_toOrder, "method 'onViewClicked'");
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
    view = finder.findRequiredView(source, R.id.layout_noSend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sended, "method 'onViewClicked'");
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
    view = finder.findRequiredView(source, R.id.layout_flowRecord, "method 'onViewClicked'");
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
    target.tvNoSendCount = null;
    target.tvSendedCount = null;
    target.tvDCount = null;
    target.refreshView = null;
  }
}
