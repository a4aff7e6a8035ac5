package com.welrarix.heartfeel.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.regex.Pattern;

/**
 * A money input: it accepts digits with at most one point and at most two decimals. An edit
 * that would break that form is dropped; filters set in XML (maxLength) are kept.
 */
public class CashEditText extends BaseEditText {

    private static final Pattern MONEY = Pattern.compile("\\d*(\\.\\d{0,2})?");

    public CashEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addMoneyFilter();
    }

    private void addMoneyFilter() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // null keeps the edit as typed; giving back the replaced text of dest drops it
                return MONEY.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
            }
        };
        setFilters(filters);
    }
}
