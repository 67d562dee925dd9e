// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), a library no
// registry serves: keeps its slice data and settings and draws the slices with their values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Slices run clockwise from the top. A value drawn outside its slice sits at the end of a line
 * that leaves the slice and then runs level.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    /** Hole radius in percent of the pie radius. */
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private final RectF mBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values are then shown as percentages of the sum, which the formatter receives. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    /** Whether each slice's entry label is written on it. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0f) {
            return;
        }
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = Math.min(w, h) / 2f * (outside ? 0.6f : 0.9f);
        mBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f * mPhase;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mBox, angle, sweep, true, mPaint);
            // MPAndroidChart cuts a gap of this width between slices; this stub instead strokes
            // each slice outline in the hole colour over the fill.
            if (set.getSliceSpace() > 0f && sweep > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getSliceSpace()));
                mPaint.setColor(mHoleColor);
                canvas.drawArc(mBox, angle, sweep, true, mPaint);
            }
            angle += sweep;
        }
        float hole = radius * mHoleRadiusPercent / 100f;
        // Only the solid hole is drawn; the half-transparent ring that MPAndroidChart draws around
        // it by default is left out here.
        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, hole, mPaint);
        }

        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * 360f * mPhase;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (set.isDrawValuesEnabled() && e.getY() > 0f) {
                float value = mUsePercentValues ? e.getY() / sum * 100f : e.getY();
                String text = set.getValueFormatter().getPieLabel(value, e);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextSize(dp(set.getValueTextSize()));
                if (outside) {
                    float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                    float r2 = radius * (1f + set.getValueLinePart1Length() * 0.5f);
                    float x2 = cx + r2 * cos;
                    float y2 = cy + r2 * sin;
                    float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length() * 0.5f;
                    mPaint.setColor(set.getValueLineColor());
                    mPaint.setStrokeWidth(dp(1));
                    canvas.drawLine(cx + r1 * cos, cy + r1 * sin, x2, y2, mPaint);
                    canvas.drawLine(x2, y2, x3, y2, mPaint);
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, x3 + (cos >= 0 ? dp(2) : -dp(2)), y2 + mPaint.getTextSize() / 3f, mPaint);
                } else {
                    float r = mDrawHole ? (radius + hole) / 2f : radius * 0.65f;
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, cx + r * cos, cy + r * sin + mPaint.getTextSize() / 3f, mPaint);
                }
            }
            if (mDrawEntryLabels && e.getLabel() != null && e.getY() > 0f) {
                float r = mDrawHole ? (radius + hole) / 2f : radius * 0.65f;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(dp(10));
                mPaint.setTextAlign(Paint.Align.CENTER);
                float dy = set.isDrawValuesEnabled() && !outside ? mPaint.getTextSize() * 1.2f : 0f;
                canvas.drawText(e.getLabel(), cx + r * cos, cy + r * sin + dy, mPaint);
            }
        }

        if (mDrawHole && mDrawCenterText && mCenterText.length() > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mCenterText.toString(), cx, cy + mPaint.getTextSize() / 3f, mPaint);
        }
    }
}
