/*
 * Hosts two rebate tabs, "my out" and "my in", as fragments in one container, switched by a radio
 * group. onCreate binds views, installs the tab listener and shows the out fragment. It then
 * watches layout changes so the checked tab's fragment can hide or show parts of its UI as the
 * soft keyboard opens or closes. The in fragment is created on first selection. Each switch hides
 * every listed fragment and shows the chosen one. The query button closes the keyboard and asks
 * the checked tab's fragment to query. Instance state is not saved.
 */
package com.welrarix.heartfeel.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.fragment.BaseFragment;
import com.welrarix.heartfeel.fragment.Rebate_MyInFragment;
import com.welrarix.heartfeel.fragment.Rebate_MyOutFragment;
import com.welrarix.heartfeel.listener.ProgressCallback;
import com.welrarix.heartfeel.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RebateActivity extends BaseActivity {

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.rbtn_myOut)
    RadioButton rbtnMyOut;
    @Bind(R.id.rbtn_myIn)
    RadioButton rbtnMyIn;

    private FragmentManager fragmentManager;

    /**
     * Tab fragments are held as ProgressCallback for onProgress and onQuery, and cast to
     * BaseFragment for transactions, so each must be both types.
     */
    private ProgressCallback myOutFragment;
    /**
     * Stays null until the in tab is first chosen.
     */
    private ProgressCallback myInFragment;

    /**
     * Every fragment added to the container, in creation order. hideAllFragments walks it to hide
     * them all before one is shown.
     */
    private List<ProgressCallback> fragments = new ArrayList<>();

    /**
     * The id of the tab whose fragment is showing. It starts at the out tab to match
     * showDefaultFragment.
     */
    private int checkedId = R.id.rbtn_myOut;

    private GlobalLayoutListener layoutListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate);
        ButterKnife.bind(this);

        setupRadioListener();

        fragmentManager = getFragmentManager();

        showDefaultFragment();

        layoutListener = new GlobalLayoutListener();
        // The listener is held in a field so onDestroy can remove the same instance.
        radioGroup.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    // 软键盘弹出时隐藏当前页面的部分控件，收起时再显示
    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Runs on every layout pass. For example, with the keyboard open and the in tab
            // checked, it calls myInFragment.onProgress(View.GONE); once the keyboard closes, a
            // later pass sends View.VISIBLE.
            if (AppUtils.isKeyboardShown(radioGroup.getRootView())) {
                if (rbtnMyIn.isChecked()) {
                    myInFragment.onProgress(View.GONE);
                } else if (rbtnMyOut.isChecked()) {
                    myOutFragment.onProgress(View.GONE);
                }
            } else {
                if (rbtnMyIn.isChecked()) {
                    myInFragment.onProgress(View.VISIBLE);
                } else if (rbtnMyOut.isChecked()) {
                    myOutFragment.onProgress(View.VISIBLE);
                }
            }
        }
    }

    private void showDefaultFragment() {
        myOutFragment = new Rebate_MyOutFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The default fragment goes in with replace and is put in fragments, so later switches
        // hide it like any other.
        transaction.replace(R.id.container, (BaseFragment) myOutFragment);
        transaction.commit();

        fragments.add(myOutFragment);
    }

    // 不调用 super，不保存实例状态
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        if (layoutListener != null) {
            // The listener is removed before the views are torn down, so it stops firing on layout
            // passes after the screen is gone.
            radioGroup.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }

        super.onDestroy();
    }

    private void setupRadioListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int currentCheckedId) {
                // Only real tab changes act. When a fast click is undone, check(checkedId) fires
                // this listener again with the stored id, and that second call does nothing.
                if (checkedId != currentCheckedId) {
                    if (!AppUtils.isFastClick()) {
                        switch (currentCheckedId) {
                            case R.id.rbtn_myOut:
                                showMyOutFragment();
                                break;
                            case R.id.rbtn_myIn:
                                showMyInFragment();
                                break;
                        }

                        // The stored id changes only after the matching fragment was shown, so it
                        // always names the tab on screen.
                        checkedId = currentCheckedId;
                    } else {
                        // A fast click shows no fragment, so the radio goes back to the shown tab.
                        radioGroup.check(checkedId);
                    }
                }
            }
        });
    }

    private void showMyOutFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        // The first selection creates the fragment and adds it; later selections show the existing
        // instance, which keeps its state.
        if (myOutFragment == null) {
            myOutFragment = new Rebate_MyOutFragment();
            fragments.add(myOutFragment);
            transaction.add(R.id.container, (BaseFragment) myOutFragment);
        } else {
            transaction.show((BaseFragment) myOutFragment);
        }

        transaction.commit();
    }

    private void showMyInFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        if (myInFragment == null) {
            myInFragment = new Rebate_MyInFragment();
            fragments.add(myInFragment);
            transaction.add(R.id.container, (BaseFragment) myInFragment);
        } else {
            transaction.show((BaseFragment) myInFragment);
        }

        transaction.commit();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        // The fragment about to be shown is hidden as well. The show that follows in the same
        // transaction runs after the hide, so it stays visible. A newly created fragment is not
        // yet in the list when this runs.
        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide((BaseFragment) fragments.get(i));
        }
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_query:
                // The keyboard is closed first, then onQuery runs on the checked tab's fragment.
                if (AppUtils.isKeyboardShown(radioGroup.getRootView())) {
                    AppUtils.hideSoftInput(RebateActivity.this);
                }

                // The query goes only to the checked tab's fragment; if neither button is checked,
                // nothing runs.
                if (rbtnMyIn.isChecked()) {
                    myInFragment.onQuery();
                } else if (rbtnMyOut.isChecked()) {
                    myOutFragment.onQuery();
                }

                break;
        }
    }
}
