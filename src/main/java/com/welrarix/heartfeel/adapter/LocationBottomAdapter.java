/*
 * Lists saved addresses in a bottom picker, one row per Address showing a contact line and the
 * full address. Tapping a row sends that Address and its position to the listener inherited from
 * BaseBottomAdapter and dismisses the inherited dialog. The inflater is built once in the
 * constructor and reused for every row.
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
import com.welrarix.heartfeel.bean.Address;
import com.welrarix.heartfeel.view.BaseTextView;

import java.util.List;

public class LocationBottomAdapter extends BaseBottomAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Address> addresses;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.location_bottom_item, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // Rows read the constructor's list directly, so position must stay below getItemCount.
        Address address = addresses.get(position);
        h.bindAddress(address, position);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item)
        BaseTextView tvItem;
        @Bind(R.id.tv_itemName)
        BaseTextView tv_itemName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindAddress(final Address address, final int position) {
            // The contact line is the name and phone joined by a space; the second line joins
            // name_path and address with a slash, giving A/B for path A and address B.
            tv_itemName.setText(address.getName() + " " + address.getPhone());
            tvItem.setText(address.getName_path() + "/" + address.getAddress());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If no listener is set, the tap is ignored and the dialog stays open.
                    if(listener != null){
                        listener.onResult(address,position);
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    public LocationBottomAdapter(Context context, List<Address> addresses) {
        this.addresses = addresses;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return addresses == null ? 0 : addresses.size();
    }
}
