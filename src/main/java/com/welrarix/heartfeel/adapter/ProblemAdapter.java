/*
 * Shows Problem entries as rows with a title and creation time, reusing the notice item layout.
 * bind passes the item to the base holder's bindData before filling the views. A row selection
 * goes first through the base onItemSelected and then to the listener, with the Problem and the
 * row position.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Problem;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class ProblemAdapter extends BaseRecyclerAdapter<Problem> {
    private Context context;

    @Override
    public BaseViewHolder<Problem> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notice_adapter_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    public ProblemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    class Holder extends BaseViewHolder {

        @Bind(R.id.tv_noticeTitile)
        BaseTextView tvNoticeTitile;
        @Bind(R.id.tv_noticeTime)
        BaseTextView tvNoticeTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(Object data) {
            bind((Problem) data);
        }

        /**
         * The base holder routes a row selection here; the cast relies on the adapter holding only
         * Problem items.
         */
        @Override
        public void onItemSelected(Object data) {
            handleItemClick((Problem) data);
        }

        public void bind(Problem notice) {
            // The base holder's bindData runs first with the same item, before this row's views
            // are filled.
            super.bindData(notice);
            tvNoticeTitile.setText(notice.getTitle());
            tvNoticeTime.setText(notice.getCreatetime());
        }

        public void handleItemClick(Problem problem) {
            super.onItemSelected(problem);
            if (listener != null) {
                listener.onResult(problem, getItemPosition());
            }
        }
    }

    /**
     * Null until setListener is called; while it is null, selections reach only the base holder's
     * onItemSelected.
     */
    private IndexedCallback<Problem> listener;

    public void setListener(IndexedCallback<Problem> listener) {
        this.listener = listener;
    }
}
