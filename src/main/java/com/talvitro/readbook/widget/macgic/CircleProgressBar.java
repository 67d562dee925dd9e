/*
 * currentAngle holds the angle shown; only the animator's update listener changes it, and onDraw
 * reads it. update starts a new ValueAnimator from the ring's current angle, cancelling any
 * earlier one, and each frame invalidates the view. The ring is sized from the smaller inner side
 * and centred in the other.
 */
package com.talvitro.readbook.widget.macgic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A ring that fills clockwise from the top. update(angle) takes the filled part in degrees
 * (0..360) and sweeps to it from the current angle.
 */
public class CircleProgressBar extends View {
    private static final long SWEEP_DURATION_MS = 800L;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float ringWidth;
    private float currentAngle;
    private ValueAnimator animator;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = 6 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(ringWidth);
        backgroundPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        // Round caps extend the progress arc's ends, so it looks slightly longer than its sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF8A00"));
    }

    /**
     * Sweeps the ring to this many degrees; values outside 0..360 are held to that range.
     */
    public void update(int angle) {
        float target = Math.max(0, Math.min(360, angle));
        if (animator != null) {
            // Cancelling first stops the old animation from writing currentAngle alongside the new
            // one.
            animator.cancel();
        }
        // Starting from currentAngle means a call during a sweep continues from the angle already
        // reached, with no jump.
        animator = ValueAnimator.ofFloat(currentAngle, target);
        animator.setDuration(SWEEP_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Returns the angle drawn now, which during a sweep lags the target passed to update.
     */
    public float getAngle() {
        return currentAngle;
    }

    public void setRingColor(int backgroundColor, int progressColor) {
        backgroundPaint.setColor(backgroundColor);
        progressPaint.setColor(progressColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The stroke is centred on the oval's edge, so the oval is inset by half the ring width to
        // keep the whole stroke inside. For example, a 100px square view with a 6px ring gets an
        // oval from 3 to 97.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + ringWidth / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + ringWidth / 2;
        oval.set(left, top, left + size - ringWidth, top + size - ringWidth);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // With nothing filled, only the background ring is drawn.
        if (currentAngle > 0) {
            canvas.drawArc(oval, -90, currentAngle, false, progressPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancelling on detach stops the animator from invalidating a view that is no longer
            // on screen.
            animator.cancel();
        }
    }
}
