/*
 * Binds MainActivity's view fields: bind finds each of the three tab RadioButtons and their
 * RadioGroup by resource id in source, failing with the quoted field name if a view is missing,
 * and casts it into the target field. unbind sets the same four fields back to null.
 */
package com.welrarix.heartfeel;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_main, "field 'rbMain'");
        target.rbMain = finder.castView(view, R.id.rb_main, "field 'rbMain'");
        view = finder.findRequiredView(source, R.id.rb_shop, "field 'rbShop'");
        target.rbShop = finder.castView(view, R.id.rb_shop, "field 'rbShop'");
        view = finder.findRequiredView(source, R.id.rb_center, "field 'rbCenter'");
        target.rbCenter = finder.castView(view, R.id.rb_center, "field 'rbCenter'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views once it unbinds.
        target.rbMain = null;
        target.rbShop = null;
        target.rbCenter = null;
        target.radioGroup = null;
    }
}
