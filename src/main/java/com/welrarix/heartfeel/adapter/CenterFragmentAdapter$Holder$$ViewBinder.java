/*
 * Binds a centre menu row holder. bind finds the required image, name text and layout views by id
 * and casts each into its field. It also makes a click on the layout call the holder's
 * onViewClicked through a DebouncingOnClickListener. unbind nulls the three fields.
 */
package com.welrarix.heartfeel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class CenterFragmentAdapter$Holder$$ViewBinder<T extends CenterFragmentAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // The same layout view is both a bound field and the click source, so the listener goes on the
    // view found just above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.tvName = null;
    target.layout = null;
  }
}
