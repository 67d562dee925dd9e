/*
 * Draws a pill-shaped bar inside the padding: a full-width background and, over it, a fill whose
 * width is the clamped progress as a share of max. The setters only store the value and call
 * invalidate, so onDraw reads every value fresh; the colours are set in the constructor and can be
 * replaced.
 */
package com.talvitro.readbook.widget.macgic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat horizontal progress bar with round ends, for the PK race track: setMax(max) and
 * setProgress(progress) take any number, and the filled share is progress / max.
 */
public class RoundProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float max = 100f;
    private float progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setColor(Color.parseColor("#FFC107"));
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        // Clamped on read, e.g. progress 150 with max 100 gives 100, and -5 gives 0; the stored
        // value is kept as given.
        return Math.max(0f, Math.min(progress, max));
    }

    /**
     * Read back and drawn held to 0..max.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundBarColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the content height, so both ends are full semicircles.
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        float shown = getProgress();
        // A max of 0 or less draws no fill, which also keeps the division below from using 0.
        if (max > 0 && shown > 0) {
            float width = (right - left) * shown / max;
            // The fill is at least as wide as the bar is high, so small values still draw a round
            // dot: width 200, height 10, max 100 and progress 3 give 6 px, widened to 10.
            rect.set(left, top, left + Math.max(width, 2 * radius), bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
