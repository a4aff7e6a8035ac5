/*
 * Wires the member-info screen's views into its activity's fields and routes taps on the back
 * arrow and on the agent phone text to the activity's shared click handler. bind looks up each
 * view by id from the source, throws if a required one is absent, and casts it to the field's
 * type. Both listeners are debounced and pass the tapped view, so onViewClicked can tell them
 * apart by id.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class Personage_MemberInfoActivity$$ViewBinder<T extends Personage_MemberInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvNavTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'"), R.id.tv_nav_title, "field 'tvNavTitle'");
        // One lookup serves both the field and the click listener, so the view is fetched once and
        // its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = (ImageView) finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvMemberAccount = finder.castView((View) finder.findRequiredView(source, R.id.tv_memberAccount, "field 'tvMemberAccount'"), R.id.tv_memberAccount, "field 'tvMemberAccount'");
        target.tvRecommend = finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'"), R.id.tv_recommend, "field 'tvRecommend'");
        target.tvCashed = finder.castView((View) finder.findRequiredView(source, R.id.tv_cashed, "field 'tvCashed'"), R.id.tv_cashed, "field 'tvCashed'");
        target.tvBalance = finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
        target.tv_belongsAgent = finder.castView((View) finder.findRequiredView(source, R.id.tv_belongsAgent, "field 'tv_belongsAgent'"), R.id.tv_belongsAgent, "field 'tv_belongsAgent'");
        // The agent phone view is also fetched once, then used for both the field and the
        // debounced listener.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_agentPhone, "field 'tv_agentPhone' and method 'onViewClicked'");
        target.tv_agentPhone = finder.castView(view2, R.id.tv_agentPhone, "field 'tv_agentPhone'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_Wechat = finder.castView((View) finder.findRequiredView(source, R.id.tv_wechat, "field 'tv_Wechat'"), R.id.tv_wechat, "field 'tv_Wechat'");
    }

    /**
     * Clears every field that bind set, so the activity holds no view references after unbinding;
     * the listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvNavTitle = null;
        target.ivNavBack = null;
        target.tvMemberAccount = null;
        target.tvRecommend = null;
        target.tvCashed = null;
        target.tvBalance = null;
        target.tv_belongsAgent = null;
        target.tv_agentPhone = null;
        target.tv_Wechat = null;
    }
}
