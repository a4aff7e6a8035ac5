/*
 * Base for adapters shown inside a bottom sheet: it holds a selection callback and the hosting
 * dialog, both public, so subclass view holders can report a picked item and then close the sheet.
 * Both start null until the setters are called.
 */
package com.welrarix.heartfeel.adapter;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;

import com.welrarix.heartfeel.listener.IndexedCallback;

public abstract class BaseBottomAdapter extends RecyclerView.Adapter {

    public IndexedCallback listener;

    public BottomSheetDialog dialog ;

    public void setListener(IndexedCallback listener) {
        this.listener = listener;
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
