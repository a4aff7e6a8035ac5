/*
 * Binds MyAuthActivity's title, back button and eight detail text views to views looked up by id
 * in source, and forwards back-button clicks to onViewClicked. unbind sets all ten fields back to
 * null.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class MyAuthActivity$$ViewBinder<T extends com.welrarix.heartfeel.activity.MyAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call fails with the quoted field description when the layout lacks
        // that id. castView fails the same way when the view is not a BaseTextView or ImageView as
        // required.
        target.tvNavTitle = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
        View view;
        // The back button is fetched once into view, so the same instance is cast into the field
        // and given the click listener.
        view = (View) finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = (ImageView) finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
        // Debouncing drops clicks that arrive too soon after the previous one, so rapid taps
        // finish the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // Each of the eight detail lookups is independent; together they fill every text view that
        // loadAuth writes to.
        target.tvAgentName = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agentName, "field 'tvAgentName'"), R.id.tv_agentName, "field 'tvAgentName'");
        target.tvAgentLevel = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agentLevel, "field 'tvAgentLevel'"), R.id.tv_agentLevel, "field 'tvAgentLevel'");
        target.tvAgentPhone = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agentPhone, "field 'tvAgentPhone'"), R.id.tv_agentPhone, "field 'tvAgentPhone'");
        target.tvWechartNo = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_wechartNo, "field 'tvWechartNo'"), R.id.tv_wechartNo, "field 'tvWechartNo'");
        target.tvDeclare = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_declare, "field 'tvDeclare'"), R.id.tv_declare, "field 'tvDeclare'");
        target.tvId = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
        target.tvCompanyName = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'"), R.id.tv_companyName, "field 'tvCompanyName'");
        target.tvTime = (BaseTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound reference lets the views be released with the activity. The fields
        // must not be used after unbind.
        target.tvNavTitle = null;
        target.ivNavBack = null;
        target.tvAgentName = null;
        target.tvAgentLevel = null;
        target.tvAgentPhone = null;
        target.tvWechartNo = null;
        target.tvDeclare = null;
        target.tvId = null;
        target.tvCompanyName = null;
        target.tvTime = null;
    }
}
