/*
 * Attaches the sales screen's views to its fields by resource id and sends clicks on the back
 * icon, the search action and the two date labels to the activity's single onViewClicked handler.
 * unbind clears the same fields so the activity no longer holds the views. bind must run after the
 * layout is set, because every lookup here is a required one.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class AgentMySalesActivity$$ViewBinder<T extends AgentMySalesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. Each id is found, cast to the field's type and, for
        // clickable views, given a listener before the next id is looked up.
        View view;
        view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
        target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
        // The description names both the field and the method, so a failed lookup reports
        // everything that depends on this id.
        view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
        // DebouncingOnClickListener drops a second tap that arrives before the main thread
        // re-enables clicks, so a double tap finishes the screen or opens a picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_nav_action, "field 'tv_nav_action' and method 'onViewClicked'");
        target.tv_nav_action = finder.castView(view, R.id.tv_nav_action, "field 'tv_nav_action'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two date labels are both displayed values and click targets that open the start and
        // end pickers.
        view = finder.findRequiredView(source, R.id.tv_chooseStart, "field 'tvChooseStart' and method 'onViewClicked'");
        target.tvChooseStart = finder.castView(view, R.id.tv_chooseStart, "field 'tvChooseStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_chooseEnd, "field 'tvChooseEnd' and method 'onViewClicked'");
        target.tvChooseEnd = finder.castView(view, R.id.tv_chooseEnd, "field 'tvChooseEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The six total labels below are display-only, so they get no listener.
        view = finder.findRequiredView(source, R.id.tv_memberOrderAmount, "field 'tv_memberOrderAmount'");
        target.tv_memberOrderAmount = finder.castView(view, R.id.tv_memberOrderAmount, "field 'tv_memberOrderAmount'");
        view = finder.findRequiredView(source, R.id.tv_memberOrderNum, "field 'tv_memberOrderNum'");
        target.tv_memberOrderNum = finder.castView(view, R.id.tv_memberOrderNum, "field 'tv_memberOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_reportNum, "field 'tvReportNum'");
        target.tvReportNum = finder.castView(view, R.id.tv_reportNum, "field 'tvReportNum'");
        view = finder.findRequiredView(source, R.id.tv_reportAmount, "field 'tvReportAmount'");
        target.tvReportAmount = finder.castView(view, R.id.tv_reportAmount, "field 'tvReportAmount'");
        view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'");
        target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_orderAmount, "field 'tvOrderAmount'");
        target.tvOrderAmount = finder.castView(view, R.id.tv_orderAmount, "field 'tvOrderAmount'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each field bound above, so the views are no longer reachable through the activity
        // after unbinding.
        target.tvNavTitle = null;
        target.ivNavBack = null;
        target.tv_nav_action = null;
        target.tvChooseStart = null;
        target.tvChooseEnd = null;
        target.tv_memberOrderAmount = null;
        target.tv_memberOrderNum = null;
        target.tvReportNum = null;
        target.tvReportAmount = null;
        target.tvOrderNum = null;
        target.tvOrderAmount = null;
    }
}
