/*
 * Shows a logistics message with each phone number in it turned into a clickable span. A click
 * reports the matched number to the listener set by setiClickListener.
 */
package com.welrarix.heartfeel.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.welrarix.heartfeel.listener.Callback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows one logistics step. Phone numbers in the text (mobile, landline with area code, 400
 * numbers) are made clickable; a click hands the number to the listener.
 */
public class LogisticsTextView extends BaseTextView {

    /**
     * Matches an 11-digit mobile starting 13 to 19; a 0 plus two or three digits, optional dash,
     * then seven or eight digits; or 400 numbers with optional dashes.
     */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4}");

    private Callback<String> iClickListener;

    public LogisticsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(String text) {
        if (text == null) {
            setText(null);
            return;
        }
        SpannableString span = new SpannableString(text);
        Matcher matcher = PHONE.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            final String number = matcher.group();
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener is read at click time, so it may be set after the text.
                    if (iClickListener != null) iClickListener.onResult(number);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        setText(span);
        // LinkMovementMethod is needed for the spans to receive clicks; text without numbers keeps
        // the current movement method.
        if (found) setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setiClickListener(Callback<String> iClickListener) {
        this.iClickListener = iClickListener;
    }
}
