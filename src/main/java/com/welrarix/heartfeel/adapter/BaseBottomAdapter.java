package com.welrarix.heartfeel.adapter;

import android.support.design.widget.c;
import android.support.v7.widget.RecyclerView;

import com.welrarix.heartfeel.listener.IndexedCallback;

/**
 * Shared click state for bottom-dialog lists. Holders in subclasses read these public fields
 * directly.
 */
public abstract class BaseBottomAdapter extends RecyclerView.Adapter {

    public IndexedCallback listener;

    public c dialog ;

    public void setListener(IndexedCallback listener) {
        this.listener = listener;
    }

    public void setDialog(c dialog) {
        this.dialog = dialog;
    }
}
