/*
 * Binds ExpressBottomAdapter.Holder's single tv_item field through ButterKnife. The lookup fails
 * with the quoted description if the layout lacks the id, and unbind sets the field back to null.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class ExpressBottomAdapter$Holder$$ViewBinder<T extends ExpressBottomAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item, "field 'tv_item'");
        target.tv_item = finder.castView(view, R.id.tv_item, "field 'tv_item'");
    }

    @Override
    public void unbind(T target) {
        target.tv_item = null;
    }
}
