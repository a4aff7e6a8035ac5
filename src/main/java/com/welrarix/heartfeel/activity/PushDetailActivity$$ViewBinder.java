/*
 * Binds PushDetailActivity's nav title, back arrow and message text view. Debounced back-arrow
 * taps go to the activity's no-argument onViewClicked.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class PushDetailActivity$$ViewBinder<T extends PushDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvNavTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
        // The back arrow is fetched once and used for both the ivNavBack field and the click
        // listener.
        View view = (View) finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = (ImageView) finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'");
    }

    /**
     * Clears the three fields bind set, so the activity holds no view references after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvNavTitle = null;
        target.ivNavBack = null;
        target.tvMsg = null;
    }
}
