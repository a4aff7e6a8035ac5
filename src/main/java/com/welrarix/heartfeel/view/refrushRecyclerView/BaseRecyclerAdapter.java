package com.welrarix.heartfeel.view.refrushRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for RefreshRecyclerView: a data list, optional header rows before it and the "no
 * more" footer row after it (shown by RefreshRecyclerView.showNoMore, hidden again by clear).
 * Subclasses build their data rows in onCreateHolder; the rows get their items through
 * BaseViewHolder.bindData.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final List<T> dataList = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private View footer;
    private boolean noMore;

    public BaseRecyclerAdapter(Context context) {
        // the rows are built by the subclasses, which keep the context themselves
    }

    public abstract BaseViewHolder<T> onCreateHolder(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            BaseViewHolder holder = new BaseViewHolder(headers.get(viewType - TYPE_HEADER), false);
            holder.setIsRecyclable(false);
            return holder;
        }
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder(footer, false);
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int index = position - headers.size();
        if (index < 0 || index >= dataList.size()) return;
        T item = dataList.get(index);
        holder.headerCount = headers.size();
        holder.setItem(item);
        holder.bindData(item);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return TYPE_HEADER + position;
        if (position >= headers.size() + dataList.size()) return TYPE_FOOTER;
        return 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + dataList.size() + (noMore && footer != null ? 1 : 0);
    }

    public void addHeader(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = headers.size() + dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void remove(T item) {
        int index = dataList.indexOf(item);
        if (index < 0) return;
        dataList.remove(index);
        notifyItemRemoved(headers.size() + index);
    }

    /**
     * Empties the data list and hides the "no more" footer, so load-more works again.
     */
    public void clear() {
        dataList.clear();
        noMore = false;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    void setFooter(View footer) {
        this.footer = footer;
    }

    boolean isNoMore() {
        return noMore;
    }

    void setNoMore(boolean noMore) {
        if (this.noMore == noMore) return;
        this.noMore = noMore;
        notifyDataSetChanged();
    }
}
