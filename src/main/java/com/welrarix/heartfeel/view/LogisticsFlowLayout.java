/*
 * A LinearLayout that paints one row's part of a vertical timeline: a line segment at a fixed x
 * and a dot on it. drawOverLay picks where drawFlow runs: in onDraw, under the children, or in
 * dispatchDraw, over them. drawFlow asks centerY for the dot's height. Each setter stores its
 * value and invalidates, so the next draw uses it.
 */
package com.welrarix.heartfeel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a logistics timeline: a vertical line at xPoint with a dot on it, drawn behind the
 * children (or over them with drawOverLay). centerMode 1 puts the dot at mid height, 0 beside
 * the first line of the first child. drawUp / drawDown say whether the line runs above / below
 * the dot. Sizes are in dp, colours are colour resources.
 */
public class LogisticsFlowLayout extends LinearLayout {

    private int centerMode = 1;
    /**
     * Radius and xPoint are in dp and converted to pixels on every draw.
     */
    private float circleRadius = 5;
    private boolean drawUp = true;
    private boolean drawDown = true;
    private boolean drawOverLay = false;
    private int xPoint = 10;
    /**
     * Colour ints, not resource ids; the setters resolve resources, and init sets both to the same
     * grey.
     */
    private int lineColor;
    private int themeColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LogisticsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // ViewGroups skip onDraw by default; without this the timeline under the children would
        // not appear.
        setWillNotDraw(false);
        lineColor = 0xFFCCCCCC;
        themeColor = 0xFFCCCCCC;
        paint.setStrokeWidth(dp(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawOverLay) drawFlow(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawOverLay) drawFlow(canvas);
    }

    private void drawFlow(Canvas canvas) {
        // E.g. xPoint 10 at density 3 puts the line at x = 30px.
        float x = dp(xPoint);
        float y = centerY();
        paint.setColor(lineColor);
        // The up segment runs from the row's top edge to the dot and the down one from the dot to
        // the bottom edge, so in rows stacked without a gap they join into one line.
        if (drawUp) canvas.drawLine(x, 0, x, y, paint);
        if (drawDown) canvas.drawLine(x, y, x, getHeight(), paint);
        paint.setColor(themeColor);
        // The dot is drawn after the lines so it covers them.
        canvas.drawCircle(x, y, dp(circleRadius), paint);
    }

    private float centerY() {
        // Any value other than 1 uses the first-child rule below.
        if (centerMode == 1) return getHeight() / 2f;
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first instanceof TextView) {
            // Centres the dot on the first text line, e.g. top 8px, padding 0 and line height 40px
            // give y = 28.
            return first.getTop() + first.getPaddingTop() + ((TextView) first).getLineHeight() / 2f;
        }
        // Without a TextView as first child, the dot's centre sits one diameter below the top
        // padding.
        return getPaddingTop() + dp(circleRadius) * 2;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setCenterMode(int centerMode) {
        this.centerMode = centerMode;
        invalidate();
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
        invalidate();
    }

    public void setDrawUp(boolean drawUp) {
        this.drawUp = drawUp;
        invalidate();
    }

    public void setDrawDown(boolean drawDown) {
        this.drawDown = drawDown;
        invalidate();
    }

    public void setDrawOverLay(boolean drawOverLay) {
        this.drawOverLay = drawOverLay;
        invalidate();
    }

    public void setxPoint(int xPoint) {
        this.xPoint = xPoint;
        invalidate();
    }

    public void setLineColor(int colorRes) {
        this.lineColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setThemeColor(int colorRes) {
        this.themeColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }
}
