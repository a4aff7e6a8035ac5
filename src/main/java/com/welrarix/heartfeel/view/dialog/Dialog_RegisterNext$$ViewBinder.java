/*
 * Binds the views of the inflated Dialog_RegisterNext layout to its fields and routes clicks to
 * its onViewClicked. bind looks up each required id in the source view and casts it into the
 * matching field; a missing id makes ButterKnife fail with the quoted description. The delete,
 * add, cancel and ok views each get a DebouncingOnClickListener that forwards the clicked view to
 * target.onViewClicked. unbind clears only the four field references and leaves the listeners
 * attached.
 */
package com.welrarix.heartfeel.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;

public class Dialog_RegisterNext$$ViewBinder<T extends Dialog_RegisterNext> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_userCount, "field 'etUserCount'");
    target.etUserCount = finder.castView(view, R.id.et_userCount, "field 'etUserCount'");
    view = finder.findRequiredView(source, R.id.iv_dialog_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_dialog_delete, "field 'ivDelete'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dialog_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_dialog_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // cancel and ok are wired only for clicks; the dialog keeps no field for them.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etUserCount = null;
    target.ivDelete = null;
    target.ivAdd = null;
    target.tv_title = null;
  }
}
