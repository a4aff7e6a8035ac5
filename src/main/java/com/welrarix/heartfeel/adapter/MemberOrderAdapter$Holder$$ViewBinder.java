/*
 * Connects MemberOrderAdapter.Holder to its row layout. bind looks up nine views by id and casts
 * each one into the matching holder field. It also gives four of those views a click listener that
 * forwards to the holder's onViewClicked. unbind clears the same nine fields. All of this runs
 * when the holder's constructor calls ButterKnife.bind, so the holder's fields are usable only
 * after construction finishes.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class MemberOrderAdapter$Holder$$ViewBinder<T extends MemberOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field in the quoted description if the row
    // layout lacks the id. Renaming an id in the layout without updating the holder therefore
    // fails when the holder is built, not at first use.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_memberAccount, "field 'tvMemberAccount'");
    target.tvMemberAccount = finder.castView(view, R.id.tv_memberAccount, "field 'tvMemberAccount'");
    view = finder.findRequiredView(source, R.id.tv_creatOrderTime, "field 'tvCreatOrderTime'");
    target.tvCreatOrderTime = finder.castView(view, R.id.tv_creatOrderTime, "field 'tvCreatOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_goodsAddress, "field 'tvGoodsAddress'");
    target.tvGoodsAddress = finder.castView(view, R.id.tv_goodsAddress, "field 'tvGoodsAddress'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // The four clickable views share one handler, and onViewClicked tells them apart by view id.
    // The debouncing wrapper ignores any click that arrives before the main thread runs the
    // re-enable step it posts after a click, so a rapid double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = finder.castView(view, R.id.tv_reject, "field 'tvReject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lookExpress, "field 'tvLookExpress' and method 'onViewClicked'");
    target.tvLookExpress = finder.castView(view, R.id.tv_lookExpress, "field 'tvLookExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_id gets a field but no listener, so tapping it does nothing.
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views; any holder code that
    // touches them after this point would meet null.
    target.tvStatus = null;
    target.tvMemberAccount = null;
    target.tvCreatOrderTime = null;
    target.tvGoodsAddress = null;
    target.tvDesc = null;
    target.tvReject = null;
    target.tvSend = null;
    target.tvLookExpress = null;
    target.tv_id = null;
  }
}
