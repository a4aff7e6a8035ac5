/*
 * Shows the user's bank cards in a pull-to-refresh list and reloads them from the server when the
 * list is pulled, when a card is made default, or when the add or edit screen returns success.
 * onCreate binds the views, builds the adapter and refresh hook in setupViews, then issues the
 * first load. Both the success and error callbacks of a load clear the adapter and dismiss the
 * refresh indicator. Row actions reported by the adapter either open AddBankCardActivity for a new
 * or existing card or call the set-default API.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.BankCardsAdapter;
import com.welrarix.heartfeel.api.BankCardListRequest;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.SetDefaultAccountApi;
import com.welrarix.heartfeel.bean.BankCard;
import com.welrarix.heartfeel.bean.BankCardEntity;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

/**
 * 银行卡列表
 */
public class BankCardsActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;
    private BankCardsAdapter adapter;
    /**
     * Request codes for the add and edit screens; onActivityResult reloads only for these two.
     */
    private final int addRequestCode = 1000;
    private final int editRequestCode = 1001;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcards);
        ButterKnife.bind(this);
        // setupViews must run before loadBankCards, because the load callbacks use adapter, which
        // setupViews creates.
        setupViews();
        loadBankCards();
    }

    private void loadBankCards() {
        new BankCardListRequest(this, new ResultCallback<BankCardEntity>() {
            @Override
            public void onSuccess(BankCardEntity result) {
                // The old list is cleared before adding, so each reload replaces the cards instead
                // of appending; a null result or a null card list leaves the list empty.
                adapter.clear();
                if (result != null && result.getCardlist() != null) {
                    adapter.addAll(result.getCardlist());
                }
                refreshView.dismissSwipeRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(BankCardsActivity.this, msg);
                // On failure the message is toasted and the list is emptied rather than left
                // stale, and the refresh indicator is dismissed here as in onSuccess.
                adapter.clear();
                refreshView.dismissSwipeRefresh();
            }
        }).getBankCard();
    }

    private void setupViews() {
        adapter = new BankCardsAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        // Paging is turned off, so the whole list comes from one request and pulling down reloads
        // it.
        refreshView.setLoadMoreAble(false);
        refreshView.setAdapter(adapter);
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                loadBankCards();
            }
        });
        adapter.setListener(new IndexedCallback<IAdapterEntity<BankCard>>() {
            @Override
            public void onResult(IAdapterEntity<BankCard> t, int action2) {
                // The row entity's own action selects the case: 3 opens an empty add screen, 1
                // makes this card the default by its id, and 2 opens the same screen with the card
                // passed under the "bankcard" extra; any other value does nothing.
                switch (t.getAction()) {
                    case 3:
                        startActivityForResult(new Intent(BankCardsActivity.this, AddBankCardActivity.class), addRequestCode);
                        break;
                    case 1:
                        SetDefaultAccountApi setDefaultAccountApi = new SetDefaultAccountApi(BankCardsActivity.this, new ResultCallback<android.support.annotation.Nullable>() {
                            @Override
                            public void onSuccess(android.support.annotation.Nullable result) {
                                // After a successful default change the list is reloaded to show
                                // it; on error only a toast is shown and the list is kept.
                                loadBankCards();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                ToastUtil.show(BankCardsActivity.this, msg);
                            }
                        });
                        setDefaultAccountApi.setDefaultAccount(t.getT().getId());
                        break;
                    case 2:
                        Intent intent = new Intent(BankCardsActivity.this, AddBankCardActivity.class);
                        intent.putExtra("bankcard", t.getT());
                        startActivityForResult(intent, editRequestCode);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add or edit screen reloads; any other result code
        // leaves the list unchanged.
        if (resultCode == RESULT_OK && (requestCode == addRequestCode || requestCode == editRequestCode)) {
            loadBankCards();
        }
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.bankCard));
    }
}
