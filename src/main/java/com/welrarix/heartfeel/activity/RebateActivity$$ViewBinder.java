/*
 * Binds RebateActivity's radio group and its two tab buttons, and sends debounced taps on the back
 * arrow and on the query button to onViewClicked with the tapped view. Those two views get no
 * fields, so unbind nulls only the three radio fields.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class RebateActivity$$ViewBinder<T extends RebateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.radioGroup = finder.castView((View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
        target.rbtnMyOut = finder.castView((View) finder.findRequiredView(source, R.id.rbtn_myOut, "field 'rbtnMyOut'"), R.id.rbtn_myOut, "field 'rbtnMyOut'");
        target.rbtnMyIn = finder.castView((View) finder.findRequiredView(source, R.id.rbtn_myIn, "field 'rbtnMyIn'"), R.id.rbtn_myIn, "field 'rbtnMyIn'");
        ((View) finder.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // The tapped view is passed on so onViewClicked can switch on its id to tell back from
            // query.
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay set on their views.
     */
    @Override
    public void unbind(T target) {
        target.radioGroup = null;
        target.rbtnMyOut = null;
        target.rbtnMyIn = null;
    }
}
