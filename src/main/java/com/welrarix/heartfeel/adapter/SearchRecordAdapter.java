/*
 * Shows a list of strings as tappable rows and reports the tapped text and its position to an
 * outside callback. setRecords swaps in the list and redraws all rows. onCreateViewHolder inflates
 * search_record_adapter_item into a Holder, and onBindViewHolder goes through bindHolder to
 * Holder.bindText, which reads records directly by position.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

public class SearchRecordAdapter extends RecyclerView.Adapter {

    private List<String> records;
    private Context context;
    private IndexedCallback<String> itemCallback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    public void setRecords(List<String> records) {
        // The list is kept as passed, not copied, so the rows show its current contents after the
        // next rebind.
        this.records = records;

        // Without this call the view would not ask for getItemCount again and would keep showing
        // the old rows.
        notifyDataSetChanged();
    }

    public SearchRecordAdapter(Context context) {

        this.context = context;
    }

    /**
     * create holder
     */
    public Holder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.search_record_adapter_item, parent, false);

        return new Holder(view);
    }

    /**
     * bind holder
     */
    public void bindHolder(Holder holder, int position) {

        holder.bindText(position);

    }

    @Override
    public int getItemCount() {
        // A null records list, the state before setRecords is first called, gives zero rows.
        return records == null ? 0 : records.size();
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_content)
        BaseTextView tv_content;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindText(final int position) {
            tv_content.setText(records.get(position));
            // The click handler reads records at the position from bind time when the tap happens,
            // so it reports whatever string is stored there at that moment.
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, taps do nothing.
                    if(itemCallback!=null)
                        itemCallback.onResult(records.get(position),position);
                }
            });
        }
    }

    public void setItemCallback(IndexedCallback<String> callback){
        this.itemCallback = callback;
    }
}
