/*
 * Searches for agents by keyword near the user's current location and keeps a history of past
 * keywords. While the box is empty the screen shows the stored history or an empty layout, and
 * tapping a history entry fills the box. The search action saves the keyword and asks for location
 * permissions with request code 100. Only after they are granted and a location fix arrives does
 * it send the agent list request, whose results replace the history view. activeLocationHelper
 * tracks the outstanding locator so that a new search or onDestroy can stop it.
 */
package com.welrarix.heartfeel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.SearchRecordAdapter;
import com.welrarix.heartfeel.adapter.SearchedAgentsAdapter;
import com.welrarix.heartfeel.api.AgentListApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.data.LocationHelper;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AgentSearchActivity extends BaseActivity {
    @Bind(R.id.et_nav_search)
    BaseEditText etNavSearch;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.iv_clearText)
    ImageView iv_clearText;
    @Bind(R.id.tv_nav_action)
    BaseTextView tvNavAction;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;
    @Bind(R.id.layout_empty)
    LinearLayout layout_empty;
    @Bind(R.id.layout_list)
    LinearLayout layout_list;
    @Bind(R.id.rv_record)
    RecyclerView rv_record;
    @Bind(R.id.tv_clear)
    BaseTextView tv_clear;
    /**
     * The keyword is set when the search action is tapped and read later, when the location fix
     * arrives, so the request uses the most recently tapped keyword.
     */
    private String keyword;
    private SearchedAgentsAdapter agentAdapter;
    private SearchRecordAdapter recordAdapter;
    private LocationHelper activeLocationHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agents_search);
        ButterKnife.bind(this);
        etNavSearch.setHint(getString(R.string.nearHint));
        bindSearchWatcher();
        initLists();
    }

    private void bindSearchWatcher() {
        etNavSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings the history back and hides the clear icon. Any text
                // shows the icon but leaves the current view as it is.
                String search = s.toString();
                if (TextUtils.isEmpty(search)) {
                    refreshRecordList();
                    iv_clearText.setVisibility(View.GONE);
                } else {
                    iv_clearText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void refreshRecordList() {
        // History lives in the "search_record" preferences, where each stored value is a past
        // keyword. The list follows the map's iteration order.
        Map<String, String> record = PrefsUtils.getAll(this, "search_record");
        // The result list is hidden unconditionally here, so an emptied box or a cleared history
        // returns to the history view.
        refreshView.setVisibility(View.GONE);
        if (record.isEmpty()) {
            layout_empty.setVisibility(View.VISIBLE);
            layout_list.setVisibility(View.GONE);
        } else {
            List<String> result = new ArrayList<>();
            result.addAll(record.values());
            recordAdapter.setRecords(result);
            layout_list.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
        }
    }

    private void initLists() {
        //搜索历史
        recordAdapter = new SearchRecordAdapter(this);
        rv_record.setLayoutManager(new LinearLayoutManager(this));
        rv_record.setNestedScrollingEnabled(false);
        rv_record.setAdapter(recordAdapter);
        recordAdapter.setItemCallback(new IndexedCallback<String>() {
            @Override
            public void onResult(String content, int index) {
                // Picking a history entry closes the keyboard if it is open, fills the box and
                // puts the cursor at the end. It does not start a search.
                if (AppUtils.isKeyboardShown(etNavSearch.getRootView())) {
                    AppUtils.hideSoftInput(AgentSearchActivity.this);
                }
                etNavSearch.setText(content);
                etNavSearch.setSelection(content.length());
            }
        });
        refreshRecordList();
        //搜索列表
        agentAdapter = new SearchedAgentsAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        // Results arrive in a single request, so pull-to-refresh and load-more are turned off.
        refreshView.setLoadMoreAble(false);
        refreshView.setRefreshAble(false);
        refreshView.setAdapter(agentAdapter);
        agentAdapter.setOnItemClickListener(new IndexedCallback<Agen>() {
            @Override
            public void onResult(Agen agent, int index) {
                Intent intent = new Intent(AgentSearchActivity.this, AgentDetaile_Searched.class);
                // The tapped agent is passed whole as the "agent" extra, so Agen must be a type an
                // Intent can carry.
                intent.putExtra("agent", agent);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroy() {
        // Stops a locator that is still waiting, so its callback cannot start a search after the
        // activity is gone.
        if (activeLocationHelper != null) {
            activeLocationHelper.stop();
            activeLocationHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        // A "RECEIVER_TO_SHOPPING" broadcast closes this screen.
        if ("RECEIVER_TO_SHOPPING".equals(action)) {
            finish();
        }
    }

    @OnClick({R.id.tv_clear, R.id.iv_nav_back, R.id.tv_nav_action, R.id.iv_clearText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Wipes every stored keyword and redraws, which leaves the empty layout visible.
                PrefsUtils.clear(this, "search_record");
                refreshRecordList();
                break;
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_nav_action:
                keyword = etNavSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.show(AgentSearchActivity.this, getString(R.string.inputSearch));
                } else {
                    if (AppUtils.isKeyboardShown(etNavSearch.getRootView())) {
                        AppUtils.hideSoftInput(AgentSearchActivity.this);
                    }
                    // The keyword is both the key and the value, so searching the same word again
                    // keeps a single entry.
                    PrefsUtils.put(AgentSearchActivity.this, "search_record", keyword, keyword);
                    // The search continues in onPermissionGranted, or in onPermissionDenied, for
                    // request code 100.
                    checkAndRequestPermissions(new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    }, 100);
                }
                break;
            case R.id.iv_clearText:
                etNavSearch.setText("");
                break;
        }
    }

    private void searchAgents(String lat, String lon) {
        new AgentListApi(AgentSearchActivity.this, new ResultCallback<List<Agen>>() {
            @Override
            public void onSuccess(List<Agen> data) {
                // The adapter is cleared first so results do not pile up across searches. With
                // null data it stays empty and the visibility is left unchanged.
                agentAdapter.clear();
                if (data != null) {
                    agentAdapter.addAll(data);
                    refreshView.setVisibility(View.VISIBLE);
                    layout_empty.setVisibility(View.GONE);
                    layout_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(AgentSearchActivity.this, message);
            }
        }).loadAgents(keyword, lat, lon);
    }

    @Override
    public void onPermissionGranted(int code) {
        super.onPermissionGranted(code);
        if (code == 100) {
            //必须要先获取一下位置信息
            final LocationHelper locationHelper = new LocationHelper(this);
            // A locator from an earlier tap is stopped and replaced, so only the newest one can
            // trigger a search.
            if (activeLocationHelper != null) {
                activeLocationHelper.stop();
            }
            activeLocationHelper = locationHelper;
            locationHelper.setListener(new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(BDLocation location) {
                    // The locator is stopped after its first callback, so each search uses one
                    // fix. The field is cleared only if no newer locator has replaced this one.
                    locationHelper.stop();
                    if (activeLocationHelper == locationHelper) {
                        activeLocationHelper = null;
                    }
                    if (location != null) {
                        // The local names read reversed, but they are also passed in reversed
                        // order, so searchAgents receives the latitude as lat and the longitude as
                        // lon.
                        String lon = location.getLatitude()+"";
                        String lat = location.getLongitude()+"";
                        searchAgents(lon, lat);
                    } else {
                        ToastUtil.show(AgentSearchActivity.this, getString(R.string.locationError));
                    }
                }
            });
            locationHelper.start();
        }
    }

    @Override
    public void onPermissionDenied(int code) {
        super.onPermissionDenied(code);
        if (code == 100) {
            // One dialog callback asks for the permissions again and the other closes the screen,
            // since the search cannot proceed without a location.
            Dialog_Warning dialog_warning = new Dialog_Warning(this, new StartStopCallback() {
                @Override
                public void onBegin() {
                    checkAndRequestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                }

                @Override
                public void onEnd() {
                    finish();
                }
            });
            dialog_warning.setCancelText("关闭");
            dialog_warning.setOkText("再次获取");
            dialog_warning.showMessage("无法获取位置信息将无法正常使用！");
        }
    }
}
