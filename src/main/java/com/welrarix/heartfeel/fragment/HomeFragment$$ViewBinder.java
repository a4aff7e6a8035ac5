/*
 * Wires a HomeFragment to its inflated layout. bind looks up each view by id in the source and
 * casts it into the matching target field, then gives five more views debounced click listeners
 * that all forward to target.onViewClicked. unbind clears the nine view fields so the fragment
 * stops holding the views, but it leaves the click listeners on them. bind has to run before the
 * fragment reads any of these fields.
 */
package com.welrarix.heartfeel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class HomeFragment$$ViewBinder<T extends com.welrarix.heartfeel.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is stored or wired right after
    // it is found.
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is not in
    // the layout, so a missing view shows up as an exception here rather than as a null later.
    // castView then casts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rv_commodity, "field 'rvCommodity'");
    target.rvCommodity = finder.castView(view, R.id.rv_commodity, "field 'rvCommodity'");
    view = finder.findRequiredView(source, R.id.layout_tip, "field 'layout_tip'");
    target.layout_tip = finder.castView(view, R.id.layout_tip, "field 'layout_tip'");
    view = finder.findRequiredView(source, R.id.noticeView, "field 'noticeView'");
    target.noticeView = finder.castView(view, R.id.noticeView, "field 'noticeView'");
    view = finder.findRequiredView(source, R.id.tv_companyDetail, "field 'tv_companyDetail'");
    target.tv_companyDetail = finder.castView(view, R.id.tv_companyDetail, "field 'tv_companyDetail'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tv_companyName'");
    target.tv_companyName = finder.castView(view, R.id.tv_companyName, "field 'tv_companyName'");
    view = finder.findRequiredView(source, R.id.tv_companyAddress, "field 'tv_companyAddress'");
    target.tv_companyAddress = finder.castView(view, R.id.tv_companyAddress, "field 'tv_companyAddress'");
    view = finder.findRequiredView(source, R.id.iv_company, "field 'iv_company'");
    target.iv_company = finder.castView(view, R.id.iv_company, "field 'iv_company'");
    // The description names the method instead of a field because these views are only looked up
    // to attach a click handler and are never stored.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap does not open two activities.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_nearAgents, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_agentsSearch, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_notice, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_commonProblem, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are nulled here; the five clickable views were never kept, so there
    // is nothing to clear for them.
    target.tvNavTitle = null;
    target.banner = null;
    target.rvCommodity = null;
    target.layout_tip = null;
    target.noticeView = null;
    target.tv_companyDetail = null;
    target.tv_companyName = null;
    target.tv_companyAddress = null;
    target.iv_company = null;
  }
}
