package com.welrarix.heartfeel.view.refrushRecyclerView;

/**
 * What RefreshRecyclerView runs on a pull-down refresh or when the list is scrolled to its end.
 */
public interface RefreshAction {

    void onAction();
}
