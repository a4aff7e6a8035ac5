/*
 * Hosts the app's three main pages, home, shopping cart and personal center, in one container
 * switched by a bottom RadioGroup. Home is added at start; cart and center are created on first
 * show, then hidden and shown, and each added fragment goes into fragments so hideAllFragments and
 * the permission callbacks can reach it. Opening the center needs a stored member id, otherwise
 * LoginActivity starts and its result picks center or home. Broadcast actions go to the matching
 * fragment, and permission requests from fragments are answered to the visible ones.
 */
package com.welrarix.heartfeel;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.activity.LoginActivity;
import com.welrarix.heartfeel.data.MemberStore;
import com.welrarix.heartfeel.fragment.BaseFragment;
import com.welrarix.heartfeel.fragment.CenterFragment;
import com.welrarix.heartfeel.fragment.HomeFragment;
import com.welrarix.heartfeel.fragment.ShoppingCarFragment;
import com.welrarix.heartfeel.listener.StringArrayDoneCallback;
import com.welrarix.heartfeel.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements StringArrayDoneCallback {
    @Bind(R.id.rb_main)
    RadioButton rbMain;
    @Bind(R.id.rb_shop)
    RadioButton rbShop;
    @Bind(R.id.rb_center)
    RadioButton rbCenter;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    private FragmentManager fragmentManager;
    private BaseFragment homeFragment;
    private BaseFragment shoppingFragment;
    private BaseFragment centerFragment;
    private final int loginRequestCode = 1000;
    /**
     * Starts at rb_main to match the home page added in onCreate. The setChecked call in each show
     * method fires the listener when the tab changes, so this also follows switches made in code.
     */
    private int checkedRadioId = R.id.rb_main;//被选中的RG_id
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * Time in ms of the last back press that showed the exit hint; 0 means none yet.
     */
    private long lastBackPressTime = 0;//上一次点击后退键时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragmentManager = getFragmentManager();
        addHomeFragment();
        setupRadioGroup();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 添加主页fragment
     */
    private void addHomeFragment() {
        homeFragment = new HomeFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace clears anything already in the container before home is put in.
        transaction.replace(R.id.frameLayout_root, homeFragment);
        transaction.commit();
        // Tracked so later hideAllFragments calls hide it too.
        fragments.add(homeFragment);
    }

    /**
     * 设置RadioGroup
     */
    private void setupRadioGroup() {
        // checkedRadioId is updated after the switch even when login is launched, so the center
        // tab counts as current until another tab is checked.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //判断是否重复点击同一个按钮
                if (isCurrentTab(checkedId)) return;
                //界面切换
                switch (checkedId) {
                    // An empty stored member id launches LoginActivity, and the page change waits
                    // for onActivityResult.
                    case R.id.rb_center:
                        //当前是否登录：

                        if (TextUtils.isEmpty(MemberStore.loadMember(MainActivity.this).getId())) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivityForResult(intent, loginRequestCode);
                        } else showCenterFragment();
                        break;
                    case R.id.rb_main:
                        showHomeFragment();
                        break;
                    case R.id.rb_shop:
                        showShoppingFragment();
                        break;
                }
                //设置当前点击的按钮id
                checkedRadioId = checkedId;
            }
        });
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // Each action is tested in its own if with no else; a null action matches none.
        if ("IntentFilter_finish".equals(action)) {
            Logger.d(" finish  ");
            finish();
        }
        if ("RECEIVER_SHOPPINGCAR".equals(action)) {
            if (shoppingFragment != null) shoppingFragment.onBroadcastReceived(action, intent);
        }
        if ("RECEIVER_CENTER_REFRESH".equals(action)) {
            if (centerFragment != null) centerFragment.onBroadcastReceived(action, intent);
        }
        if ("RECEIVER_TO_SHOPPING".equals(action)) {
            if (homeFragment != null) {
                // The cast holds because only HomeFragment instances are ever assigned to
                // homeFragment.
                String title = intent.getStringExtra("title");
                ((HomeFragment) homeFragment).setNavSuffix(title);
            }
        }
        // Switches to the cart directly; unlike the center tab there is no login check.
        if ("RECEIVER_CHANGETO_SHOPPINGCART".equals(action)) showShoppingFragment();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only loginRequestCode is handled: OK shows the center, cancel goes back to home, and
        // other result codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case loginRequestCode:
                    showCenterFragment();
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case loginRequestCode:
                    showHomeFragment();
                    break;
            }
        }
    }

    /**
     * 显示个人中心的Fragment
     */
    private void showCenterFragment() {
        // Keeps the bar in step with the page; if the tab was not already checked, this also fires
        // the group listener.
        rbCenter.setChecked(true);
        // All tracked fragments are hidden in this one transaction, then the target is added on
        // first use or shown, so only the target is visible after commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏页面
        hideAllFragments(transaction);
        //当前fragment
        if (centerFragment == null) {
            // Created on first visit and kept afterwards, so it keeps its state while hidden
            // across tab switches.
            centerFragment = new CenterFragment();
            transaction.add(R.id.frameLayout_root, centerFragment);
            fragments.add(centerFragment);
        } else transaction.show(centerFragment);
        //提交修改
        transaction.commit();
    }

    /**
     * 显示购物车的Fragment
     */
    private void showShoppingFragment() {
        rbShop.setChecked(true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏页面
        hideAllFragments(transaction);
        //当前fragment
        if (shoppingFragment == null) {
            // Created on first visit like the center page and reused afterwards.
            shoppingFragment = new ShoppingCarFragment();
            transaction.add(R.id.frameLayout_root, shoppingFragment);
            fragments.add(shoppingFragment);
        } else transaction.show(shoppingFragment);
        //提交修改
        transaction.commit();
    }

    /**
     * 显示主页的Fragment
     */
    private void showHomeFragment() {
        rbMain.setChecked(true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏页面
        hideAllFragments(transaction);
        //当前fragment
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.frameLayout_root, homeFragment);
            fragments.add(homeFragment);
        } else transaction.show(homeFragment);
        //提交修改
        transaction.commit();
    }

    /**
     * Hides every tracked fragment, including the one about to be shown, whose later show or add
     * in the same transaction makes it visible.
     */
    private void hideAllFragments(FragmentTransaction transaction) {for (int i = 0; i < fragments.size(); i++) transaction.hide(fragments.get(i));}

    /**
     * 判断是否 重复点击
     */
    private boolean isCurrentTab(int checkedId) {return checkedRadioId == checkedId;}

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms after one at 9000 ms exits, since the 1000 ms gap is not
        // over 2000; a first press, with lastBackPressTime 0, only shows the hint and records the
        // time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show(getApplicationContext(), getString(R.string.doubleClickFinis));
            lastBackPressTime = System.currentTimeMillis();
        } else super.onBackPressed();
    }

    @Override
    public void onDone() {
        // Logs a logout and returns to the home page.
        Logger.d("logout............");
        showHomeFragment();
    }

    @Override
    public void onItems(String[] permissionsArray, int permissionsCode) {
        // Fragments pass their permission list and code up here, and the request is handed to
        // BaseActivity's checkAndRequestPermissions.
        checkAndRequestPermissions(permissionsArray, permissionsCode);
    }

    @Override
    public void onPermissionGranted(int permissionsCode) {
        BaseFragment fragment;
        // Only visible fragments are told, so the result goes to the page on screen and hidden
        // pages ignore it.
        for (int i = 0; i < fragments.size(); i++) {
            fragment = fragments.get(i);
            if (fragment.isVisible()) fragment.onSelected(permissionsCode);
        }
    }

    @Override
    public void onPermissionDenied(int permissionsCode) {
        BaseFragment fragment;
        for (int i = 0; i < fragments.size(); i++) {
            fragment = fragments.get(i);
            // Same rule as onPermissionGranted: only visible fragments get the denial.
            if (fragment.isVisible()) fragment.onDeselected(permissionsCode);
        }
    }
}
