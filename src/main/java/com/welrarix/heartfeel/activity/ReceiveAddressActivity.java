/*
 * Shows and manages the saved delivery addresses of whoever is signed in: a member, or an agent
 * when the cached member has an empty id. onCreate sets up the list, loads both cached profiles,
 * then fetches the matching address list; pull-to-refresh and a successful return from the add or
 * edit screen fetch it again. Row actions from the adapter lead to set-default, edit, or a
 * confirmed delete, and each calls the member or agent service picked by the same empty-id test.
 * Successful default changes and deletions also rewrite the cached member or agent profile in
 * preferences, so its address fields track the current default.
 */
package com.welrarix.heartfeel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.adapter.RecevieAddressAdapter;
import com.welrarix.heartfeel.api.AddressListApi;
import com.welrarix.heartfeel.api.AddressRemoveApi;
import com.welrarix.heartfeel.api.AgentAddressListApi;
import com.welrarix.heartfeel.api.AgentAddressRemoveApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.SetDefaultAddressApi;
import com.welrarix.heartfeel.api.SetMemberDefaultAddressRequest;
import com.welrarix.heartfeel.bean.Address;
import com.welrarix.heartfeel.bean.AddressEntity;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Member;
import com.welrarix.heartfeel.data.AgenStore;
import com.welrarix.heartfeel.data.MemberStore;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.List;

/**
 * 地址管理页面
 * 1.查看所有地址
 * 2.删除指定地址
 * 3.设置默认地址
 * 4.编辑地址
 */
public class ReceiveAddressActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;
    private RecevieAddressAdapter adapter;
    /**
     * Loaded once in onCreate and read on every load, delete and default change; a non-empty id
     * selects the member services, otherwise the agent ones.
     */
    private Member member;
    /**
     * Loaded together with member but used only when member's id is empty; its address fields are
     * rewritten on agent deletes and default changes.
     */
    private Agen agent;

    //编辑请求码
    private final int editRequestCode = 1000;
    //新增请求码
    private final int addRequestCode = 1001;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_address);
        // Binding must come before initViews, because initViews configures refreshView, which only
        // this bind sets.
        ButterKnife.bind(this);
        // The adapter is created here before any load starts, since the load callbacks clear and
        // fill it.
        initViews();
        member = MemberStore.loadMember(this);//会员信息
        agent = AgenStore.loadAgen(this);//经销商信息
        // The first load passes false, so the list is shown without sending any default back to
        // the server.
        if (!TextUtils.isEmpty(member.getId())) {
            loadMemberAddresses(false);
        } else {
            loadAgentAddresses(false);
        }
    }


    /**
     * 获取经销商地址
     */
    private void loadAgentAddresses(final boolean selectDefault) {
        // Fetches the agent's addresses asynchronously. On success the list replaces the adapter's
        // contents, and when selectDefault is true the first entry whose isdefault is "1" goes to
        // setDefaultAddress, which sets it again on the server and in the cached agent profile.
        // Success and failure both stop the refresh spinner.
        AgentAddressListApi api = new AgentAddressListApi(this, new ResultCallback<AddressEntity>() {
            @Override
            public void onSuccess(AddressEntity result) {
                // Clearing first makes a reload replace the rows rather than append to them.
                adapter.clear();
                final List<Address> addresses = result.getAddress_list();
                adapter.addAll(addresses);
                if (selectDefault) {
                    for (int i = 0; i < addresses.size(); i++) {
                        Address address = addresses.get(i);
                        // Only the first match is used: with isdefault values "2", "1", "1" the
                        // loop stops at index 1.
                        if ("1".equals(address.getIsdefault())) {
                            setDefaultAddress(address);
                            break;
                        }
                    }
                }
                refreshView.dismissSwipeRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(ReceiveAddressActivity.this, msg);
                // On failure the list is emptied rather than left showing old rows.
                adapter.clear();
                refreshView.dismissSwipeRefresh();
            }
        });
        api.loadAddresses();
    }


    /**
     * 获取用户地址
     */
    private void loadMemberAddresses(final boolean selectDefault) {
        // Same flow as loadAgentAddresses but through the member address service. After a return
        // from the add or edit screen, selectDefault re-applies the server's default, so the
        // cached member profile picks up any edits to that address.
        AddressListApi api = new AddressListApi(this, new ResultCallback<AddressEntity>() {
            @Override
            public void onSuccess(AddressEntity result) {
                adapter.clear();
                final List<Address> addresses = result.getAddress_list();
                adapter.addAll(addresses);
                if (selectDefault) {
                    for (int i = 0; i < addresses.size(); i++) {
                        Address address = addresses.get(i);
                        if ("1".equals(address.getIsdefault())) {
                            setDefaultAddress(address);
                            break;
                        }
                    }
                }
                refreshView.dismissSwipeRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(ReceiveAddressActivity.this, msg);
                adapter.clear();
                refreshView.dismissSwipeRefresh();
            }
        });
        api.fetchAddresses();
    }


    /**
     * 初始化界面
     */
    private void initViews() {
        adapter = new RecevieAddressAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.getRecyclerView().setHasFixedSize(true);
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);//设置下拉刷新颜色
        // Paging is off; the list is only ever refilled by a full reload.
        refreshView.setLoadMoreAble(false);
        // The adapter reports a row's action code together with its Address; codes other than 1, 2
        // and 3 fall through the switch and do nothing.
        adapter.setListener(new IndexedCallback<IAdapterEntity<Address>>() {
            @Override
            public void onResult(IAdapterEntity<Address> result, int index) {
                final Address address = result.getT();
                switch (result.getAction()) {
                    case 1://设置默认收货地址
                        setDefaultAddress(address);
                        break;
                    case 2://编辑地址
                        // The selected Address travels as the "address" extra; the edit request
                        // code makes onActivityResult reload with selectDefault true.
                        Intent intent = new Intent(ReceiveAddressActivity.this, AddOrUpdataAddressActivity.class);
                        intent.putExtra("address", address);
                        startActivityForResult(intent, editRequestCode);
                        break;
                    case 3://删除地址
                        // Deletion runs only when the warning dialog calls onBegin; onEnd does
                        // nothing.
                        new Dialog_Warning(ReceiveAddressActivity.this, new StartStopCallback() {
                            @Override
                            public void onBegin() {
                                deleteAddress(address);
                            }


                            @Override
                            public void onEnd() {

                            }
                        }).showMessage(getString(R.string.delWaring));
                        break;
                }
            }
        });
        refreshView.setAdapter(adapter);
        // member is read when the pull happens, not when this action is set; onCreate assigns it
        // right after initViews returns.
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                if (!TextUtils.isEmpty(member.getId())) {
                    loadMemberAddresses(false);
                } else {
                    loadAgentAddresses(false);
                }
            }
        });
    }


    /**
     * 删除地址
     *
     * @param address 地址信息
     */
    private void deleteAddress(final Address address) {
        // The list row is removed only after the server confirms the deletion; on error a toast
        // shows the message and the row stays.
        if (!TextUtils.isEmpty(member.getId())) {
            //会员删除地址
            AddressRemoveApi api = new AddressRemoveApi(this, new ResultCallback<Nullable>() {
                @Override
                public void onSuccess(Nullable result) {
                    // Compares the deleted id with the profile's stored default id, so
                    // address.getId() must be non-null. On a match the cached default fields are
                    // blanked and the profile is saved again as JSON under the member key, so it
                    // no longer points at a removed address.
                    if (address.getId().equals(member.getAddressid())) {
                        //这一步的目的是,如果用户正好删除的是他正在当前用的默认地址
                        member.setAddress("");
                        member.setAddressid("");
                        member.setReceivename("");
                        member.setPhone("");
                        member.setName_path("");
                        PrefsUtils.put((Context) ReceiveAddressActivity.this, "appinfos", "appinfos_memberkey", (Object) new Gson().toJson(member));
                    }
                    //刷新界面上的地址
                    adapter.remove(address);
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(ReceiveAddressActivity.this, msg);
                }
            });
            api.removeAddress(address.getId());
        } else {
            //经销商删除地址
            AgentAddressRemoveApi api1 = new AgentAddressRemoveApi(this, new ResultCallback<Nullable>() {
                @Override
                public void onSuccess(Nullable result) {
                    // Agent variant of the same check, written to the agent key; the agent keeps
                    // the name path in its reveiveaddress field, as saveAgentAddress shows, so
                    // that field is blanked too.
                    if (address.getId().equals(agent.getAddressid())) {
                        //这一步的目的是,如果用户正好删除的是他正在当前用的默认地址
                        agent.setAddress("");
                        agent.setAddressid("");
                        agent.setReceivename("");
                        agent.setReceivephone("");
                        agent.setReveiveaddress("");
                        PrefsUtils.put((Context) ReceiveAddressActivity.this, "appinfos", "appinfos_agentkey", (Object) new Gson().toJson(agent));
                    }
                    //刷新界面上的地址
                    adapter.remove(address);

                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(ReceiveAddressActivity.this, msg);
                }
            });
            api1.removeAddress(address.getId());
        }
    }


    /**
     * 设置默认地址
     */
    private void setDefaultAddress(final Address selected) {
        if (!TextUtils.isEmpty(member.getId())) {
            //如果是会员 设置会员默认地址
            SetMemberDefaultAddressRequest api = new SetMemberDefaultAddressRequest(this, new ResultCallback<Nullable>() {
                @Override
                public void onSuccess(Nullable result) {
                    // The local list changes only after the server accepts the new default. The
                    // row whose id matches gets "1" and is copied into the cached profile; every
                    // other row gets "2". With rows a(1), b(2), c(2) and b selected, they become
                    // a(2), b(1), c(2) before the list redraws.
                    final List<Address> addresses = adapter.getDataList();
                    // A null data list skips both the flag update and the profile save.
                    if (addresses != null) {
                        for (int i = 0; i < addresses.size(); i++) {
                            Address address = addresses.get(i);
                            if (address.getId().equals(selected.getId())) {
                                address.setIsdefault("1");
                                saveMemberAddress(address, member);
                            } else {
                                address.setIsdefault("2");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(ReceiveAddressActivity.this, msg);
                }
            });
            api.setDefault(selected.getId());
        } else {
            //否则就是经销商设置经销商默认地址
            SetDefaultAddressApi api1 = new SetDefaultAddressApi(this, new ResultCallback<Nullable>() {
                @Override
                public void onSuccess(Nullable result) {
                    final List<Address> addresses = adapter.getDataList();
                    if (addresses != null) {
                        for (int i = 0; i < addresses.size(); i++) {
                            Address address = addresses.get(i);
                            if (address.getId().equals(selected.getId())) {
                                address.setIsdefault("1");
                                // Agent branch: the same marking, but the matching row is saved
                                // into the agent profile.
                                saveAgentAddress(address);
                            } else {
                                address.setIsdefault("2");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(ReceiveAddressActivity.this, msg);
                }
            });
            api1.setDefaultAddress(selected.getId());

        }
    }


    /**
     * 把选中的默认地址保存到会员信息里
     *
     * @param address 选中的地址
     */
    private void saveMemberAddress(Address address, Member thisMember) {
        // Copies the address fields into the given member and stores the whole profile as JSON
        // under appinfos_memberkey in the appinfos preferences, the same entry the delete path
        // blanks.
        thisMember.setAddress(address.getAddress());
        thisMember.setAddressid(address.getId());
        thisMember.setReceivename(address.getName());
        thisMember.setPhone(address.getPhone());
        thisMember.setName_path(address.getName_path());
        PrefsUtils.put((Context) this, "appinfos", "appinfos_memberkey", (Object) new Gson().toJson(thisMember));
    }


    /**
     * 把选中的默认地址保存到经销商信息里
     *
     * @param address 选中的地址
     */
    private void saveAgentAddress(Address address) {
        // Same as saveMemberAddress but for the agent field, under appinfos_agentkey; the phone
        // goes into receivephone and the name path into reveiveaddress.
        agent.setAddress(address.getAddress());
        agent.setAddressid(address.getId());
        agent.setReceivename(address.getName());
        agent.setReceivephone(address.getPhone());
        agent.setReveiveaddress(address.getName_path());
        PrefsUtils.put((Context) this, "appinfos", "appinfos_agentkey", (Object) new Gson().toJson(agent));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result triggers a reload; a cancelled add or edit leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both request codes are final fields with constant initializers, which makes them
                // compile-time constants that can serve as case labels; an add and an edit are
                // handled the same way.
                case editRequestCode:
                case addRequestCode:
                    // The spinner is shown by hand because no pull started this load; the load
                    // callbacks dismiss it.
                    refreshView.showSwipeRefresh();
                    if (!TextUtils.isEmpty(member.getId())) {
                        // Passing true makes the reload send the server's default address again,
                        // refreshing the cached profile in case the edited address was the
                        // default.
                        loadMemberAddresses(true);
                    } else {
                        loadAgentAddresses(true);
                    }
                    break;
            }
        }
    }


    @OnClick({R.id.addAddress, R.id.iv_nav_back})
    public void onViewClicked(View view) {
        // Reached from both the back icon and the add button. The add screen opens with no
        // "address" extra, and addRequestCode leads to a reload when it returns OK.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.addAddress:
                startActivityForResult(new Intent(this, AddOrUpdataAddressActivity.class), addRequestCode);
                break;
        }
    }

    @Override
    public void initTitle() {
        // Depends on ivNavBack and tvNavTitle, so it works only once the views are bound.
        ivNavBack.setVisibility(View.VISIBLE);//是否显示返回键
        tvNavTitle.setText(getString(R.string.managerAddress));//设置标题内容
    }
}
