/*
 * Binds PhotoDemo's title text view and attaches a debounced listener to the back arrow that calls
 * the activity's no-argument onViewClicked. The back arrow gets no field, so unbind clears only
 * tvNavTitle.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class PhotoDemo$$ViewBinder<T extends PhotoDemo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvNavTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
        ((View) finder.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvNavTitle = null;
    }
}
