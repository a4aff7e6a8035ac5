/*
 * Shows a paged, pull-to-refresh list of rebate records under four status tabs, with an optional
 * filtered query by date range, agent and amount that also shows a total and enables a bulk
 * confirm. Every list load goes through requestData, which reads the shared pageIndex, checkedId
 * and queried state to choose between getRebates and searchRebates. Its callback fills the adapter
 * and, for filtered queries, stores the response and amount that confirmAmount later sends. Tab
 * changes and pull-to-refresh clear the filters and restart at page 0, while load-more advances
 * pageIndex. The date pickers are rebuilt on each click, so each one's range is bounded by the
 * other field's current date.
 */
package com.welrarix.heartfeel.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.welrarix.heartfeel.api.AmountConfirmRequest;
import com.welrarix.heartfeel.api.RebateConfirmRequest;
import com.welrarix.heartfeel.api.RebateListRequest;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.adapter.MyIn_RebateAdapter;
import com.welrarix.heartfeel.bean.IAdapterEntity;
import com.welrarix.heartfeel.bean.Rebate;
import com.welrarix.heartfeel.bean.RebatesEntity;
import com.welrarix.heartfeel.listener.IndexedCallback;
import com.welrarix.heartfeel.listener.ProgressCallback;
import com.welrarix.heartfeel.listener.StartStopCallback;
import com.welrarix.heartfeel.view.BaseEditText;
import com.welrarix.heartfeel.view.BaseTextView;
import com.welrarix.heartfeel.view.dialog.Dialog_Warning;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshAction;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the list state that all the callbacks share: page, tab, filter flag, last filtered result
 * and request sequence.
 */
public class Rebate_MyInFragment extends BaseFragment implements ProgressCallback{
    @Bind(R.id.rbtn_all)
    RadioButton rbtnAll;
    @Bind(R.id.rbtn_noTrans)
    RadioButton rbtnNoTrans;
    @Bind(R.id.rbtn_finished)
    RadioButton rbtnFinished;
    @Bind(R.id.rbtn_done)
    RadioButton rbtnDone;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.tv_chooseStart)
    BaseTextView tvChooseStart;
    @Bind(R.id.tv_chooseEnd)
    BaseTextView tvChooseEnd;
    @Bind(R.id.et_outAgent)
    BaseEditText etOutAgent;
    @Bind(R.id.et_outAmountAgent)
    BaseEditText etOutAmountAgent;
    @Bind(R.id.refreshView)
    RefreshRecyclerView refreshView;
    @Bind(R.id.tv_total)
    BaseTextView tvTotal;
    @Bind(R.id.tv_ok)
    BaseTextView tvOk;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Rebuilt on every click by initStartPicker and initEndPicker, so these hold only the latest
     * instance.
     */
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    private MyIn_RebateAdapter adapter;
    /**
     * Zero-based page sent with each list request. Page 0 replaces the list, and higher pages
     * append to it.
     */
    private int pageIndex = 0;
    /**
     * Tab id now selected. getRebateType maps it to the request type, and the change listener
     * compares against it to ignore repeats.
     */
    private int checkedId = R.id.rbtn_all;
    /**
     * Set by onQuery once validation passes. It switches requestData to searchRebates and lets
     * responses update the total and confirm button. resetFilters sets it back to false.
     */
    private boolean queried;
    /**
     * Latest successful filtered response. confirmAmount sends its id list.
     */
    private RebatesEntity lastResult;
    private String lastAmount;
    /**
     * Incremented only when a page-0 request starts. Responses compare against it so that a stale
     * first-page result is discarded.
     */
    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_rebate_myin, container, false);
        // Views must be bound before initRadioGroup and initList use them. initList must create
        // the adapter before requestData, because the response callback writes into it.
        ButterKnife.bind(this, inflate);
        initRadioGroup();
        initList();
        requestData();
        return inflate;
    }

    private void requestData() {
        // Example: requestSeq is 3 and the user switches tabs, so this call takes seq 4. If the
        // earlier page-0 response with seq 3 arrives afterwards, 3 != 4 and it is ignored.
        // Load-more calls reuse the current value, so their pages belong to the same first-page
        // request.
        final int seq = pageIndex == 0 ? ++requestSeq : requestSeq;
        // The amount is captured now, not when the response arrives, so lastAmount matches the
        // amount that produced lastResult even if the field is edited meanwhile.
        final String queryAmount = etOutAmountAgent.getText().toString();
        RebateListRequest req = new RebateListRequest((BaseActivity) context, new ResultCallback<RebatesEntity>() {
            @Override
            public void onSuccess(RebatesEntity entity) {
                if (seq != requestSeq) return;
                List<Rebate> skck = entity.getSkck();

                // The first page replaces the list and scrolls to the top, and later pages append.
                if (pageIndex == 0) {
                    adapter.clear();
                    if (skck != null && skck.size() > 0) {
                        adapter.addAll(skck);
                        refreshView.getRecyclerView().scrollToPosition(0);
                    }

                    refreshView.dismissSwipeRefresh();

                } else {
                    if (skck != null && skck.size() > 0) adapter.addAll(skck);
                }

                // A page holds up to 20 rows. A page of 12 rows, or a null list, shows the no-more
                // footer to mark the end of the list.
                if (skck == null || skck.size() < 20) {
                    refreshView.showNoMore();
                }

                // The button is only enabled here, when the total parses above 0, and is
                // disabled otherwise.
                if (queried) {
                    String total = entity.getTotal();
                    tvTotal.setText(total);
                    if (AppUtils.toDouble(total) > 0) {
                        tvOk.setBackgroundColor(ContextCompat.getColor(context, R.color.toolbarColor));
                        tvOk.setClickable(true);
                        tvOk.setEnabled(true);
                    } else {
                        tvOk.setBackgroundColor(ContextCompat.getColor(context, R.color.lightToolbarColor));
                        tvOk.setClickable(false);
                        tvOk.setEnabled(false);
                    }

                    // Stored only for filtered queries. They are set in the same pass that can
                    // enable tvOk, so whenever this branch enables the button, confirmAmount has
                    // values to send.
                    lastResult = entity;
                    lastAmount = queryAmount;
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(context, msg);
                // A first-page failure empties the list and stops the refresh spinner. A
                // later-page failure only shows the no-more footer.
                if (pageIndex == 0) {
                    adapter.clear();
                    refreshView.dismissSwipeRefresh();
                } else
                    refreshView.showNoMore();
            }
        });

        // Times are added so the range covers whole days. For example, start '2018-06-01' becomes
        // '2018-06-01 00:00:00' and end '2018-06-30' becomes '2018-06-30 23:59:59'. The agent
        // field may be empty, because onQuery does not require it.
        if (queried) {
            String time1 = tvChooseStart.getText().toString();
            if (!TextUtils.isEmpty(time1)) {
                time1 += " 00:00:00";
            }
            String time2 = tvChooseEnd.getText().toString();
            if (!TextUtils.isEmpty(time2)) {
                time2 += " 23:59:59";
            }

            String user = etOutAgent.getText().toString();
            String amount = etOutAmountAgent.getText().toString();
            req.searchRebates(2, getRebateType(), pageIndex, time1, time2, user, amount);
        } else {
            // Unfiltered list for the current tab and page.
            req.getRebates(2, getRebateType(), pageIndex);
        }
    }

    @SuppressLint("DefaultLocale")
    private void initList() {
        refreshView.setLayoutManager(new LinearLayoutManager(context));

        refreshView.setSwipeRefreshColorsFromRes(R.color.toolbarColor);
        adapter = new MyIn_RebateAdapter(context);
        refreshView.getRecyclerView().setItemAnimator(null);
        refreshView.setAdapter(adapter);
        refreshView.setRefreshAction(new RefreshAction() {
            @Override
            public void onAction() {
                // Pull-to-refresh drops any filter, so it returns to the unfiltered first page of
                // the current tab.
                resetFilters();
                pageIndex = 0;
                requestData();
            }
        });
        refreshView.setLoadMoreAction(new RefreshAction() {
            @Override
            public void onAction() {
                // Load-more keeps the filters and the current sequence and asks for the next page.
                pageIndex++;
                requestData();
            }
        });

        adapter.setActionListener(new IndexedCallback<IAdapterEntity<Rebate>>() {
            @Override
            public void onResult(final IAdapterEntity<Rebate> s, int index) {
                // Only action 1 is handled. The row's Rebate is sent only from the dialog's
                // onBegin callback, and onEnd does nothing.
                switch (s.getAction()) {
                    case 1://确认
                        Logger.d("------------------确认");
                        new Dialog_Warning(context, new StartStopCallback() {

                            @Override
                            public void onBegin() {
                                confirmRebate(s.getT());
                            }

                            @Override
                            public void onEnd() {

                            }
                        }).showMessage(String.format(getString(R.string.waring), getString(R.string.done)));
                        break;
                }
            }
        });

    }

    private void confirmRebate(Rebate s) {
        new RebateConfirmRequest(((BaseActivity) context), new ResultCallback<Nullable>() {
            @Override
            public void onSuccess(Nullable entity) {
                ToastUtil.show(context, getString(R.string.confirmSuccess));
                // After a confirm succeeds, the list reloads from page 0 with the same tab and
                // filter state.
                pageIndex = 0;
                requestData();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(context, msg);
            }
        }).verifyBrokerage(s.getId());
    }


    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                // Re-selecting the same tab does nothing. On a fast click the previous tab is
                // checked again, so that change sends no request.
                if (Rebate_MyInFragment.this.checkedId == checkedId) return;
                if (AppUtils.isFastClick()) {
                    group.check(Rebate_MyInFragment.this.checkedId);
                    return;
                }

                // Stored before requestData, which reads it through getRebateType.
                Rebate_MyInFragment.this.checkedId = checkedId;
                pageIndex = 0;
                resetFilters();
                requestData();

            }
        });
    }


    @Override
    public void onQuery() {
        // Start date, end date and amount are required and are checked in that order. The first
        // one missing shows its hint and stops the query. The agent field is optional.
        if (TextUtils.isEmpty(tvChooseStart.getText().toString())) {
            ToastUtil.show(context, getString(R.string.chooseStartTime));
            return;
        }

        if (TextUtils.isEmpty(tvChooseEnd.getText().toString())) {
            ToastUtil.show(context, getString(R.string.chosseEndTime));
            return;
        }

        if (TextUtils.isEmpty(etOutAmountAgent.getText().toString())) {
            ToastUtil.show(context, getString(R.string.hintOutAmountAgent));
            return;
        }

        // The total shows 0 until the response arrives with the real figure.
        queried = true;
        tvTotal.setText("0");
        pageIndex = 0;
        requestData();

        Logger.d("query");
    }

    @Override
    public void onProgress(int progress) {
        // The value goes straight to setVisibility, so callers must pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        layoutBottom.setVisibility(progress);
    }


    @OnClick({R.id.tv_chooseStart, R.id.tv_chooseEnd, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_chooseStart:
                // The soft keyboard is hidden first if it is open. The picker is rebuilt so its
                // range reflects the end date chosen now.
                if (AppUtils.isKeyboardShown(tvTotal.getRootView())) {
                    AppUtils.hideSoftInput(context);
                }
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

            case R.id.tv_ok:
                // In the dialog's onBegin, confirmAmount sends the stored query, then onQuery
                // re-runs the current filter, then the total text is cleared. confirmAmount's own
                // success handler calls onQuery again.
                final Dialog_Warning dialog_warning = new Dialog_Warning(context, new StartStopCallback() {
                    @Override
                    public void onBegin() {
                        confirmAmount();
                        onQuery();
                        tvTotal.setText("");
                    }

                    @Override
                    public void onEnd() {

                    }
                });
                dialog_warning.showMessage(String.format(getString(R.string.waring), getString(R.string.done)));
                break;
        }
    }

    /**
     * Sends the amount that was queried together with the id list from the most recent filtered response.
     */
    private void confirmAmount() {

        // lastResult is set only by a filtered response, so this needs a successful query first.
        // On success the filtered query is reloaded.
        new AmountConfirmRequest(((BaseActivity) context), new ResultCallback<Nullable>() {
            @Override
            public void onSuccess(Nullable entity) {
                ToastUtil.show(context, getString(R.string.confirmSuccess));
                onQuery();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(context, msg);
            }
        }).verifyAll(lastAmount, lastResult.getIdlist());
    }

    private void initStartPicker() {
        Calendar startDate = Calendar.getInstance();
        // The range runs from 1 January 2017 (month 0 in Calendar) to the chosen end date, or to
        // today if no end is chosen, so a start after the end cannot be picked.
        startDate.set(2017, 0, 1);
        String old1 = tvChooseEnd.getText().toString();
        Calendar endDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(old1)) {
            // The text is split on '-' as year-month-day. The month is 1-based there and 0-based
            // in Calendar, so '2018-06-15' sets (2018, 5, 15).
            String[] split1 = old1.split("-");
            endDate.set(Integer.parseInt(split1[0]), Integer.parseInt(split1[1]) - 1, Integer.parseInt(split1[2]));
        }
        startPicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the formatted date into the text view the picker was shown for.
                TextView textView = (TextView) v;
                textView.setText(AppUtils.formatTime(date.getTime(), 5));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setSubmitColor(ContextCompat.getColor(context, R.color.toolbarColor))
                .setCancelColor(ContextCompat.getColor(context, R.color.gray))
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) tvChooseEnd.getRootView())
                .build();

    }

    private void initEndPicker() {
        Calendar startDate = Calendar.getInstance();
        String oldtime = tvChooseStart.getText().toString();
        Calendar endDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(oldtime)) {
            String[] split = oldtime.split("-");
            // The range starts at the chosen start date, or at 1 January 2017 if none is chosen,
            // and ends today, so an end before the start cannot be picked.
            startDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        } else startDate.set(2017, 0, 1);
        endPicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView textView = (TextView) v;
                textView.setText(AppUtils.formatTime(date.getTime(), 5));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(ContextCompat.getColor(context, R.color.toolbarColor))
                .setCancelColor(ContextCompat.getColor(context, R.color.gray))
                .setContentSize(20)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) tvChooseEnd.getRootView())
                .build();
    }

    private int getRebateType() {
        // The All tab, and any id not listed, maps to 0. noTrans maps to 1, finished to 2 and done
        // to 3.
        int type = 0;
        switch (checkedId) {
            case R.id.rbtn_finished:
                type = 2;
                break;
            case R.id.rbtn_noTrans:
                type = 1;
                break;
            case R.id.rbtn_done:
                type = 3;
                break;
        }
        return type;
    }



    private void resetFilters() {
        tvChooseStart.setText("");
        tvChooseEnd.setText("");
        etOutAmountAgent.setText("");
        etOutAgent.setText("");
        tvTotal.setText("0");
        // Also greys out and disables the confirm button and clears queried, so the next request
        // is unfiltered. lastResult and lastAmount are left unchanged.
        tvOk.setBackgroundColor(ContextCompat.getColor(context, R.color.lightToolbarColor));
        tvOk.setClickable(false);
        tvOk.setEnabled(false);

        queried = false;
    }
}
