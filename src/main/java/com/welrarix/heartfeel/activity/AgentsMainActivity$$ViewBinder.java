/*
 * Binds the agent home screen's content frame, its three tab radio buttons and their radio group
 * into AgentsMainActivity's fields. bind finds each view by id and casts it to the field's type;
 * unbind sets all five fields back to null. No click listeners are added here, because tab changes
 * are handled by the activity's own radio group listener.
 */
package com.welrarix.heartfeel.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;

public class AgentsMainActivity$$ViewBinder<T extends AgentsMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The frame is the container that the activity's fragment transactions add to and replace
    // into, so its id must match R.id.frameLayout_agents_root.
    target.frameLayoutAgentsRoot = finder.castView(finder.findRequiredView(source, R.id.frameLayout_agents_root, "field 'frameLayoutAgentsRoot'"), R.id.frameLayout_agents_root, "field 'frameLayoutAgentsRoot'");
    target.rbReport = finder.castView(finder.findRequiredView(source, R.id.rb_report, "field 'rbReport'"), R.id.rb_report, "field 'rbReport'");
    target.rbOrder = finder.castView(finder.findRequiredView(source, R.id.rb_order, "field 'rbOrder'"), R.id.rb_order, "field 'rbOrder'");
    target.rbCenter = finder.castView(finder.findRequiredView(source, R.id.rb_center, "field 'rbCenter'"), R.id.rb_center, "field 'rbCenter'");
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
  }

  @Override public void unbind(T target) {
    target.frameLayoutAgentsRoot = null;
    target.rbReport = null;
    target.rbOrder = null;
    target.rbCenter = null;
    target.radioGroup = null;
  }
}
