// Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView library, not on Maven Central):
// year / month / day / hour / minute / second wheels (NumberPicker) in a bottom Dialog, kept inside the range.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** 取消按钮；调用者用反射 getDeclaredField("btnCancel") 改它的点击事件，所以必须直接声明在本类 */
    private Button btnCancel;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] values = new int[6];   // 各字段当前值，月份从0开始
    private final int[] startValues;
    private final int[] endValues;
    private final OnTimeSelectListener timeSelectListener;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        Context context = builder.context;
        timeSelectListener = builder.timeSelectListener;
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        if (start != null && end != null && end.before(start)) end = start;
        startValues = start == null ? null : valuesOf(start);
        endValues = end == null ? null : valuesOf(end);

        // 默认选中当前时间，超出范围时取范围的边界
        Calendar selected = Calendar.getInstance();
        if (start != null && selected.before(start)) selected = (Calendar) start.clone();
        if (end != null && selected.after(end)) selected = (Calendar) end.clone();
        int[] now = valuesOf(selected);
        System.arraycopy(now, 0, values, 0, 6);

        LinearLayout wheelLayout = new LinearLayout(context);
        wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int k = 0; k < 6; k++) {
            if (builder.type[k]) {
                final int index = k;
                final String label = builder.labels[k] == null ? "" : builder.labels[k];
                // Each shown wheel is a platform NumberPicker, so its look follows the system
                // theme, unlike the library, which draws its own WheelView wheels.
                NumberPicker wheel = addWheel(wheelLayout, new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        values[index] = index == 1 ? newVal - 1 : newVal;
                        refreshWheels();
                    }
                });
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return (index == 0 ? String.valueOf(value) : String.format("%02d", value)) + label;
                    }
                });
                wheels[k] = wheel;
            }
        }
        refreshWheels();

        btnCancel = new Button(context);
        initDialog(context, btnCancel, builder.cancelColor, builder.submitColor, null, wheelLayout, true);
    }

    @Override
    protected void onSubmit() {
        if (timeSelectListener != null) timeSelectListener.onTimeSelect(getDate(), clickView);
    }

    private static int[] valuesOf(Calendar calendar) {
        int[] result = new int[6];
        for (int k = 0; k < 6; k++) result[k] = calendar.get(FIELDS[k]);
        return result;
    }

    /** 按上级字段的取值重算每个滚轮的上下限，并把当前值限制在其中 */
    private void refreshWheels() {
        boolean atStart = startValues != null;
        boolean atEnd = endValues != null;
        for (int k = 0; k < 6; k++) {
            int min;
            int max;
            if (k == 0) {
                min = 1900;
                max = 2100;
            } else if (k == 1) {
                min = 0;
                max = 11;
            } else if (k == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                min = 1;
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                min = 0;
                max = k == 3 ? 23 : 59;
            }
            if (atStart) min = Math.max(min, startValues[k]);
            if (atEnd) max = Math.min(max, endValues[k]);
            if (max < min) max = min;
            values[k] = Math.max(min, Math.min(max, values[k]));
            atStart = atStart && values[k] == startValues[k];
            atEnd = atEnd && values[k] == endValues[k];

            NumberPicker wheel = wheels[k];
            if (wheel != null) {
                int offset = k == 1 ? 1 : 0;
                wheel.setMinValue(min + offset);
                wheel.setMaxValue(max + offset);
                wheel.setValue(values[k] + offset);
                wheel.setWrapSelectorWheel(false);
            }
        }
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
        private Calendar startDate;
        private Calendar endDate;
        private int submitColor;
        private int cancelColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** 显示哪些滚轮：年、月、日、时、分、秒 */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String label_year, String label_month, String label_day, String label_hours,
                                String label_mins, String label_seconds) {
            this.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
            return this;
        }

        /** 外观设置；这里的系统滚轮保持系统样式 */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /** 外观设置；这里的系统滚轮保持系统字号 */
        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** 原库把选择器加在这个根布局上；这里的选择器是对话框，不用它 */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
