/*
 * Lists money-change records, one row per Record. onCreateHolder inflates a row, and bindData
 * hands the record to bindRecord, which fills in the info text, signed amount, time and source
 * name. Both the sign and the colour of the amount depend only on the record's type string.
 */
package com.welrarix.heartfeel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Record;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

/**
 * Description:资金变动记录 适配器
 */

public class MoneyRecordAdapter extends BaseRecyclerAdapter<Record> {

    /**
     * Used both to inflate rows and to resolve the two amount colours in bindRecord.
     */
    private Context context;
    public MoneyRecordAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder<Record> onCreateHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.money_record_adapter_item,parent,false);
        Holder holder=new Holder(view);
        return holder;
    }

    class Holder extends BaseViewHolder<Record> {
        @Bind(R.id.tv_info)
        BaseTextView tv_info;
        @Bind(R.id.tv_total)
        BaseTextView tv_total;
        @Bind(R.id.tv_time)
        BaseTextView tv_time;
        @Bind(R.id.tv_source)
        BaseTextView tv_source;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void bindData(Record item) {
            bindRecord(item);
        }

        @SuppressLint("SetTextI18n")
        public void bindRecord(Record item) {
            tv_info.setText(item.getInfo());
            // Only the exact string "1" counts as an increase, and any other type, including null,
            // is shown as a decrease. For example, with a change amount of 50, type "1" shows
            // "+50" in toolbarColor and type "2" shows "-50" in grassColor.
            if("1".equals(item.getType())){
                tv_total.setText("+"+item.getChangemoney());
                // The colour is set in both branches because rows are reused. If one branch
                // skipped it, a reused row would keep the previous record's colour.
                tv_total.setTextColor(ContextCompat.getColor(context, R.color.toolbarColor));
            }
            else{
                tv_total.setText("-"+item.getChangemoney());
                tv_total.setTextColor(ContextCompat.getColor(context,R.color.grassColor));
            }
            tv_time.setText(item.getCreatetime());
            tv_source.setText(item.getStname());


        }
    }
}
