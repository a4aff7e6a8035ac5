/*
 * Connects the fragment's view fields and click handling to its inflated layout. bind first looks
 * up four views by id and casts each one into the matching field of the target. It then looks up
 * nineteen more views and gives each a debouncing click listener that passes the clicked view to
 * target.onViewClicked, which tells them apart by id. unbind clears only the four fields; it
 * leaves the click listeners on their views.
 */
package com.welrarix.heartfeel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrarix.heartfeel.R;

/**
 * ButterKnife finds this binder through the "$$ViewBinder" suffix on the fragment's class name. T
 * is bounded to the fragment so that bind can write its package-private fields directly.
 */
public class AgentCenterFragment$$ViewBinder<T extends com.welrarix.heartfeel.fragment.AgentCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until its field is set
    // or its listener is attached.
    View view;
    // findRequiredView fails with an error if source has no view with this id; the quoted text
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // castView converts the found view to the declared field type, here BaseTextView, and reports
    // the same description if the cast does not fit.
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.layout_tip, "field 'layout_tip'");
    target.layout_tip = finder.castView(view, R.id.layout_tip, "field 'layout_tip'");
    view = finder.findRequiredView(source, R.id.noticeView, "field 'noticeView'");
    // The four fields must be set before onCreateView's network callbacks run, because those
    // callbacks write into tvName, tvPhone, layout_tip and noticeView.
    target.noticeView = finder.castView(view, R.id.noticeView, "field 'noticeView'");
    // From here on the views are not stored; each one only receives a listener, so the description
    // names the handler method instead of a field.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, and onViewClicked switches on its id to
        // choose an action.
        target.onViewClicked(v);
      }
    });
    // This binding and each one below repeat the same pattern with a different layout id; every id
    // here must also appear in the fragment's @OnClick list and switch.
    view = finder.findRequiredView(source, R.id.linearLayout_center, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_repertory, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_lowerAgent, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_myClients, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_goodsAddress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_modifyPassword, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_applyUp, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_tixian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_agentFlowRecord, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_memberOrder, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bankCard, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_backMoney, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_agentCheck, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_myAuth, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_qr, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sales, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_notice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding; a click here reaches the logout case, which clears preferences and
    // signals the fragment's callback.
    view = finder.findRequiredView(source, R.id.layout_logout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Called when the fragment's view goes away. Only fields are reset; the listeners are discarded
   * along with their views.
   */
  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding views of a layout that no longer exists.
    target.tvName = null;
    target.tvPhone = null;
    target.layout_tip = null;
    target.noticeView = null;
  }
}
