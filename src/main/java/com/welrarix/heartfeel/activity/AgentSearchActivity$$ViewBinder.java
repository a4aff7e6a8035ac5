/*
 * Attaches the search screen's views to its fields by resource id. Clicks on the back icon, the
 * search action, the clear-history text and the clear-input icon all go to the activity's
 * onViewClicked, which tells them apart by view id. unbind nulls every field that bind sets.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class AgentSearchActivity$$ViewBinder<T extends AgentSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The search box is bound without a listener, because the activity adds its own text
        // watcher after binding.
        view = finder.findRequiredView(source, R.id.et_nav_search, "field 'etNavSearch'");
        target.etNavSearch = finder.castView(view, R.id.et_nav_search, "field 'etNavSearch'");
        view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
        // Debouncing keeps a rapid double tap from running the handler twice before the main
        // thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_nav_action, "field 'tvNavAction' and method 'onViewClicked'");
        target.tvNavAction = finder.castView(view, R.id.tv_nav_action, "field 'tvNavAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The result list, the empty-history layout, the history layout and its list are plain
        // fields; the activity only switches their visibility.
        view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
        view = finder.findRequiredView(source, R.id.layout_list, "field 'layout_list'");
        target.layout_list = finder.castView(view, R.id.layout_list, "field 'layout_list'");
        view = finder.findRequiredView(source, R.id.rv_record, "field 'rv_record'");
        target.rv_record = finder.castView(view, R.id.rv_record, "field 'rv_record'");
        // Clear-history and clear-input share the same handler as the nav buttons.
        view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
        target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clearText, "field 'iv_clearText' and method 'onViewClicked'");
        target.iv_clearText = finder.castView(view, R.id.iv_clearText, "field 'iv_clearText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears each field set in bind, so the views are no longer reachable through the activity
        // after unbinding.
        target.etNavSearch = null;
        target.ivNavBack = null;
        target.tvNavAction = null;
        target.refreshView = null;
        target.layout_empty = null;
        target.layout_list = null;
        target.rv_record = null;
        target.tv_clear = null;
        target.iv_clearText = null;
    }
}
