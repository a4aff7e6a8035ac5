/*
 * Base fragment that, when attached, keeps the host activity both as its context and as a
 * StringArrayCallback, and unpacks an optional serialized map stored under "map" in its arguments.
 * Subclasses override hooks that do nothing here: onFirstShow runs once from the first onStart,
 * and onBroadcastReceived only logs.
 */
package com.welrarix.heartfeel.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.welrarix.heartfeel.listener.StringArrayCallback;

import java.util.Map;

/**
 * 描述：Fragment基类
 */
public class BaseFragment extends Fragment{
    /**
     * 上下文环境的引用
     */
    public Context context;

    public StringArrayCallback callback;
    /**
     * Fragment生成时所传递的额外数据
     */
    public Map<String, Object> extraMap;

    private boolean dataLoaded = false;

    /**
     * The host activity must implement StringArrayCallback, or this cast throws ClassCastException
     * during attach; extraMap stays null when the fragment has no arguments.
     */
    @Override
    public void onAttach(Activity activity) {
        // 宿主Activity作为回调
        callback = (StringArrayCallback) activity;
        context = activity;
        Bundle args = getArguments();
        if (args != null) {
            extraMap = (Map<String, Object>) args.getSerializable("map");
        }
        super.onAttach(activity);
    }

    public void onBroadcastReceived(String action, Intent intent) {
        Logger.d("onReceive");

    }

    /**
     * 首次显示
     */
    public void onFirstShow() {
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        //首次显示时回调一次
        if (!dataLoaded) {
            // dataLoaded is never reset, so onFirstShow runs on the first start of this instance
            // and not on later ones.
            dataLoaded = true;
            onFirstShow();
        }
    }

    public void onSelected(int position) {
    }

    public void onDeselected(int position) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
