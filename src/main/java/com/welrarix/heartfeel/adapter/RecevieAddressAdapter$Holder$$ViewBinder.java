/*
 * Wires RecevieAddressAdapter.Holder to its row. Three text views and a checkbox are found by id
 * and stored in fields. Four views, the checkbox plus tv_setToNormal, tv_editAddress and
 * tv_delAddress, get click listeners that forward to the holder's onViewClicked. The last three
 * are looked up only to attach listeners and have no field. unbind clears the four field
 * references.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class RecevieAddressAdapter$Holder$$ViewBinder<T extends com.welrarix.heartfeel.adapter.RecevieAddressAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recevieName, "field 'tvRecevieName'");
    target.tvRecevieName = finder.castView(view, R.id.tv_recevieName, "field 'tvRecevieName'");
    view = finder.findRequiredView(source, R.id.tv_receviePhone, "field 'tvReceviePhone'");
    target.tvReceviePhone = finder.castView(view, R.id.tv_receviePhone, "field 'tvReceviePhone'");
    view = finder.findRequiredView(source, R.id.tv_recevieAddress, "field 'tvRecevieAddress'");
    target.tvRecevieAddress = finder.castView(view, R.id.tv_recevieAddress, "field 'tvRecevieAddress'");
    // The checkbox is both a field and a click target; its click goes to onViewClicked just like
    // the tv_setToNormal view's, so both report the same action.
    view = finder.findRequiredView(source, R.id.cb_setToNormal, "field 'cbSetToNormal' and method 'onViewClicked'");
    target.cbSetToNormal = finder.castView(view, R.id.cb_setToNormal, "field 'cbSetToNormal'");
    // Debouncing drops a tap that arrives while an earlier click is still being handled, so one
    // quick double tap does not send two callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setToNormal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_editAddress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delAddress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners attached in bind are not removed here; only the stored view references are
   * nulled.
   */
  @Override
  public void unbind(T target) {
    target.tvRecevieName = null;
    target.tvReceviePhone = null;
    target.tvRecevieAddress = null;
    target.cbSetToNormal = null;
  }
}
