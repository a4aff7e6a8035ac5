/*
 * Shows three groups of sales totals, each as a count and an amount, and lets the user narrow them
 * to a date range. onCreate loads the unfiltered totals by passing null bounds. The nav action
 * reloads using the dates held in the two labels, which are the only record of the chosen range.
 * Each label is filled by a date-only picker whose selectable range is clamped by the other label.
 * Each picker's cancel button is rewired through reflection so that it clears that label.
 */
package com.welrarix.heartfeel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.AgentSalesCountApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Sales;
import com.welrarix.heartfeel.util.AppUtils;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

/**
 * 代理商销售情况
 */
public class AgentMySalesActivity extends BaseActivity {
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_action)
    BaseTextView tv_nav_action;
    /**
     * These labels hold the chosen start and end dates as text. The pickers write and clear them,
     * and their text is read back both to bound the other picker and to build the query.
     */
    @Bind(R.id.tv_chooseStart)
    BaseTextView tvChooseStart;
    @Bind(R.id.tv_chooseEnd)
    BaseTextView tvChooseEnd;
    @Bind(R.id.tv_memberOrderAmount)
    BaseTextView tv_memberOrderAmount;
    @Bind(R.id.tv_memberOrderNum)
    BaseTextView tv_memberOrderNum;
    @Bind(R.id.tv_orderAmount)
    BaseTextView tvOrderAmount;
    @Bind(R.id.tv_orderNum)
    BaseTextView tvOrderNum;
    @Bind(R.id.tv_reportNum)
    BaseTextView tvReportNum;
    @Bind(R.id.tv_reportAmount)
    BaseTextView tvReportAmount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_mysales);
        ButterKnife.bind(this);
        // Null bounds request totals without a date filter.
        loadSales(null, null);
    }

    @OnClick({R.id.tv_chooseStart, R.id.tv_chooseEnd, R.id.iv_nav_back, R.id.tv_nav_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chooseStart:
                pickStartDate();
                break;
            case R.id.tv_chooseEnd:
                pickEndDate();
                break;
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_nav_action:
                // An empty label stays an empty string, and a set one gets a time of day. For
                // example, start 2017-03-15 becomes 2017-03-15 00:00:00 and end 2017-03-20 becomes
                // 2017-03-20 23:59:59, so the whole end day is included.
                String startDate = tvChooseStart.getText().toString();
                if (!TextUtils.isEmpty(startDate)) {
                    startDate = startDate + " 00:00:00";
                }
                String endDate = tvChooseEnd.getText().toString();
                if (!TextUtils.isEmpty(endDate)) {
                    endDate = endDate + " 23:59:59";
                }
                loadSales(startDate, endDate);
                break;
        }
    }

    private void loadSales(String startDate, String endDate) {
        new AgentSalesCountApi(this, new ResultCallback<Sales>() {
            @Override
            public void onSuccess(Sales data) {
                // Each group fills one count label and one amount label, and every successful load
                // overwrites them.
                tv_memberOrderAmount.setText(data.getMemberTotal().getTotal());
                tv_memberOrderNum.setText(data.getMemberTotal().getCount());
                tvReportNum.setText(data.getAgenOnlineTotal().getCount());
                tvReportAmount.setText(data.getAgenOnlineTotal().getTotal());
                tvOrderNum.setText(data.getAgenOrderTotal().getCount());
                tvOrderAmount.setText(data.getAgenOrderTotal().getTotal());
            }

            @Override
            public void onError(int code, String message) {
                // On failure the previous totals stay on screen and only the message is shown.
                ToastUtil.show(AgentMySalesActivity.this, message);
            }
        }).loadSalesCount(startDate, endDate);
    }

    @Override
    public void initTitle() {
        // The nav action text becomes the search trigger that onViewClicked handles.
        ivNavBack.setVisibility(View.VISIBLE);
        tv_nav_action.setVisibility(View.VISIBLE);
        tv_nav_action.setText(getString(R.string.search));
        tvNavTitle.setText(getString(R.string.sales));
    }

    private void pickStartDate() {
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable start is 1 January 2017, because Calendar months are 0-based and
        // 0 is January. The latest is the chosen end date or, with none chosen, the current time.
        startDate.set(2017, 0, 1);
        String end = tvChooseEnd.getText().toString();
        Calendar endDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(end)) {
            // The label text is split on dashes as year-month-day, and the month is decremented
            // for Calendar, so 2017-03-20 sets month 2. Text in any other shape makes parseInt or
            // the array index throw.
            String[] split = end.split("-");
            endDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        }

        // Only the year, month and day columns are shown, and a selection writes the formatted
        // date into the start label.
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvChooseStart.setText(AppUtils.formatTime(date.getTime(), 5));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setSubmitColor(ContextCompat.getColor(this, R.color.toolbarColor))
                .setCancelColor(ContextCompat.getColor(this, R.color.gray))
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) tvChooseEnd.getRootView())
                .build();
        timePickerView.show();
        //取消按钮改为清空已选日期
        Class<? extends TimePickerView> aClass = timePickerView.getClass();
        // btnCancel is a private field of the picker, reached through reflection on its runtime
        // class. If the lookup, access or cast throws, the trace is printed and the picker keeps
        // its default cancel behaviour.
        try {
            Field btnCancel = aClass.getDeclaredField("btnCancel");
            btnCancel.setAccessible(true);
            Button button = (Button) btnCancel.get(timePickerView);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvChooseStart.setText("");
                    timePickerView.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void pickEndDate() {
        // Here the local named endDate is the lower bound and startDate the upper, matching the
        // order passed to setRangDate. The lower bound is the chosen start date, or 1 January 2017
        // when none is set, and the upper bound is the current time.
        Calendar endDate = Calendar.getInstance();
        String start = tvChooseStart.getText().toString();
        Calendar startDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(start)) {
            String[] split = start.split("-");
            // The start label is parsed the same way as in pickStartDate, with the month shifted
            // to 0-based.
            endDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        } else {
            endDate.set(2017, 0, 1);
        }


        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A selection writes the formatted date into the end label.
                tvChooseEnd.setText(AppUtils.formatTime(date.getTime(), 5));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(ContextCompat.getColor(this, R.color.toolbarColor))
                .setCancelColor(ContextCompat.getColor(this, R.color.gray))
                .setContentSize(20)
                .setRangDate(endDate, startDate)
                .setDecorView((ViewGroup) tvChooseEnd.getRootView())
                .build();
        timePickerView.show();
        //取消按钮改为清空已选日期
        Class<? extends TimePickerView> aClass = timePickerView.getClass();
        // This is the same reflective swap of the cancel handler, clearing the end label instead
        // of the start label.
        try {
            Field btnCancel = aClass.getDeclaredField("btnCancel");
            btnCancel.setAccessible(true);
            Button button = (Button) btnCancel.get(timePickerView);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvChooseEnd.setText("");
                    timePickerView.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
