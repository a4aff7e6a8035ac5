/*
 * Shows a paged, pull-to-refresh list of rebates for one status tab, and lets the user transfer a
 * single rebate or, after a filtered search, every rebate the search matched. onCreateView binds
 * the views, wires the tabs and the list, then loads page 0; refresh, load-more, tab switches,
 * queries and transfers all end in loadData. loadData reads the shared state (pageIndex,
 * searching, searchInAgent and the filter views) to choose a plain or a search request. Only the
 * newest request's callback may change the list. onQuery must pass its checks before the total is
 * shown and lastEntity exists, and transferAll depends on lastEntity.
 */
package com.welrarix.heartfeel.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.TimePickerView;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.AgentVerifyAllApi;
import com.welrarix.heartfeel.api.AgentVerifyBrokerageApi;
import com.welrarix.heartfeel.api.RebateListRequest;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.ProgressCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.Myout_RebateAdapter;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Rebate;
import com.welrarix.heartfeel.bean.RebatesEntity;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Rebate_MyOutFragment extends BaseFragment implements ProgressCallback {

    /**
     * Zero-based page sent with each request. Page 0 replaces the list and a higher page appends
     * to it. Refresh, tab switch, query and single transfer set it back to 0.
     */
    private int pageIndex = 0;
    /**
     * Incremented by every loadData. Each callback keeps its own copy and does nothing unless it
     * still matches, so a slow page-0 reply for the old tab cannot overwrite the list after a tab
     * switch.
     */
    private int requestSeq;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;
    private Myout_RebateAdapter adapter;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.rbtn_all)
    RadioButton rbtnAll;
    @Bind(R.id.rbtn_noTrans)
    RadioButton rbtnNoTrans;
    @Bind(R.id.rbtn_finished)
    RadioButton rbtnFinished;
    @Bind(R.id.et_outAgent)
    BaseEditText etOutAgent;
    @Bind(R.id.et_inAgent)
    BaseEditText etInAgent;
    private TimePickerView startPicker;
    private TimePickerView endPicker;

    /**
     * Mirrors the selected tab. It starts at rbtn_all so the first load asks for query type 0.
     */
    private int checkedId = R.id.rbtn_all;

    @Bind(R.id.tv_chooseStart)
    BaseTextView tvChooseStart;
    @Bind(R.id.tv_chooseEnd)
    BaseTextView tvChooseEnd;
    @Bind(R.id.tv_total)
    BaseTextView tvTotal;
    @Bind(R.id.tv_trans)
    BaseTextView tvTrans;
    @Bind(R.id.layout_bottom)
    LinearLayout layout_bottom;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_rebate_myout, container, false);
        ButterKnife.bind(this, view);
        // The tabs and the list are set up before loadData because its callbacks use adapter and
        // refreshView.
        setupRadioGroup();
        setupList();
        loadData();
        return view;
    }

    @SuppressLint("DefaultLocale")
    private void setupList() {
        refreshView.setLayoutManager(new LinearLayoutManager(context));
        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        adapter = new Myout_RebateAdapter(context);
        refreshView.getRecyclerView().setItemAnimator(null);
        refreshView.setAdapter(adapter);
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                // Pull-to-refresh leaves search mode and clears every filter, so a refresh always
                // reloads the unfiltered list of the current tab.
                resetFilters();
                pageIndex = 0;
                loadData();
            }
        });

        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                // The page advances before the request, and onError for a later page stops further
                // paging.
                pageIndex += 1;
                loadData();
            }
        });

        adapter.setListener(new IndexedCallback<IAdapterEntity<Rebate>>() {
            @Override
            public void onResult(final IAdapterEntity<Rebate> item, int position) {
                // Only action 1 is handled; any other action from the adapter is ignored.
                switch (item.getAction()) {
                    // transfer a single rebate
                    case 1:
                        // The transfer runs from the dialog callback's onBegin; onEnd does
                        // nothing.
                        Dialog_Warning dialog_warning = new Dialog_Warning(context, new StartStopCallback() {
                            @Override
                            public void onBegin() {
                                transferRebate(item.getT());
                            }

                            @Override
                            public void onEnd() {
                            }
                        });
                        dialog_warning.showMessage(String.format(getString(R.string.waring), getString(R.string.transAmount)));
                        break;
                }
            }
        });
    }

    private void transferRebate(Rebate rebate) {
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        AgentVerifyBrokerageApi api = new AgentVerifyBrokerageApi(((BaseActivity) context), new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                ToastUtil.show(context, getString(R.string.transSuccess));
                // The searching flag is left as it is, so during a search this reload repeats the
                // filtered query and refreshes the total. An error only shows a toast and leaves
                // the list unchanged.
                pageIndex = 0;
                loadData();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.show(context, errorMsg);
            }
        });
        api.verifyBrokerage(rebate.getId());
    }

    /**
     * Switched on only by onQuery once its checks pass, and off only by resetFilters. While it is
     * true, loadData sends the filter fields, shows the total and keeps lastEntity for the bulk
     * transfer.
     */
    private boolean searching;

    /** The in-agent that onQuery validated, used for search pages and the bulk transfer. */
    private String searchInAgent;

    private void loadData() {
        final int seq = ++requestSeq;
        RebateListRequest request = new RebateListRequest(((BaseActivity) context), new ResultCallback<RebatesEntity>() {
            @Override
            public void onSuccess(RebatesEntity entity) {
                // A reply to any request other than the latest is dropped.
                if (seq != requestSeq) return;
                List<Rebate> skck = entity.getSkck();
                // On page 0 the list is cleared even when the reply is empty, and the swipe
                // spinner is stopped.
                if (pageIndex == 0) {
                    adapter.clear();
                    if (skck != null && skck.size() > 0) {
                        adapter.addAll(skck);
                        refreshView.getRecyclerView().scrollToPosition(0);
                    }
                    refreshView.dismissSwipeRefresh();
                } else {
                    if (skck != null && skck.size() > 0)
                        adapter.addAll(skck);
                }

                // fewer items than a full page: nothing more to load
                if (skck == null || skck.size() < 20) {
                    refreshView.showNoMore();
                }

                if (searching) {
                    String total = entity.getTotal();
                    tvTotal.setText(total);
                    // The transfer button is only enabled here, when the total parses above zero;
                    // it is disabled only in resetFilters.
                    if (AppUtils.toDouble(total) > 0) {
                        tvTrans.setBackgroundColor(ContextCompat.getColor(context, R.color.toolbarColor));
                        tvTrans.setClickable(true);
                        tvTrans.setEnabled(true);
                    }
                    // Replaced by every search reply, page 0 or later, so transferAll uses the id
                    // list of whichever search reply arrived last.
                    lastEntity = entity;
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (seq != requestSeq) return;
                ToastUtil.show(context, errorMsg);
                // A failed page 0 empties the list. A failed later page stops paging, and
                // pageIndex stays advanced.
                if (pageIndex == 0) {
                    adapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else {
                    refreshView.showNoMore();
                }
            }
        });

        // Dates get day bounds: "2017-03-05" is sent as "2017-03-05 00:00:00" for the start and
        // "2017-03-05 23:59:59" for the end, so the whole end day is included. An empty date is
        // sent empty.
        if (searching) {
            String start = tvChooseStart.getText().toString();
            if (!TextUtils.isEmpty(start)) {
                start += " 00:00:00";
            }

            String end = tvChooseEnd.getText().toString();
            if (!TextUtils.isEmpty(end)) {
                end += " 23:59:59";
            }
            String outAgent = etOutAgent.getText().toString();
            // The out-agent is read live from its box. The in-agent is the value onQuery
            // validated, so later edits to that box do not change paging until the next query.
            String inAgent = searchInAgent;
            request.searchRebates(1, getQueryType(), pageIndex, start, end, outAgent, inAgent);
        } else {
            request.getRebates(1, getQueryType(), pageIndex);
        }
    }

    private void setupRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-selecting the current button does nothing, and tapping too fast restores the
                // previous button. A real switch leaves search mode, clears the filters and reloads
                // from page 0.
                if (Rebate_MyOutFragment.this.checkedId != checkedId && AppUtils.isFastClick()) {
                    // check() fires this listener again with the old id, which equals the stored
                    // checkedId, so neither branch runs a second time.
                    group.check(Rebate_MyOutFragment.this.checkedId);
                } else if (Rebate_MyOutFragment.this.checkedId != checkedId) {
                    Rebate_MyOutFragment.this.checkedId = checkedId;
                    pageIndex = 0;
                    resetFilters();
                    loadData();
                }
            }
        });
    }

    @OnClick({R.id.tv_chooseStart, R.id.tv_chooseEnd, R.id.tv_trans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chooseStart:
                // The soft keyboard is hidden first so it does not cover the picker.
                if (AppUtils.isKeyboardShown(tvTotal.getRootView())) {
                    AppUtils.hideSoftInput(context);
                }
                // The picker is rebuilt on every tap so that its allowed range follows the other
                // date's current text.
                initStartPicker();
                startPicker.show(tvChooseStart);
                break;
            case R.id.tv_chooseEnd:
                if (AppUtils.isKeyboardShown(tvTotal.getRootView())) {
                    AppUtils.hideSoftInput(context);
                }
                initEndPicker();
                endPicker.show(tvChooseEnd);
                break;
            case R.id.tv_trans:
                // This is reachable only while tvTrans is enabled, which loadData does during a
                // search with a total above zero.
                Dialog_Warning dialog = new Dialog_Warning(context, new StartStopCallback() {
                    @Override
                    public void onBegin() {
                        transferAll();
                    }

                    @Override
                    public void onEnd() {
                    }
                });
                dialog.showMessage(String.format(getString(R.string.waring), getString(R.string.transAmount)));
                break;
        }
    }

    private RebatesEntity lastEntity;

    private void transferAll() {
        AgentVerifyAllApi api = new AgentVerifyAllApi(((BaseActivity) context), new ResultCallback<android.support.annotation.Nullable>() {
            @Override
            public void onSuccess(android.support.annotation.Nullable result) {
                ToastUtil.show(context, getString(R.string.transSuccess));
                // After a bulk transfer the search runs again with the current field values. If a
                // field has been cleared since, onQuery only shows a toast.
                onQuery();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.show(context, errorMsg);
            }
        });
        // The ids come from lastEntity, which is set only by a search reply, and the recipient is
        // the in-agent saved by onQuery.
        api.verifyAllAgents(searchInAgent, lastEntity.getIdlist());
    }

    @Override
    public void onQuery() {
        // The checks run in the order start date, end date, in-agent; the first empty one shows a
        // toast and stops. The out-agent is optional.
        if (TextUtils.isEmpty(tvChooseStart.getText().toString())) {
            ToastUtil.show(context, getString(R.string.chooseStartTime));
        } else if (TextUtils.isEmpty(tvChooseEnd.getText().toString())) {
            ToastUtil.show(context, getString(R.string.chosseEndTime));
        } else if (TextUtils.isEmpty(etInAgent.getText().toString())) {
            ToastUtil.show(context, getString(R.string.hintInAgent));
        } else {
            searching = true;
            searchInAgent = etInAgent.getText().toString();
            // The total shows 0 until the search reply replaces it.
            tvTotal.setText("0");
            pageIndex = 0;
            loadData();
            Logger.d("query");
        }
    }

    @Override
    public void onProgress(int visibility) {
        // The visibility value passed in goes to the bottom bar unchanged.
        layout_bottom.setVisibility(visibility);
    }

    private void initStartPicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar.getInstance keeps the current time of day; only the date is set. The lower
        // bound is 1 January 2017, and the upper bound is the chosen end date, or now if none is
        // chosen.
        startDate.set(2017, 0, 1);
        String endTime = tvChooseEnd.getText().toString();
        Calendar endDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(endTime)) {
            String[] split = endTime.split("-");
            // The text is split on "-" into year, month and day, and the month is made zero-based:
            // "2017-03-05" becomes 2017, 2, 5, which is March 5.
            endDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        }
        startPicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(AppUtils.formatTime(date.getTime(), 5));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(-12303292)
                .setContentSize(20)
                .setSubmitColor(ContextCompat.getColor(context, R.color.toolbarColor))
                .setCancelColor(ContextCompat.getColor(context, R.color.gray))
                .setRangDate(startDate, endDate)
                .setDecorView(((ViewGroup) tvChooseEnd.getRootView()))
                .build();
    }

    private void initEndPicker() {
        Calendar startDate = Calendar.getInstance();
        String startTime = tvChooseStart.getText().toString();
        Calendar endDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(startTime)) {
            String[] split = startTime.split("-");
            // The end picker's range runs from the chosen start date, or 1 January 2017 if none is
            // chosen, up to now.
            startDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        } else {
            startDate.set(2017, 0, 1);
        }
        endPicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(AppUtils.formatTime(date.getTime(), 5));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(-12303292)
                .setSubmitColor(ContextCompat.getColor(context, R.color.toolbarColor))
                .setCancelColor(ContextCompat.getColor(context, R.color.gray))
                .setContentSize(20)
                .setRangDate(startDate, endDate)
                .setDecorView(((ViewGroup) tvChooseStart.getRootView()))
                .build();
    }

    // 0 = all, 1 = not transferred, 2 = finished
    private int getQueryType() {
        // An id that matches no case leaves type at 0.
        int type = 0;
        switch (checkedId) {
            case R.id.rbtn_all:
                type = 0;
                break;
            case R.id.rbtn_noTrans:
                type = 1;
                break;
            case R.id.rbtn_finished:
                type = 2;
                break;
        }
        return type;
    }

    private void resetFilters() {
        // Clears the date, agent and total fields, greys out and disables the transfer button, and
        // leaves search mode. It does not reset pageIndex or reload, so callers do both.
        tvChooseStart.setText("");
        tvChooseEnd.setText("");
        etOutAgent.setText("");
        etInAgent.setText("");
        tvTotal.setText("0");
        tvTrans.setBackgroundColor(ContextCompat.getColor(context, R.color.lightToolbarColor));
        tvTrans.setClickable(false);
        tvTrans.setEnabled(false);
        searching = false;
    }
}
