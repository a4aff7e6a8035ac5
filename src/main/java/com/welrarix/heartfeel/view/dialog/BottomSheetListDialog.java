/*
 * Shows the adapter set by setAdapter as a vertical list inside a FullScreenBottomSheetDialog.
 * setAdapter must run before show, because show uses the adapter in the RecyclerView and then,
 * once the dialog is open, hands it both that dialog and the IndexedCallback.
 */
package com.welrarix.heartfeel.view.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.BaseBottomAdapter;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.util.AppUtils;

public class BottomSheetListDialog {
    private Context context;
    private BaseBottomAdapter adapter;
    /**
     * Peek height in dp, turned into pixels in show; 300 dp is how much of the sheet is visible
     * before it is dragged up.
     */
    private int height = 300;

    public BottomSheetListDialog(Context context) {
        this.context = context;
    }

    public void setAdapter(BaseBottomAdapter adapter){
        this.adapter = adapter;
    }

    public void show(IndexedCallback callback){
        RecyclerView view = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.bottomsheet, null);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(adapter);
        final FullScreenBottomSheetDialog dialog = new FullScreenBottomSheetDialog(context);
        dialog.setContentView(view);
        // The parent of the content view only exists after setContentView, so this line must
        // follow it.
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(AppUtils.dp2px(context, height));
        dialog.show();
        // The adapter receives the dialog and callback only after the dialog is shown.
        adapter.setDialog(dialog);
        adapter.setListener(callback);
    }
}
