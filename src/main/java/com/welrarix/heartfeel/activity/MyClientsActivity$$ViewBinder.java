/*
 * Binds MyClientsActivity's title text, back button and refreshable client list from the views in
 * source, and sends back-button clicks to onViewClicked. unbind nulls those three fields.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class MyClientsActivity$$ViewBinder<T extends com.welrarix.heartfeel.activity.MyClientsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvNavTitle = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = (ImageView) finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
        // The debouncing listener ignores clicks that follow too closely, so a double tap finishes
        // the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // The field refreshLayout is bound to the id refresh_view. The description strings name
        // the field, so a missing or wrongly typed view is reported by field name.
        target.refreshLayout = (RefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'"), R.id.refresh_view, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, and the activity must not touch them.
        target.tvNavTitle = null;
        target.ivNavBack = null;
        target.refreshLayout = null;
    }
}
