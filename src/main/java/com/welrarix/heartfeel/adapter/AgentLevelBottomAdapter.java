/*
 * Offers six fixed agent-level labels as a selectable bottom list. The constructor fills items
 * from levelName(0) to levelName(5). onCreateViewHolder inflates register_bottom_item for each
 * row, and onBindViewHolder sets each label and a click handler. The handler reports the label and
 * position to the inherited listener, then dismisses the inherited dialog.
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
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.ArrayList;
import java.util.List;

public class AgentLevelBottomAdapter extends BaseBottomAdapter {
    /**
     * Filled once in the constructor and never changed afterward, so getItemCount always returns
     * 6.
     */
    private List<String> items = new ArrayList<>();
    private LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AgentLevelBottomAdapter(Context context) {
        // Indices 0 to 5 match exactly the cases in levelName, so no empty label is added.
        for (int i = 0; i < 6; i++) {
            String agentlevel = levelName(i);
            items.add(agentlevel);
        }
        inflater = LayoutInflater.from(context);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.register_bottom_item, parent, false);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item)
        BaseTextView tv_item;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final String text) {
            tv_item.setText(text);
            // A new click listener is made on each bind and captures the current text, so a
            // recycled row reports its new label. When listener is null, a click does nothing and
            // does not dismiss the dialog either.
            tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition gives the row's position at click time, which can
                        // differ from the position at bind time.
                        listener.onResult(text, getAdapterPosition());
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Maps 0 to 一级代理 and so on up to 5, which gives 六级代理; any other index returns an empty string.
     */
    private String levelName(int index) {
        String agentlevel = "";
        switch (index) {
            case 0:
                agentlevel = "一级代理";
                break;
            case 1:
                agentlevel = "二级代理";
                break;
            case 2:
                agentlevel = "三级代理";
                break;
            case 3:
                agentlevel = "四级代理";
                break;
            case 4:
                agentlevel = "五级代理";
                break;
            case 5:
                agentlevel = "六级代理";
                break;
        }
        return agentlevel;
    }
}
