/*
 * Binds LocationBottomAdapter.Holder's two text views through ButterKnife: the tv_item view goes
 * to field tvItem and the tv_itemName view to field tv_itemName. Each lookup fails with its quoted
 * description if the id is missing, and unbind clears both fields.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class LocationBottomAdapter$Holder$$ViewBinder<T extends LocationBottomAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
        target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
        view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_itemName'");
        target.tv_itemName = finder.castView(view, R.id.tv_itemName, "field 'tv_itemName'");
    }

    @Override
    public void unbind(T target) {
        target.tvItem = null;
        target.tv_itemName = null;
    }
}
