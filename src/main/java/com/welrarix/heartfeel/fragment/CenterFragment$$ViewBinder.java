/*
 * Connects a CenterFragment to its inflated layout. bind looks up three required views and stores
 * them in the fragment's fields. It then gives each of nine layout rows a click listener that
 * forwards the clicked view to the fragment's onViewClicked, which chooses an action by view id.
 * unbind clears only the three view fields and leaves the listeners attached.
 */
package com.welrarix.heartfeel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CenterFragment$$ViewBinder<T extends CenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is needed only long enough to
    // be stored or given a listener.
    View view;
    // findRequiredView fails with an error naming the description string ("field 'ivMemberHead'")
    // when the id is missing from the layout, so a removed view shows up at bind time rather than
    // as a null field later.
    view = finder.findRequiredView(source, R.id.iv_memberHead, "field 'ivMemberHead'");
    // castView converts the found view to the type of the target field and reports the same
    // description if the cast fails.
    target.ivMemberHead = finder.castView(view, R.id.iv_memberHead, "field 'ivMemberHead'");
    view = finder.findRequiredView(source, R.id.tv_memberName, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tv_memberName, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.tv_memberPhone, "field 'tvMemberPhone'");
    target.tvMemberPhone = finder.castView(view, R.id.tv_memberPhone, "field 'tvMemberPhone'");
    view = finder.findRequiredView(source, R.id.linearLayout_center, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores further clicks until the next frame after one is
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed on so that the single handler can tell the nine rows apart by
        // getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_myRecommend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_myOrder, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_receive, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_moneyRecord, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_expandQR, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_modifyPassword, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_securityCheck, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_logout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on views that belong to the discarded
   * layout.
   */
  @Override
  public void unbind(T target) {
    target.ivMemberHead = null;
    target.tvMemberName = null;
    target.tvMemberPhone = null;
  }
}
