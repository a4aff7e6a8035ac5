/*
 * Wires UploadIdentityActivity to its layout: it looks up three views and assigns them to the
 * target's fields, and attaches debounced click listeners to five views that all call
 * target.onViewClicked. unbind clears the three assigned fields.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

public class UploadIdentityActivity$$ViewBinder<T extends UploadIdentityActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the id is missing from the layout, and the description string
		// names the field or method in that error.
		view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
		target.tvNavTitle = finder.castView(view, R.id.tv_nav_title, "field 'tvNavTitle'");
		// The front and back image views get both a field assignment and a click listener.
		view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
		target.ivFront = finder.castView(view, R.id.iv_front, "field 'ivFront'");
		view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) { target.onViewClicked(v); }});
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) { target.onViewClicked(v); }});
		// The back arrow, demo link and confirm button are only given listeners, with no field
		// assignment; onViewClicked tells them apart by view id.
		view = finder.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) { target.onViewClicked(v); }});
		view = finder.findRequiredView(source, R.id.iv_lookDemo, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) { target.onViewClicked(v); }});
		view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) { target.onViewClicked(v); }});
	}

	@Override
	public void unbind(T target) {
		// Only fields are cleared here; the click listeners stay attached to the views.
		target.tvNavTitle = null;
		target.ivFront = null;
		target.ivBack = null;
	}
}
