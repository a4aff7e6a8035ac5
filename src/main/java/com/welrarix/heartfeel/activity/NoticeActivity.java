/*
 * Lists notices fetched by NoticeListApi, keeps only those whose type matches the stored agent,
 * and opens a notice's detail on tap. onCreate loads the agent before setupList, because setupList
 * starts the first fetch and loadNotices reads the agent in its success callback. Pull-to-refresh
 * reruns the same fetch. Load-more is turned off, so the whole list comes from one request.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.NoticeAdapter;
import com.welrarix.heartfeel.api.NoticeListApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.Notice;
import com.welrarix.heartfeel.data.AgenStore;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;

    private NoticeAdapter adapter;

    /**
     * Loaded once in onCreate from AgenStore and read on every successful load to pick the notice
     * type.
     */
    private Agen agen;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        agen = AgenStore.loadAgen(this);
        setupList();
    }

    private void setupList() {
        adapter = new NoticeAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        // With load-more turned off, only pull-to-refresh triggers a new request.
        refreshView.setLoadMoreAble(false);
        refreshView.setAdapter(adapter);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);

        adapter.setListener(new IndexedCallback<Notice>() {
            @Override
            public void onResult(Notice notice, int position) {
                Intent intent = new Intent(NoticeActivity.this, NoticeDetaileActivity.class);
                // The title extra is the noticeDetaile string, which NoticeDetaileActivity
                // compares against to load the id as a notice rather than a problem.
                intent.putExtra("noticeOrProblem", notice.getId());
                intent.putExtra("title", getString(R.string.noticeDetaile));
                startActivity(intent);
            }
        });

        // The first fetch starts before the refresh action is attached; the action only handles
        // later pull-downs.
        loadNotices();

        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                loadNotices();
            }
        });
    }

    private void loadNotices() {
        new NoticeListApi(this, new ResultCallback<List<Notice>>() {
            @Override
            public void onSuccess(List<Notice> notices) {
                // The spinner is stopped first. A null list leaves the current items in place.
                refreshView.dismissSwipeRefresh();
                if (notices != null) {

                    // the notice type shown depends on whether an agent id is stored
                    String searchType = !TextUtils.isEmpty(agen.getId()) ? "1" : "2";

                    // The list is cleared and refilled from a filtered copy. For example, with an
                    // id stored and incoming types "1", "2", "1", two notices are shown.
                    adapter.clear();

                    List<Notice> newNotices = new ArrayList<>();

                    for (int i = 0; i < notices.size(); i++) {

                        Notice notice = notices.get(i);
                        // equals is called on searchType, so a notice with a null type is simply
                        // skipped.
                        if (searchType.equals(notice.getType())){
                            newNotices.add(notice);
                        }

                    }

                    adapter.addAll(newNotices);
                }
            }

            @Override
            public void onError(int state, String errorInfo) {
                // A failed load clears the list rather than keeping older notices.
                ToastUtil.show(NoticeActivity.this, errorInfo);
                adapter.clear();
                refreshView.dismissSwipeRefresh();
            }
        }).fetchNotices();
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.notice));
    }

}
