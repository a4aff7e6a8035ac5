/*
 * Lists the members recommended by the current user in a paged, pull-to-refresh list. Refresh
 * resets pageIndex to 0, and load-more increments it. Both then call loadRecommends, which sends
 * the page and tags the request with a sequence number. Stale responses are dropped, page 0
 * replaces the rows and later pages append. Views must be bound in onCreate before initList uses
 * refreshView.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.MyRecomendAdapter;
import com.welrarix.heartfeel.api.MemberRecommendRequest;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Member;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

public class MyRecomedActivity extends BaseActivity {
    private MyRecomendAdapter adapter;
    /**
     * Holds the most recently created request; each load replaces it.
     */
    private MemberRecommendRequest recommendRequest;
    private int pageIndex = 0;
    /**
     * Incremented by every load. A callback whose captured value no longer matches ignores its
     * response, so an older page cannot overwrite a newer one.
     */
    private int requestSeq;

    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recomend);
        ButterKnife.bind(this);
        initList();
    }

    private void initList() {
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyRecomendAdapter(this);
        refreshView.setAdapter(adapter);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        // The first load runs with pageIndex 0, so its response fills an empty list.
        loadRecommends();

        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                pageIndex = 0;
                loadRecommends();
            }
        });

        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                pageIndex++;
                loadRecommends();
            }
        });
    }

    private void loadRecommends() {
        // For example, if a pull-to-refresh sends request 3 while load-more request 2 is pending,
        // response 2 finds requestSeq at 3 and returns without appending.
        final int seq = ++requestSeq;
        recommendRequest = new MemberRecommendRequest(this, new ResultCallback<List<Member>>() {
            @Override
            public void onSuccess(List<Member> list) {
                if (seq != requestSeq) return;
                if (pageIndex == 0) {
                    adapter.clear();
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        refreshView.getRecyclerView().scrollToPosition(0);
                    }
                    refreshView.dismissSwipeRefresh();
                } else {
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                    }
                }

                // Pages hold 20 members. Null or fewer than 20 means the last page: 7 rows stops
                // load-more, while 20 allows one more fetch.
                if (list == null || list.size() < 20) {
                    refreshView.showNoMore();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (seq != requestSeq) return;
                // A failed refresh empties the list and stops the spinner. A failed later page
                // just ends load-more. Both cases then show the server message.
                if (pageIndex == 0) {
                    adapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else {
                    refreshView.showNoMore();
                }
                ToastUtil.show(MyRecomedActivity.this, message);
            }
        });
        recommendRequest.getRecommendedMembers(pageIndex);
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.myRecommend));
    }
}
