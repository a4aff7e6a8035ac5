/*
 * Lists the agents waiting for review, one page at a time, and lets the user open, approve or
 * reject each one. loadAgents fetches the page held in page from DownReviewListApi.
 * Pull-to-refresh, an approve, a reject and a RESULT_OK from the detail screen all reset page to
 * 0, while load-more increments it. requestSeq tags each request so that only the newest response
 * changes the list. Adapter actions map to screens and API calls: 1 opens a detail screen, and 2
 * or 3 first confirm in a dialog and then approve or reject.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.AgentsCheckAdapter;
import com.welrarix.heartfeel.api.AgentRejectReviewApi;
import com.welrarix.heartfeel.api.DownReviewListApi;
import com.welrarix.heartfeel.api.FlowAgentReviewApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

public class AgentsCheckActivity extends BaseActivity {
    /**
     * Passed to startActivityForResult, while onActivityResult matches the literal 1000 on its own
     * parameter of the same name, so the two values must stay equal.
     */
    private final int requestCode = 1000;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.refresh_view)
    RefreshRecyclerView refreshView;
    private AgentsCheckAdapter adapter;
    /**
     * Zero-based page index sent to the API; 0 means the response replaces the list instead of
     * being appended.
     */
    private int page;
    /**
     * Raised on every request; a callback whose captured seq differs is dropped. For example, if
     * load-more (seq 3) is still in flight when a refresh starts (seq 4), the seq 3 result is
     * ignored when it arrives.
     */
    private int requestSeq;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agents_check);
        ButterKnife.bind(this);
        // Must run before loadAgents, because the response callbacks use adapter and refreshView's
        // list.
        setupRecyclerView();
        loadAgents();
    }

    private void loadAgents() {
        final int seq = ++requestSeq;
        new DownReviewListApi(this, new ResultCallback<List<Agen>>() {
            @Override
            public void onSuccess(List<Agen> agens) {
                if (seq != requestSeq) return;
                // For page 0 the adapter is cleared even when the response is empty, so a refresh
                // never leaves stale rows, and the swipe spinner is dismissed only on this path.
                if (page == 0) {
                    adapter.clear();
                    if (agens != null && agens.size() > 0) {
                        adapter.addAll(agens);
                        refreshView.getRecyclerView().scrollToPosition(0);
                    }
                    refreshView.dismissSwipeRefresh();
                } else if (agens != null && agens.size() > 0) {
                    adapter.addAll(agens);
                }
                // Fewer than a full page (20) means there is nothing more to load
                if (agens == null || agens.size() < 20) {
                    // A null list also ends paging; for example, 20 items leave load-more enabled,
                    // while 19 trigger showNoMore.
                    refreshView.showNoMore();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Stale failures are dropped as well, so an old request cannot clear the list or
                // end paging.
                if (seq != requestSeq) return;
                ToastUtil.show(AgentsCheckActivity.this, msg);
                // A failed page 0 empties the list. A failed later page ends paging but leaves
                // page at the failed index.
                if (page == 0) {
                    adapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else {
                    refreshView.showNoMore();
                }
            }
        }).loadDownReviewList(page);
    }

    private void setupRecyclerView() {
        adapter = new AgentsCheckAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        adapter.setListener(new IndexedCallback<IAdapterEntity<Agen>>() {
            @Override
            public void onResult(IAdapterEntity<Agen> arg, int index) {
                // Action codes from the adapter: 1 opens details, 2 approves and 3 rejects; any
                // other code is ignored.
                final Agen agen = arg.getT();
                switch (arg.getAction()) {
                    case 1:
                        // Status "1" opens the detail screen for a result, so that a RESULT_OK
                        // reloads this list. Any other status opens the applied-detail screen
                        // without waiting for a result.
                        if ("1".equals(agen.getStatus())) {
                            Intent intent = new Intent(AgentsCheckActivity.this, LowerAgentNoApplyDetaileActivity.class);
                            intent.putExtra("agent", agen);
                            startActivityForResult(intent, requestCode);
                        } else {
                            Intent intent = new Intent(AgentsCheckActivity.this, LowerAgentApplyedDetaileActivity.class);
                            intent.putExtra("agent", agen);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        Dialog_Warning dialog_warning = new Dialog_Warning(AgentsCheckActivity.this, new StartStopCallback() {
                            @Override
                            public void onBegin() {
                                approveAgent(agen);
                            }

                            @Override
                            public void onEnd() {
                            }
                        });
                        // The message fills the waring template with the flow string. onEnd is
                        // empty, so dismissing the dialog leaves the agent and the list unchanged.
                        dialog_warning.showMessage(String.format(getString(R.string.waring), getString(R.string.flow)));
                        break;
                    case 3:
                        Dialog_Warning dialog_reject = new Dialog_Warning(AgentsCheckActivity.this, new StartStopCallback() {
                            @Override
                            public void onBegin() {
                                rejectAgent(agen);
                            }

                            @Override
                            public void onEnd() {
                            }
                        });
                        dialog_reject.showMessage(String.format(getString(R.string.waring), getString(R.string.reject)));
                        break;
                }
            }
        });
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                page = 0;
                loadAgents();
            }
        });
        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                // Incremented before loading, so the request asks for the next page; page is not
                // rolled back if that request fails.
                page++;
                loadAgents();
            }
        });
    }

    /**
     * Sends a reject for the agent's id and ignores the success value. On success it toasts and
     * reloads from page 0; on error it only shows the message and leaves the list as it is.
     */
    private void rejectAgent(final Agen agent) {
        new AgentRejectReviewApi(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable none) {
                ToastUtil.show(AgentsCheckActivity.this, getString(R.string.rejectSuccess));
                page = 0;
                loadAgents();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(AgentsCheckActivity.this, msg);
            }
        }).rejectReview(agent.getId());
    }

    /**
     * Sends an approval for the agent's id in the same way as rejectAgent; on failure only the
     * server message is shown and the list is not reloaded.
     */
    private void approveAgent(final Agen agent) {
        new FlowAgentReviewApi(this, new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable none) {
                ToastUtil.show(AgentsCheckActivity.this, getString(R.string.flowSuccess));
                // After approval the whole list reloads from page 0, as after a reject.
                page = 0; loadAgents();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(AgentsCheckActivity.this, msg);
            }
        }).flowAgentReview(agent.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads. showSwipeRefresh shows the spinner that the page-0 success or
        // error branch stops.
        if (resultCode == RESULT_OK) {
            // Uses the method's requestCode parameter, which hides the field of the same name.
            switch (requestCode) {
                case 1000:
                    refreshView.showSwipeRefresh();
                    page = 0;
                    loadAgents();
                    break;
            }
        }
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.agentCheck));
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }
}
