/*
 * Connects MoneyRecordAdapter.Holder to its row layout. bind finds four text views by id and casts
 * each into the holder's field, and unbind sets those four fields back to null. No view gets a
 * click listener.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class MoneyRecordAdapter$Holder$$ViewBinder<T extends MoneyRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws an exception quoting the field name if the row layout lacks that id. The
    // layout ids and the holder's @Bind ids must therefore change together.
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'tv_source'");
    target.tv_source = finder.castView(view, R.id.tv_source, "field 'tv_source'");
  }

  @Override
  public void unbind(T target) {
    target.tv_info = null;
    target.tv_total = null;
    target.tv_time = null;
    target.tv_source = null;
  }
}
