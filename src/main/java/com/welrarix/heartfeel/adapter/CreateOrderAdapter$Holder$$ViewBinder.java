/*
 * Connects a CreateOrderAdapter.Holder to its item layout through ButterKnife. bind looks up six
 * views by id and stores five of them in holder fields. Clicks on four of them go to the holder's
 * single onViewClicked, which tells them apart by view id. unbind clears the five fields.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class CreateOrderAdapter$Holder$$ViewBinder<T extends CreateOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the item
        // layout, so any layout change must keep these ids; castView then casts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.tv_comodityName, "field 'tvComodityName'");
        target.tvComodityName = finder.castView(view, R.id.tv_comodityName, "field 'tvComodityName'");
        view = finder.findRequiredView(source, R.id.tv_comodityCount, "field 'tvComodityCount'");
        target.tvComodityCount = finder.castView(view, R.id.tv_comodityCount, "field 'tvComodityCount'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        // Minus, count, plus and create-order all share one handler; DebouncingOnClickListener
        // filters rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_buyCount, "field 'tvBuyCount' and method 'onViewClicked'");
        target.tvBuyCount = finder.castView(view, R.id.tv_buyCount, "field 'tvBuyCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_creatOrder is looked up only for its click listener and has no holder field, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_creatOrder, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the five fields are nulled; the click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tvComodityName = null;
        target.tvComodityCount = null;
        target.ivDelete = null;
        target.tvBuyCount = null;
        target.ivAdd = null;
    }
}
