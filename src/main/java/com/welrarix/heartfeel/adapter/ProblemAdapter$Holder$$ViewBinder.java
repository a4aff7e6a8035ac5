/*
 * Binds ProblemAdapter.Holder's title and time text views from the row layout by id, failing with
 * the quoted field name if either is missing or of the wrong type; unbind nulls both references.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class ProblemAdapter$Holder$$ViewBinder<T extends com.welrarix.heartfeel.adapter.ProblemAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_noticeTitile, "field 'tvNoticeTitile'");
    target.tvNoticeTitile = finder.castView(view, R.id.tv_noticeTitile, "field 'tvNoticeTitile'");
    view = finder.findRequiredView(source, R.id.tv_noticeTime, "field 'tvNoticeTime'");
    target.tvNoticeTime = finder.castView(view, R.id.tv_noticeTime, "field 'tvNoticeTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvNoticeTitile = null;
    target.tvNoticeTime = null;
  }
}
