// Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView library, not on Maven Central):
// up to three linked wheels (NumberPicker) in a bottom Dialog; items show getPickerViewText() when they
// implement IPickerViewData, else toString().
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final int[] selectOptions = new int[3];
    private final OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(Builder builder) {
        Context context = builder.context;
        optionsSelectListener = builder.optionsSelectListener;
        selectOptions[0] = builder.option1;
        selectOptions[1] = builder.option2;
        selectOptions[2] = builder.option3;

        LinearLayout wheelLayout = new LinearLayout(context);
        wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int k = 0; k < 3; k++) {
            final int index = k;
            wheels[k] = addWheel(wheelLayout, new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selectOptions[index] = newVal;
                    // 上级改变后，下级回到第一项
                    for (int j = index + 1; j < 3; j++) selectOptions[j] = 0;
                    refreshWheels();
                }
            });
        }
        initDialog(context, new Button(context), builder.cancelColor, builder.submitColor, builder.title, wheelLayout,
                builder.outSideCancelable);
    }

    @Override
    protected void onSubmit() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(selectOptions[0], selectOptions[1], selectOptions[2], clickView);
        }
    }

    /** 三级联动的数据：options2Items.get(i) 属于 options1Items.get(i)，以此类推 */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refreshWheels();
    }

    private void refreshWheels() {
        List<T> items1 = options1Items;
        setItems(0, items1);
        List<T> items2 = null;
        if (options2Items != null && selectOptions[0] < options2Items.size()) items2 = options2Items.get(selectOptions[0]);
        setItems(1, options2Items == null ? null : items2);
        List<T> items3 = null;
        if (options3Items != null && selectOptions[0] < options3Items.size()) {
            List<List<T>> cityAreas = options3Items.get(selectOptions[0]);
            if (cityAreas != null && selectOptions[1] < cityAreas.size()) items3 = cityAreas.get(selectOptions[1]);
        }
        setItems(2, options3Items == null ? null : items3);
        // 没有数据的级别不显示
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
    }

    private void setItems(int index, List<T> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, size)];
        texts[0] = "";
        for (int i = 0; i < size; i++) texts[i] = getPickerViewText(items.get(i));
        if (selectOptions[index] >= texts.length || selectOptions[index] < 0) selectOptions[index] = 0;
        NumberPicker wheel = wheels[index];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selectOptions[index]);
        wheel.setWrapSelectorWheel(false);
    }

    private String getPickerViewText(Object item) {
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String title;
        private int submitColor;
        private int cancelColor;
        private int option1;
        private int option2;
        private int option3;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** 外观设置；这里的系统滚轮保持系统样式 */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /** 外观设置；这里的系统滚轮保持系统样式 */
        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        /** 外观设置；这里的系统滚轮保持系统字号 */
        public Builder setContentTextSize(int contentTextSize) {
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        /** 默认选中的项 */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        /** 原库把选择器加在这个根布局上；这里的选择器是对话框，不用它 */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
