// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), a library no
// registry serves: keeps its bar data and settings and draws the bars, x labels and bar values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A grey full-height shadow behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Widens the x range by half a bar at each end so no bar is cut. */
    public void setFitBars(boolean enabled) {
        // Only stored: drawData never reads it and always pads the x range by half a bar at each
        // end, while MPAndroidChart pads only with fit bars on.
        mFitBars = enabled;
    }

    /** See BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /**
     * The x range comes from the x axis where set, else from the bars; the y range runs from the
     * left axis minimum (or 0) to the highest bar plus the axis' space on top.
     */
    @Override
    protected void drawData(Canvas canvas) {
        // This stub draws only the bars, their values, the x axis line and the x labels, always
        // along the bottom whatever the axis position; unlike MPAndroidChart it draws no y labels,
        // grid lines, right axis or marks.
        float barWidth = mData.getBarWidth();
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - barWidth / 2f;
        float xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + barWidth / 2f;
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum()
                : mData.getYMax() + (mData.getYMax() - yMin) * mAxisLeft.getSpaceTop() / 100f;
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        float left = getPaddingLeft() + dp(8);
        float right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        boolean drawXLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        if (drawXLabels) {
            bottom -= dp(mXAxis.getTextSize()) * 1.6f;
        }
        float scaleX = (right - left) / (xMax - xMin);
        float scaleY = (bottom - top) / (yMax - yMin);

        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, mPaint);
        }

        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = left + (e.getX() - barWidth / 2f - xMin) * scaleX;
                float r = left + (e.getX() + barWidth / 2f - xMin) * scaleX;
                float base = bottom - (Math.max(0f, yMin) - yMin) * scaleY;
                float t = base - (e.getY() - Math.max(0f, yMin)) * scaleY * mPhase;
                mPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    mPaint.setColor(0xFFD7D7D7);
                    canvas.drawRect(l, top, r, bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(l, Math.min(t, base), r, Math.max(t, base), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    float ty = mDrawValueAboveBar ? t - dp(3) : t + dp(set.getValueTextSize()) + dp(2);
                    canvas.drawText(set.getValueFormatter().getBarLabel(e), (l + r) / 2f, ty, mPaint);
                }
            }
        }

        if (drawXLabels) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            float step = mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
            int count = Math.max(1, mXAxis.getLabelCount());
            while ((xMax - xMin) / step > count) {
                step *= 2;
            }
            float first = (float) Math.ceil(xMin / step) * step;
            if (mXAxis.isCenterAxisLabelsEnabled()) {
                first += step / 2f;
            }
            float y = getHeight() - getPaddingBottom() - dp(4);
            for (float x = first; x <= xMax; x += step) {
                String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
                canvas.drawText(label, left + (x - xMin) * scaleX, y, mPaint);
            }
        }
    }
}
