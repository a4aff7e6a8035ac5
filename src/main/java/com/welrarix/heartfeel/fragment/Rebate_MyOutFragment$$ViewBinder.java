/*
 * Binds the rebate fragment's views: for each id it looks up the required view in the source and
 * casts it into the matching field on the target. For the start-date, end-date and transfer views
 * it also attaches a click listener that forwards to target.onViewClicked. unbind nulls all twelve
 * fields again. bind must run before the fragment touches any of these fields.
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

public class Rebate_MyOutFragment$$ViewBinder<T extends Rebate_MyOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted description
    // names the field in that error; castView does the same for a view of the wrong type.
    view = finder.findRequiredView(source, R.id.rbtn_all, "field 'rbtnAll'");
    target.rbtnAll = finder.castView(view, R.id.rbtn_all, "field 'rbtnAll'");
    view = finder.findRequiredView(source, R.id.rbtn_noTrans, "field 'rbtnNoTrans'");
    target.rbtnNoTrans = finder.castView(view, R.id.rbtn_noTrans, "field 'rbtnNoTrans'");
    view = finder.findRequiredView(source, R.id.rbtn_finished, "field 'rbtnFinished'");
    target.rbtnFinished = finder.castView(view, R.id.rbtn_finished, "field 'rbtnFinished'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // The description names both the field and the method because this one view feeds a field
    // binding and a click binding.
    view = finder.findRequiredView(source, R.id.tv_chooseStart, "field 'tvChooseStart' and method 'onViewClicked'");
    target.tvChooseStart = finder.castView(view, R.id.tv_chooseStart, "field 'tvChooseStart'");
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The end-date view gets the same field-plus-listener treatment as the start-date view, with
    // the same shared handler.
    view = finder.findRequiredView(source, R.id.tv_chooseEnd, "field 'tvChooseEnd' and method 'onViewClicked'");
    target.tvChooseEnd = finder.castView(view, R.id.tv_chooseEnd, "field 'tvChooseEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_outAgent, "field 'etOutAgent'");
    target.etOutAgent = finder.castView(view, R.id.et_outAgent, "field 'etOutAgent'");
    view = finder.findRequiredView(source, R.id.et_inAgent, "field 'etInAgent'");
    target.etInAgent = finder.castView(view, R.id.et_inAgent, "field 'etInAgent'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    // The transfer view also routes to onViewClicked, where its id picks the bulk-transfer branch.
    view = finder.findRequiredView(source, R.id.tv_trans, "field 'tvTrans' and method 'onViewClicked'");
    target.tvTrans = finder.castView(view, R.id.tv_trans, "field 'tvTrans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, which drops the fragment's hold on the view tree; the
    // click listeners stay attached to the views themselves.
    target.rbtnAll = null;
    target.rbtnNoTrans = null;
    target.rbtnFinished = null;
    target.radioGroup = null;
    target.tvChooseStart = null;
    target.tvChooseEnd = null;
    target.etOutAgent = null;
    target.etInAgent = null;
    target.refreshView = null;
    target.tvTotal = null;
    target.tvTrans = null;
    target.layout_bottom = null;
  }
}
