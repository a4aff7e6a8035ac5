/*
 * Shows the agents near the device's current location. onCreate asks for coarse and fine location
 * with request code 100. When permission is granted, a LocationHelper takes a fix, stops itself,
 * and hands the latitude and longitude as strings to loadNearAgents, which builds the list and
 * fetches agents through NearbyAgentApi. When permission is denied, a warning dialog either asks
 * again or closes the screen. Tapping an agent opens AgentDetaile_Searched with that agent as the
 * "agent" extra, and a "RECEIVER_TO_SHOPPING" broadcast closes this screen.
 */
package com.welrarix.heartfeel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.SearchedAgentsAdapter;
import com.welrarix.heartfeel.api.NearbyAgentApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.data.LocationHelper;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

public class Agent_NearActivity extends BaseActivity {
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    /**
     * Created only in loadNearAgents, so it stays null until a location fix has arrived.
     */
    private SearchedAgentsAdapter agentsAdapter;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;
    /**
     * Kept in a field so onDestroy can stop the helper if the screen closes before a fix arrives.
     */
    private LocationHelper locationHelper;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_near);
        ButterKnife.bind(this);
        // Request code 100 must match the checks in onPermissionGranted and onPermissionDenied, or
        // neither handler reacts.
        checkAndRequestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }

    /**
     * Builds a new adapter on each call and turns off both pull-to-refresh and load-more, so the
     * list shows one batch of results with no paging.
     */
    private void loadNearAgents(String lat, String lon) {
        agentsAdapter = new SearchedAgentsAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setLoadMoreAble(false);
        refreshView.setRefreshAble(false);
        refreshView.setAdapter(agentsAdapter);
        requestNearAgents(lat, lon);
        agentsAdapter.setOnItemClickListener(new IndexedCallback<Agen>() {
            @Override
            public void onResult(Agen agen, int index) {
                Intent intent = new Intent(Agent_NearActivity.this, AgentDetaile_Searched.class);
                intent.putExtra("agent", agen);
                startActivity(intent);
            }
        });
    }

    /**
     * On success the agents are appended to the adapter and the list scrolls to the top. A null
     * list leaves the screen unchanged, and an error only shows the server message as a toast.
     */
    private void requestNearAgents(String lat, String lon) {
        new NearbyAgentApi(this, new ResultCallback<List<Agen>>() {
            @Override
            public void onSuccess(List<Agen> agens) {
                if (agens != null) {
                    agentsAdapter.addAll(agens);
                    refreshView.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(Agent_NearActivity.this, msg);
            }
        }).fetchNearbyAgents(lat, lon);
    }

    @Override
    protected void onDestroy() {
        if (locationHelper != null) {
            locationHelper.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBroadcastReceived(String action, Intent intent) {
        if ("RECEIVER_TO_SHOPPING".equals(action)) {
            finish();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if (requestCode == 100) {
            // Kept as both a field, for onDestroy, and a final local, which the callback below
            // uses to stop this same helper.
            final LocationHelper locationHelper = new LocationHelper(this);
            this.locationHelper = locationHelper;
            locationHelper.setListener(new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(BDLocation location) {
                    // Stopped on the first callback so the helper does not keep running after a
                    // single result.
                    locationHelper.stop();
                    if (location != null) {
                        // The coordinates become strings by concatenation; for example, a latitude
                        // of 31.2 is sent as "31.2".
                        loadNearAgents("" + location.getLatitude(), "" + location.getLongitude());
                    } else {
                        ToastUtil.show(Agent_NearActivity.this, getString(R.string.locationError));
                    }
                }
            });
            locationHelper.start();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        if (requestCode == 100) {
            // onBegin asks again with the same permissions and code 100, which comes back into
            // this handler or onPermissionGranted; onEnd closes the screen.
            Dialog_Warning dialog_warning = new Dialog_Warning(this, new StartStopCallback() {
                @Override
                public void onBegin() {
                    checkAndRequestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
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

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked(View view) {
        // Only the back icon is handled here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.nearAgents));
    }
}
