/*
 * Binds ProblemsActivity's nav title, back arrow and refreshing list. Back-arrow taps reach the
 * activity's no-argument onViewClicked through a debounced listener.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class ProblemsActivity$$ViewBinder<T extends ProblemsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvNavTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
        // The back arrow is looked up once, then serves both as the ivNavBack field and as the
        // click target.
        View view = (View) finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = (ImageView) finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.refreshView = finder.castView((View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
    }

    /**
     * Nulls the three fields bind set, so the activity keeps no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvNavTitle = null;
        target.ivNavBack = null;
        target.refreshView = null;
    }
}
