/*
 * Hosts three agent tabs (report, order and center) inside one frame and switches between them
 * with a radio group. The center fragment is placed in onCreate; the other two are created the
 * first time their tab is chosen and are afterwards hidden or shown rather than recreated. Each
 * created fragment goes into fragments, so every switch hides all of them and then shows the
 * chosen one in a single transaction. checkedId records the current tab, so choosing the same tab
 * again does nothing. Back must be pressed twice within two seconds to leave, broadcasts are
 * passed to the fragment that handles them, and onDone opens MainActivity and closes this screen.
 */
package com.welrarix.heartfeel.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.fragment.AgentCenterFragment;
import com.welrarix.heartfeel.fragment.AgentsOrderFragment;
import com.welrarix.heartfeel.fragment.AgentsReportFragment;
import com.welrarix.heartfeel.fragment.BaseFragment;
import com.welrarix.heartfeel.listener.StringArrayDoneCallback;
import com.welrarix.heartfeel.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AgentsMainActivity extends BaseActivity implements StringArrayDoneCallback {
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.frameLayout_agents_root)
    FrameLayout frameLayoutAgentsRoot;
    @Bind(R.id.rb_report)
    RadioButton rbReport;
    @Bind(R.id.rb_order)
    RadioButton rbOrder;
    @Bind(R.id.rb_center)
    RadioButton rbCenter;
    private FragmentManager fragmentManager;
    private BaseFragment reportFragment, orderFragment, centerFragment;
    /**
     * Starts at the center tab, matching the fragment that initDefaultFragment places.
     */
    private int checkedId = R.id.rb_center;
    /**
     * Holds every fragment created so far, in creation order; hideAllFragments walks this list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Zero makes the first back press always show the toast, because the current time is far more
     * than 2000 ms past it.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agents_main);
        ButterKnife.bind(this);
        fragmentManager = getFragmentManager();
        // The default fragment is placed before the listener is attached, so building the screen
        // does not trigger a tab switch.
        initDefaultFragment();
        setupRadioGroup();
    }

    private void setupRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Selecting the tab that is already shown skips the transaction.
                if (!isCurrentChecked(checkedId)) {
                    switch (checkedId) {
                        case R.id.rb_report:
                            showReportFragment();
                            break;
                        case R.id.rb_order:
                            showOrderFragment();
                            break;
                        case R.id.rb_center:
                            showCenterFragment();
                            break;
                    }
                    // Qualified with the class name because the parameter hides the field. An id
                    // outside the three cases is still recorded here.
                    AgentsMainActivity.this.checkedId = checkedId;
                }
            }
        });
    }

    private void showCenterFragment() {
        // When this runs from the listener the button is already checked, so this call changes
        // nothing there.
        rbCenter.setChecked(true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        // centerFragment is set in onCreate and never cleared, so after onCreate this method takes
        // the show branch.
        if (centerFragment == null) {
            centerFragment = new AgentCenterFragment();
            transaction.add(R.id.frameLayout_agents_root, centerFragment);
            fragments.add(centerFragment);
        } else {
            transaction.show(centerFragment);
        }
        transaction.commit();
    }

    private void showOrderFragment() {
        rbOrder.setChecked(true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        if (orderFragment == null) {
            orderFragment = new AgentsOrderFragment();
            transaction.add(R.id.frameLayout_agents_root, orderFragment);
            fragments.add(orderFragment);
        } else {
            transaction.show(orderFragment);
        }
        transaction.commit();
    }

    private void showReportFragment() {
        rbReport.setChecked(true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        if (reportFragment == null) {
            reportFragment = new AgentsReportFragment();
            transaction.add(R.id.frameLayout_agents_root, reportFragment);
            fragments.add(reportFragment);
        } else {
            transaction.show(reportFragment);
        }
        transaction.commit();
    }

    private void initDefaultFragment() {
        centerFragment = new AgentCenterFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the frame already holds before the center fragment is
        // added.
        transaction.replace(R.id.frameLayout_agents_root, centerFragment);
        transaction.commit();
        fragments.add(centerFragment);
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        for (int i = 0; i < fragments.size(); i++) {
            // Every fragment is hidden, including the one being selected; the show added later in
            // the same transaction makes the chosen one visible again.
            transaction.hide(fragments.get(i));
        }
    }

    private boolean isCurrentChecked(int checkedId) {
        return this.checkedId == checkedId;
    }

    @Override
    public void onBackPressed() {
        // For example, a second press 1500 ms after the first is not more than 2000, so the screen
        // closes. A second press after 2500 ms shows the toast again and restarts the timer.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show(getApplicationContext(), getString(R.string.doubleClickFinis));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // Order and report broadcasts are forwarded only if that tab has been opened at least
        // once, because until then its fragment is null.
        if ("RECEIVER_ORDERCENTER_REFRESH".equals(action) && orderFragment != null) {
            orderFragment.onBroadcastReceived(action, intent);
        }
        if (("RECEIVER_REPORTCENTER_REFRESH".equals(action) || "RECEIVER_REPERTORY_REFRESH".equals(action)) && reportFragment != null) {
            reportFragment.onBroadcastReceived(action, intent);
        }
        if ("RECEIVER_AGENT_MODIFY_FINISH".equals(action)) {
            // No null check is needed here, because centerFragment is assigned in onCreate.
            centerFragment.onBroadcastReceived(action, intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save state.
    }

    @Override
    public void onDone() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
