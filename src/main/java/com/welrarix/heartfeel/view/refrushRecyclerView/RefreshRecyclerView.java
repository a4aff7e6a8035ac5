/*
 * Wraps a RecyclerView in a pull-to-refresh container and drives paging through two callbacks.
 * loadingMore stops load-more from firing twice. It is cleared when the adapter reports a full
 * change or an insert, when a refresh starts, and on dismissSwipeRefresh or showNoMore. The
 * adapter's noMore flag, set by showNoMore and cleared on refresh, both shows the footer row and
 * blocks load-more. Load-more needs setAdapter to have been called and a LinearLayoutManager or
 * subclass.
 */
package com.welrarix.heartfeel.view.refrushRecyclerView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A RecyclerView inside a SwipeRefreshLayout. Pulling down runs the refresh action; scrolling to
 * the last row runs the load-more action once, until the adapter's data changes, showNoMore is
 * called or the spinner is dismissed. showNoMore adds a "no more" footer row and stops load-more
 * until the next refresh or adapter.clear().
 */
public class RefreshRecyclerView extends FrameLayout {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView footerView;
    /**
     * Held so the scroll listener can read its data list and noMore state.
     */
    private BaseRecyclerAdapter<?> adapter;
    private RefreshAction refreshAction;
    private RefreshAction loadMoreAction;
    /**
     * A caller's switch apart from noMore; turning it off stops load-more but shows no footer.
     */
    private boolean loadMoreAble = true;
    /**
     * True from the moment load-more fires until the adapter changes or paging is reset, so it
     * cannot fire again while the same last row stays visible.
     */
    private boolean loadingMore;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        footerView = new TextView(context);
        // One footer view, given to the adapter in setAdapter; the adapter counts it as a row only
        // while noMore is set.
        footerView.setText("没有更多了");
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footerView.setTextColor(0xFF999999);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts paging over: load-more is unblocked and the footer hidden.
                loadingMore = false;
                if (adapter != null) adapter.setNoMore(false);
                if (refreshAction != null) {
                    refreshAction.onAction();
                } else {
                    // With no refresh action nothing else would stop the spinner, so it is stopped
                    // at once.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Upward scrolls are ignored; dy 0, reported after layout changes, still checks,
                // so a short first page that fits on screen can trigger load-more.
                if (dy < 0 || !loadMoreAble || loadMoreAction == null || adapter == null) {
                    return;
                }
                if (loadingMore || adapter.isNoMore() || swipeRefreshLayout.isRefreshing()) return;
                // An empty list is left to the refresh action, so load-more never fetches the
                // first page.
                if (adapter.getDataList().isEmpty()) return;
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (!(manager instanceof LinearLayoutManager)) return;
                int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                // E.g. with 1 header and 20 items the count is 21, so load-more fires once the
                // last visible index reaches 20.
                if (last >= adapter.getItemCount() - 1) {
                    loadingMore = true;
                    // run after the scroll or layout pass, so the action may change the adapter
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreAction.onAction();
                        }
                    });
                }
            }
        });
    }

    public void setAdapter(BaseRecyclerAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setFooter(footerView);
        // Any full change or insert, including the page load-more adds and the change setNoMore
        // sends, re-enables load-more; removals do not.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loadingMore = false;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loadingMore = false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setSwipeRefreshColorsFromRes(int... colorRes) {
        // Takes colour resource ids, not colour ints.
        swipeRefreshLayout.setColorSchemeResources(colorRes);
    }

    public void setRefreshAction(RefreshAction refreshAction) {
        this.refreshAction = refreshAction;
    }

    public void setLoadMoreAction(RefreshAction loadMoreAction) {
        this.loadMoreAction = loadMoreAction;
    }

    public void setLoadMoreAble(boolean loadMoreAble) {
        this.loadMoreAble = loadMoreAble;
    }

    public void setRefreshAble(boolean refreshAble) {
        // Disabling the container stops pull-down but not load-more.
        swipeRefreshLayout.setEnabled(refreshAble);
    }

    public void showSwipeRefresh() {
        // Only shows the spinner and does not run the refresh action; load-more is blocked while
        // it shows.
        swipeRefreshLayout.setRefreshing(true);
    }

    public void dismissSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        // Clearing loadingMore lets a load-more that ended without changing the adapter fire again
        // on the next scroll.
        loadingMore = false;
    }

    /**
     * The last page has come: shows the "no more" footer and stops load-more.
     */
    public void showNoMore() {
        loadingMore = false;
        // setNoMore notifies the adapter, which then counts the footer row; calling it again with
        // the same value does nothing.
        if (adapter != null) adapter.setNoMore(true);
    }
}
