/*
 * Binds the three views of an ExpressDetaileAdapter.Holder through ButterKnife: the name text, the
 * time text and the flow layout that draws the timeline beside them. Each lookup fails with its
 * quoted description if the id is absent, and unbind clears all three fields.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class ExpressDetaileAdapter$Holder$$ViewBinder<T extends ExpressDetaileAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.layout_flow, "field 'layout_flow'");
        target.layout_flow = finder.castView(view, R.id.layout_flow, "field 'layout_flow'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.tv_time = null;
        target.layout_flow = null;
    }
}
