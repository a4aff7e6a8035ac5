package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

// Generated code from Butter Knife. Do not modify!
public class NoticeAdapter$Holder$$ViewBinder<T extends com.welrarix.heartfeel.adapter.NoticeAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Two text fields only. There is no click wiring, because row taps go through onItemSelected.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_noticeTitile, "field 'tvNoticeTitile'");
    target.tvNoticeTitile = finder.castView(view, R.id.tv_noticeTitile, "field 'tvNoticeTitile'");
    view = finder.findRequiredView(source, R.id.tv_noticeTime, "field 'tvNoticeTime'");
    target.tvNoticeTime = finder.castView(view, R.id.tv_noticeTime, "field 'tvNoticeTime'");
  }

  /**
   * Nulls both fields so an unbound holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.tvNoticeTitile = null;
    target.tvNoticeTime = null;
  }
}
