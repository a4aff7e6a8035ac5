/*
 * Shows a list of Notice rows with a title and a creation time. onCreateHolder inflates each row
 * into a Holder, whose bindData casts the item and fills both text views. Row taps arrive through
 * the base holder's onItemSelected, which first runs the base behaviour and then reports the
 * notice and its position to the listener set by setListener.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Notice;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class NoticeAdapter extends BaseRecyclerAdapter<Notice> {

    /**
     * Receives the tapped Notice itself rather than a wrapper with an action code, since a row has
     * only one kind of tap.
     */
    private IndexedCallback<Notice> listener;

    private Context context;

    public NoticeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    class Holder extends BaseViewHolder {

        @Bind(R.id.tv_noticeTitile)
        BaseTextView tvNoticeTitile;
        @Bind(R.id.tv_noticeTime)
        BaseTextView tvNoticeTime;

        @Override
        public void bindData(Object data) {
            bindNotice((Notice) data);
        }

        /**
         * The data passed in is cast to Notice; any other type throws ClassCastException.
         */
        @Override
        public void onItemSelected(Object data) {
            notifyClick((Notice) data);
        }

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindNotice(Notice bean) {
            // The base bindData runs before the text views are filled.
            super.bindData(bean);
            tvNoticeTitile.setText(bean.getTitle());
            tvNoticeTime.setText(bean.getCreatetime());
        }

        public void notifyClick(Notice bean) {
            // The base selection handling runs first; the listener is told only if one is set.
            super.onItemSelected(bean);
            if (listener != null)
                listener.onResult(bean, getItemPosition());
        }
    }

    @Override
    public BaseViewHolder<Notice> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notice_adapter_item, parent, false);
        return new Holder(view);
    }

    public void setListener(IndexedCallback<Notice> listener) {
        this.listener = listener;
    }
}
