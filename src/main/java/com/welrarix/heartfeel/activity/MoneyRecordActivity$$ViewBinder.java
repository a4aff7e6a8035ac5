/*
 * Wires MoneyRecordActivity's title text, back button and refreshable record list to the views
 * with matching ids in source, and sends back-button clicks to onViewClicked. unbind clears the
 * same three fields.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

public class MoneyRecordActivity$$ViewBinder<T extends com.welrarix.heartfeel.activity.MoneyRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // and castView fails the same way when the view is not the field's type.
        target.tvNavTitle = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
        View view;
        // The back button is looked up once, so the same View instance both fills the field and
        // receives the click listener.
        view = (View) finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = (ImageView) finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
        // The debouncing listener drops clicks that follow too closely, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.refreshView = (RefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields means the activity no longer holds the views; the fields must not be
        // used after this.
        target.tvNavTitle = null;
        target.ivNavBack = null;
        target.refreshView = null;
    }
}
