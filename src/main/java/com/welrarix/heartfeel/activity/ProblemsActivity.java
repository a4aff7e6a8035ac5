/*
 * Lists common problems in a pull-to-refresh list. initViews sets up the list and its adapter,
 * fetches once, and registers the same fetch as the pull-to-refresh action. A successful fetch
 * replaces the adapter's rows. A failed one empties the list and shows a toast. Either way the
 * refresh spinner is dismissed. Tapping a row opens NoticeDetaileActivity with the problem's id
 * and the common-problem title.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.ProblemAdapter;
import com.welrarix.heartfeel.api.ProblemListApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Problem;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

public class ProblemsActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;

    private ProblemAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the notice layout, which must contain all three ids the binder requires, or
        // binding throws.
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);

        initViews();
    }

    //初始化
    private void initViews() {
        adapter = new ProblemAdapter(this);

        refreshView.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is enabled; each fetch reloads the whole list rather than adding a
        // further page.
        refreshView.setLoadMoreAble(false);
        refreshView.setAdapter(adapter);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        // The detail screen gets the problem id and the title as extras; the row index is not
        // used.
        adapter.setListener(new IndexedCallback<Problem>() {
            @Override
            public void onResult(Problem problem, int index) {
                Intent intent = new Intent(ProblemsActivity.this, NoticeDetaileActivity.class);
                intent.putExtra("noticeOrProblem", problem.getId());
                intent.putExtra("title", getString(R.string.commonProblem));
                startActivity(intent);
            }
        });

        // The list loads once on open; later loads come only from pull-to-refresh.
        loadProblems();

        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                loadProblems();
            }
        });
    }


    //获取常见问题列表数据
    private void loadProblems() {
        ProblemListApi requestExample = new ProblemListApi(ProblemsActivity.this, new ResultCallback<List<Problem>>() {
            @Override
            public void onSuccess(List<Problem> problemsList) {
                refreshView.dismissSwipeRefresh();
                // A null list leaves the current rows unchanged, while a non-null one, even an
                // empty one, replaces them.
                if (problemsList != null) {
                    adapter.clear();
                    adapter.addAll(problemsList);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.show(ProblemsActivity.this, errorMsg);

                // On error the rows are cleared, so no stale problems remain on screen after a
                // failed refresh.
                adapter.clear();
                refreshView.dismissSwipeRefresh();//刷新完成
            }
        });

        requestExample.fetchProblems();

    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.commonProblem));
    }
}
