/*
 * Lists receiving addresses with name, phone, full address and a checkbox marking the default
 * address. A tap on the default checkbox or its label, the edit view or the delete view becomes an
 * IAdapterEntity holding the row's Address and an action code. That entity goes, with the row
 * position, to the listener registered by setListener. The checkbox's shown state is reset from
 * isdefault only when the row is bound again.
 */
package com.welrarix.heartfeel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.Address;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseRecyclerAdapter;
import com.welrarix.heartfeel.view.refrushRecyclerView.BaseViewHolder;

public class RecevieAddressAdapter extends BaseRecyclerAdapter<Address> {
    private Context context;
    /**
     * Null until setListener is called; while it is null, all four taps are ignored.
     */
    private IndexedCallback<IAdapterEntity<Address>> listener;

    @Override
    public BaseViewHolder<Address> onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recevie_address_adapter_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    public RecevieAddressAdapter(Context context) {
        super(context);
        this.context = context;
    }

    class Holder extends BaseViewHolder {
        @Bind(R.id.tv_recevieName)
        BaseTextView tvRecevieName;
        @Bind(R.id.tv_receviePhone)
        BaseTextView tvReceviePhone;
        @Bind(R.id.tv_recevieAddress)
        BaseTextView tvRecevieAddress;
        @Bind(R.id.cb_setToNormal)
        CheckBox cbSetToNormal;
        /**
         * The Address last bound to this holder, read in onViewClicked; it is replaced on each
         * bind as holders are reused.
         */
        private Address address;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(Object data) {
            bind((Address) data);
        }

        public void bind(Address address) {
            this.address = address;
            tvRecevieName.setText(address.getName());
            tvReceviePhone.setText(address.getPhone());
            tvRecevieAddress.setText(address.getFullAddress());
            // Only the exact string "1" counts as default, and null, "0" or any other value
            // unchecks. Setting the state in both branches clears a check left over from a
            // recycled row.
            if ("1".equals(address.getIsdefault())) {
                cbSetToNormal.setChecked(true);
            } else {
                cbSetToNormal.setChecked(false);
            }
        }

        /**
         * Action codes sent: 1 for the checkbox or tv_setToNormal, 2 for tv_editAddress, 3 for
         * tv_delAddress, with a fresh entity built on each tap. A tap on the checkbox toggles it
         * before this runs, so the shown state can differ from isdefault until the row is rebound.
         */
        @OnClick({R.id.cb_setToNormal, R.id.tv_setToNormal, R.id.tv_editAddress, R.id.tv_delAddress})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.cb_setToNormal:
                case R.id.tv_setToNormal:
                    if (listener != null) {
                        IAdapterEntity<Address> entity = new IAdapterEntity<>();
                        entity.setT(address);
                        entity.setAction(1);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;
                case R.id.tv_editAddress:
                    if (listener != null) {
                        IAdapterEntity<Address> entity = new IAdapterEntity<>();
                        entity.setT(address);
                        entity.setAction(2);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;
                case R.id.tv_delAddress:
                    if (listener != null) {
                        IAdapterEntity<Address> entity = new IAdapterEntity<>();
                        entity.setT(address);
                        entity.setAction(3);
                        listener.onResult(entity, getItemPosition());
                    }
                    break;
            }
        }
    }

    public void setListener(IndexedCallback<IAdapterEntity<Address>> listener) {
        this.listener = listener;
    }
}
