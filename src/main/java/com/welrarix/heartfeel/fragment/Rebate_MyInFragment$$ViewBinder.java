/*
 * Binds the views of Rebate_MyInFragment. bind looks up each required view by id, casts it to the
 * field's type and stores it on the fragment. Three of the views, tv_chooseStart, tv_chooseEnd and
 * tv_ok, also get a click listener that forwards to the fragment's onViewClicked. unbind sets all
 * thirteen fields back to null, so the fragment no longer holds the views.
 */
package com.welrarix.heartfeel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

/**
 * T can be the fragment or a subclass, so the same binder serves both and every field it writes
 * must be reachable from this package.
 */
public class Rebate_MyInFragment$$ViewBinder<T extends com.welrarix.heartfeel.fragment.Rebate_MyInFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is not in the inflated layout, and castView fails
    // when the view has another type. The quoted description names the field in that error.
    view = finder.findRequiredView(source, R.id.rbtn_all, "field 'rbtnAll'");
    target.rbtnAll = (RadioButton) finder.castView(view, R.id.rbtn_all, "field 'rbtnAll'");
    view = finder.findRequiredView(source, R.id.rbtn_noTrans, "field 'rbtnNoTrans'");
    target.rbtnNoTrans = (RadioButton) finder.castView(view, R.id.rbtn_noTrans, "field 'rbtnNoTrans'");
    view = finder.findRequiredView(source, R.id.rbtn_finished, "field 'rbtnFinished'");
    target.rbtnFinished = (RadioButton) finder.castView(view, R.id.rbtn_finished, "field 'rbtnFinished'");
    view = finder.findRequiredView(source, R.id.rbtn_done, "field 'rbtnDone'");
    target.rbtnDone = (RadioButton) finder.castView(view, R.id.rbtn_done, "field 'rbtnDone'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_chooseStart, "field 'tvChooseStart' and method 'onViewClicked'");
    target.tvChooseStart = (BaseTextView) finder.castView(view, R.id.tv_chooseStart, "field 'tvChooseStart'");
    // DebouncingOnClickListener drops a second click that comes before the first one has been
    // handled, so a fast double tap runs onViewClicked once. All three listeners call the same
    // method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chooseEnd, "field 'tvChooseEnd' and method 'onViewClicked'");
    target.tvChooseEnd = (BaseTextView) finder.castView(view, R.id.tv_chooseEnd, "field 'tvChooseEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_outAgent, "field 'etOutAgent'");
    target.etOutAgent = (BaseEditText) finder.castView(view, R.id.et_outAgent, "field 'etOutAgent'");
    view = finder.findRequiredView(source, R.id.et_outAmountAgent, "field 'etOutAmountAgent'");
    target.etOutAmountAgent = (BaseEditText) finder.castView(view, R.id.et_outAmountAgent, "field 'etOutAmountAgent'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = (RefreshRecyclerView) finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (BaseTextView) finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = (BaseTextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = (LinearLayout) finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The click listeners stay attached to the views.
    target.rbtnAll = null;
    target.rbtnNoTrans = null;
    target.rbtnFinished = null;
    target.rbtnDone = null;
    target.radioGroup = null;
    target.tvChooseStart = null;
    target.tvChooseEnd = null;
    target.etOutAgent = null;
    target.etOutAmountAgent = null;
    target.refreshView = null;
    target.tvTotal = null;
    target.tvOk = null;
    target.layoutBottom = null;
  }
}
