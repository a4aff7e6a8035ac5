/*
 * Shows a list of Member rows inflated from myrecomend_adapter_item. The inner Holder fills each
 * row with the member's account, summed amount and creation time. Rows have no click handling, so
 * the adapter keeps no listener.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Member;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class MyRecomendAdapter extends BaseRecyclerAdapter<Member> {

    private Context context;

    public MyRecomendAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<Member> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myrecomend_adapter_item, parent, false);
        return new Holder(view);
    }

    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_phone)
        BaseTextView tvPhone;
        @Bind(R.id.tv_amount)
        BaseTextView tvAmount;
        @Bind(R.id.tv_lastTime)
        BaseTextView tvLastTime;

        @Override
        public void bindData(Object o) {
            // Any item that is not a Member fails this cast with a ClassCastException.
            bindMember((Member) o);
        }

        public Holder(View itemView) {
            super(itemView);
            // Fills the three @Bind fields through the matching ViewBinder, so bindMember works
            // only after this call.
            ButterKnife.bind(this, itemView);
        }

        public void bindMember(Member member) {
            // Each value is set exactly as the getter returns it, with no formatting or unit
            // added.
            tvPhone.setText(member.getAccount());
            tvAmount.setText(member.getSumall());
            tvLastTime.setText(member.getCreatetime());
        }


    }

}
