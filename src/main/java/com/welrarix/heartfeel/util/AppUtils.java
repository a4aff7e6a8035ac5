/*
 * Static helpers shared by the app's screens. They cover lenient parsing of numeric text through
 * BigDecimal (unparsable text becomes zero), exact decimal arithmetic, and fixed money, card, date
 * and price formats. They also cover dp and screen sizes, soft keyboard handling, a click
 * debounce, phone and network checks, and drawing a view into a PNG file. The methods do not
 * depend on one another, except that isFastClick keeps its last accepted click time in one static
 * field shared by every caller in the process.
 */
package com.welrarix.heartfeel.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用常用工具：字符串、数字、金额、时间、尺寸、软键盘、点击、校验、网络、图片。
 */
public class AppUtils {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long MIN_CLICK_DELAY = 500;

    /**
     * Time in ms of the last click isFastClick let through; it is zero until then, so the first
     * click always passes.
     */
    private static long lastClickTime;

    /**
     * null 转为 ""
     */
    public static String transform(String text) {
        return text == null ? "" : text;
    }

    /**
     * 字符串转数字，无法解析时为 0
     */
    private static BigDecimal decimal(String text) {
        try {
            // Trimming lets " 12.5 " parse; null text throws inside the try and, like any other
            // bad input, becomes zero.
            return new BigDecimal(text.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 字符串转 int（小数部分舍去），无法解析时为 0
     */
    public static int toInt(String text) {
        // intValue drops the fraction toward zero, e.g. "-3.9" gives -3 and "abc" gives 0.
        return decimal(text).intValue();
    }

    /**
     * 字符串转 double，无法解析时为 0
     */
    public static double toDouble(String text) {
        return decimal(text).doubleValue();
    }

    public static double add(double a, double b) {
        // BigDecimal.valueOf goes through each double's shortest decimal string, so 0.1 + 0.2
        // gives 0.3 rather than 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(String a, String b) {
        // Unparsable operands count as zero, so multiply("12.5", "x") is 0; the exact product is
        // rounded only once, into the double.
        return decimal(a).multiply(decimal(b)).doubleValue();
    }

    /**
     * 保留两位小数，如 12.5 → "12.50"
     */
    public static String format(double value) {
        // Locale.US keeps the decimal point a dot whatever the device language, e.g. 3 gives
        // "3.00".
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * 银行卡号只显示后四位，如 "**** **** **** 1234"
     */
    public static String formatCardNumber(String number) {
        String text = transform(number).trim();
        // Four characters or fewer, including an empty or null number, come back as they are,
        // since there is nothing to hide.
        if (text.length() <= 4) {
            return text;
        }
        return "**** **** **** " + text.substring(text.length() - 4);
    }

    /**
     * 价格文字：小数点及其后的部分按 scale 缩小显示
     */
    public static CharSequence formatPriceText(String price, float scale) {
        String text = transform(price);
        SpannableString spannable = new SpannableString(text);
        int dot = text.indexOf('.');
        if (dot >= 0) {
            // The span runs from the dot to the end, so for "99.80" with scale 0.6 the ".80" is
            // drawn at 60% size; text without a dot stays full size.
            spannable.setSpan(new RelativeSizeSpan(scale), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 格式化时间
     *
     * @param millis    毫秒
     * @param patternId 5 → "yyyy-MM-dd"，7 → "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatTime(long millis, int patternId) {
        String pattern;
        // Any id other than 5, including 7, gets the full date-time pattern.
        switch (patternId) {
            case 5:
                pattern = "yyyy-MM-dd";
                break;
            case 7:
            default:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        // A new SimpleDateFormat is made per call because the class is not thread safe; it uses
        // the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest, e.g. 10dp at density 2.75 is 27.5 + 0.5,
        // giving 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 隐藏软键盘
     *
     * @param context Activity（或以 Activity 为 context 的 Fragment 传入的 context）
     */
    public static void hideSoftInput(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        // With no focused view the decor view's window token is used, so the keyboard can still be
        // closed.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘是否弹出：根布局可见区域比根布局矮 100dp 以上即视为弹出
     */
    public static boolean isKeyboardShown(View rootView) {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // The visible frame ends above the keyboard, so this gap is roughly the keyboard height;
        // at density 3 the threshold is 300px.
        int heightDiff = rootView.getBottom() - rect.bottom;
        return heightDiff > 100 * rootView.getResources().getDisplayMetrics().density;
    }

    /**
     * 是否快速重复点击（距上次有效点击不足 500ms），是则返回 true
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long delta = time - lastClickTime;
        // A click within 500ms is rejected without moving lastClickTime, so the window counts from
        // the last accepted click; a zero or negative delta (same millisecond, clock set back) is
        // accepted and resets it.
        if (delta > 0 && delta < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string, e.g. "13800000000" passes while "+8613800000000" fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 把 View 当前的显示内容画成图片
     */
    public static Bitmap createBitmapFromView(View view) {
        // Needs a laid-out view: createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 以 PNG 保存图片到指定文件
     */
    public static void saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            // Errors are printed and not rethrown; the method returns normally either way.
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not compressing succeeded; out stays null if opening
            // the file failed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
