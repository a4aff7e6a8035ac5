package com.welrarix.heartfeel.view.refrushRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of a BaseRecyclerAdapter. The adapter hands each row its item through bindData, which
 * keeps it; a click on the row calls onItemSelected with that item. Subclasses override both
 * hooks and may call super.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private T item;
    int headerCount;

    public BaseViewHolder(View itemView) {
        this(itemView, true);
    }

    BaseViewHolder(View itemView, boolean clickable) {
        super(itemView);
        if (clickable) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelected(item);
                }
            });
        }
    }

    public void bindData(T item) {
        this.item = item;
    }

    public void onItemSelected(T item) {
    }

    void setItem(T item) {
        this.item = item;
    }

    /**
     * The item's index in the adapter's data list (the adapter position less the header rows).
     */
    public int getItemPosition() {
        int position = getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? position : position - headerCount;
    }
}
